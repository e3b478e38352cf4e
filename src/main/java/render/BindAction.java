/*
 * A Consumer that receives a view from a wrapper's holder and binds it according to type. owner
 * supplies the banner view, the activity and the wrapper passed to show; arg is the LoadedAd, or
 * the Holder for code 19.
 */
package render;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.leyun.ads.BannerAd;

import app.ads.wrapper.AdWrapperBase;
import functional.Consumer;
import holder.Holder;
import sdk.LoadedAd;

/**
 * Type-coded binds. 18 puts the banner container into the BannerAd and shows the LoadedAd arg in
 * it; 20 puts the interstitial root over the activity's content and shows the LoadedAd arg in its
 * template; 19 stores the layout params into the Holder arg. A view already in place is not added
 * again.
 */
public final class BindAction implements Consumer {

    public final int type;
    public final AdWrapperBase owner;
    public final Object arg;

    public BindAction(int type, AdWrapperBase owner, Object arg) {
        this.type = type;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void accept(Object o) {
        switch (type) {
            case 18: {
                FrameLayout container = (FrameLayout) o;
                // A null parent means the container is not yet inside the banner, so repeated
                // binds reuse it; adding a view that already has a parent would throw.
                if (container.getParent() == null) {
                    ((BannerAd) owner.ad).addView(container);
                }
                ((LoadedAd) arg).show(container, owner);
                break;
            }
            case 19:
                ((Holder) arg).value = o;
                break;
            default: {
                FrameLayout root = (FrameLayout) o;
                if (root.getParent() == null) {
                    // The root is added full-size over the activity's content view, so it covers
                    // the whole screen.
                    ViewGroup content = owner.activity.findViewById(android.R.id.content);
                    content.addView(root, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                }
                ((LoadedAd) arg).show((ViewGroup) root.getChildAt(0), owner);
                break;
            }
        }
    }
}
