package app.ads.wrapper;

import android.view.View;

import com.leyun.core.tool.Enhance;

/**
 * Registered by onLoaded when the banner view is not yet in a window.
 */
public final class BannerAttachListener implements View.OnAttachStateChangeListener {

    public final BannerAdWrapper owner;


    public BannerAttachListener(BannerAdWrapper owner) {
        this.owner = owner;
    }


    @Override
    public void onViewAttachedToWindow(View view) {
        // Runs on the first attach after a load only, so content already bound is not bound again.
        view.removeOnAttachStateChangeListener(this);
        Enhance.tryCatchRun(new BannerAttachTask(this, 10));
    }


    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
