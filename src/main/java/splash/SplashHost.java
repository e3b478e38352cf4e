/*
 * Holds the activity, the target container and the config for one splash. The constructor builds
 * the splash FrameLayout and attaches it at once, so creating a SplashHost changes the view tree.
 */
package splash;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.leyun.core.R;
import com.leyun.core.tool.MapWrapper;

import source.AdSource;

/**
 * Where a splash shows: splashView, with id splash_container, is added to container at once.
 */
public final class SplashHost implements AdSource {

    public final Activity activity;
    public final ViewGroup container;
    public final FrameLayout splashView;
    public final MapWrapper config;

    public SplashHost(Activity activity, ViewGroup container, MapWrapper config) {
        this.activity = activity;
        this.container = container;
        this.config = config;
        splashView = new FrameLayout(activity);
        splashView.setId(R.id.splash_container);
        // container must not be null. Each SplashHost adds its own view full-size, so several
        // hosts on one container stack their views there.
        container.addView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
