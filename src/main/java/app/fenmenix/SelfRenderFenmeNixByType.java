/*
 * Float icon ad whose self-render layout is fixed by the layoutType given at construction.
 * selectContainer, called from show before binding, fills layoutHolder on its first successful
 * call and publishes it through adContainerHolder on every call.
 */
package app.fenmenix;

import android.app.Activity;

import model.FloatIconAd;
import util.ValueHolder;

import com.leyun.ads.R;
import com.leyun.ads.SelfRenderAdContainer;
import com.leyun.core.tool.MapWrapper;

/**
 * Unlike SelfRenderFenmeNix, the layout is fixed per instance. One holder serves every case, and
 * since layoutType never changes, at most one container is inflated and then reused.
 */
public final class SelfRenderFenmeNixByType extends AbstractFenmeNix {

    /**
     * Values 0 to 3 select layouts v1 to v4. Any other value, negatives included, falls back to v4
     * just as 3 does.
     */
    public final int layoutType;
    public final ValueHolder layoutHolder;

    public SelfRenderFenmeNixByType(Activity activity, MapWrapper configuration, FloatIconAd ad, int layoutType) {
        super(activity, configuration, ad);
        this.layoutType = layoutType;
        layoutHolder = new ValueHolder();
    }

    @Override
    public final void selectContainer() {
        switch (layoutType) {
            case 0: {
                ValueHolder holder = layoutHolder;
                // Null means the layout hasn't been inflated yet or an earlier inflate failed; in
                // either case inflation is tried now.
                if (holder.value == null) {
                    holder.value = inflateContainer(R.layout.self_render_float_ad_v1);
                }
                Object layout = holder.value;
                // If inflation fails, adContainerHolder is not touched, and show reaches its
                // SHOW_FAILED path when nothing was set there before.
                if (layout != null) {
                    adContainerHolder.value = (SelfRenderAdContainer) layout;
                }
                break;
            }
            // The cases differ only in the layout resource; the holder check, the inflation and
            // the publish step are the same in each.
            case 1: {
                ValueHolder holder = layoutHolder;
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
                ValueHolder holder = layoutHolder;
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
                ValueHolder holder = layoutHolder;
                if (holder.value == null) {
                    holder.value = inflateContainer(R.layout.self_render_float_ad_v4);
                }
                Object layout = holder.value;
                if (layout != null) {
                    adContainerHolder.value = (SelfRenderAdContainer) layout;
                }
                break;
            }
            // Example: a layoutType of 7 or -1 lands here and inflates the v4 layout, the same
            // result as 3.
            default: {
                ValueHolder holder = layoutHolder;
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
