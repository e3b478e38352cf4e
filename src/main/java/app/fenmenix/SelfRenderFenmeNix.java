/*
 * Float icon ad whose look can change between shows. Four holders cache inflated layouts.
 * selectContainer, called from show before binding, publishes one of them through
 * adContainerHolder.
 */
package app.fenmenix;

import android.app.Activity;

import model.FloatIconAd;
import util.Randoms;
import util.ValueHolder;

import com.leyun.ads.R;
import com.leyun.ads.SelfRenderAdContainer;
import com.leyun.core.tool.MapWrapper;

public final class SelfRenderFenmeNix extends AbstractFenmeNix {

    /**
     * There is one cache per layout, so switching layouts doesn't throw away a layout inflated
     * earlier. The caches are filled lazily and never in the constructor.
     */
    public final ValueHolder layoutV1Holder = new ValueHolder();
	public final ValueHolder layoutV2Holder = new ValueHolder();
	public final ValueHolder layoutV3Holder = new ValueHolder();
	public final ValueHolder layoutV4Holder = new ValueHolder();

    public SelfRenderFenmeNix(Activity activity, MapWrapper configuration, FloatIconAd ad) {
    	super(activity, configuration, ad);
	}

    // Picks one of the four layouts at random, inflating each at most once
    @Override
    public final void selectContainer() {
        // nextInt(4) yields 0 to 3, so each case is equally likely and no default branch is
        // needed.
        switch (Randoms.random.nextInt(4)) {
            case 0: {
            	ValueHolder holder = layoutV1Holder;
            	// A failed inflate leaves the holder null, so the same case retries the next time
            	// it is picked.
            	if (holder.value == null) {
					holder.value = inflateContainer(R.layout.self_render_float_ad_v1);
				}
				Object layout = holder.value;
            	// If the chosen layout could not be inflated, adContainerHolder is left untouched
            	// from any earlier call.
            	if (layout != null) {
            		adContainerHolder.value = (SelfRenderAdContainer) layout;
				}
                break;
            }
            case 1: {
				ValueHolder holder = layoutV2Holder;
            	if (holder.value == null) {
					holder.value = inflateContainer(R.layout.self_render_float_ad_v2);
				}
				Object layout = holder.value;
				if (layout != null) {
					adContainerHolder.value = (SelfRenderAdContainer) layout;
				}
                break;
            }
            case 2: {
				ValueHolder holder = layoutV3Holder;
				if (holder.value == null) {
					holder.value = inflateContainer(R.layout.self_render_float_ad_v3);
				}
				Object layout = holder.value;
				if (layout != null) {
					adContainerHolder.value = (SelfRenderAdContainer) layout;
				}
                break;
            }
            case 3: {
            	ValueHolder holder = layoutV4Holder;
            	if (holder.value == null) {
					holder.value = inflateContainer(R.layout.self_render_float_ad_v4);
				}
				Object layout = holder.value;
				if (layout != null) {
					adContainerHolder.value = (SelfRenderAdContainer) layout;
				}
                break;
            }
        }

    }

}
