/*
 * Sits between the plug-in and the app's splash listener. Show events pass straight through. A
 * load failure is posted through the TaskExecutor as a SplashErrorTask, which removes the splash
 * view and then calls the listener.
 */
package splash;

import ad.AdError;
import ad.SplashLoadListener;
import ad.SplashShowListener;

import base.BaseAdController;

import concurrent.TaskExecutor;

/**
 * Loads and shows a splash for its host, handing each event on to the app's listener, which is a
 * SplashLoadListener too. A splash that fails leaves the screen.
 */
public final class SplashController extends BaseAdController implements SplashLoadListener, SplashShowListener {

    public final TaskExecutor executor = new TaskExecutor();
    public final SplashShowListener listener;

    public SplashController(SplashHost host, SplashShowListener listener) {
        super(host);
        this.listener = listener;
    }

    @Override
    public void onClicked() {
        listener.onClicked();
    }

    @Override
    public void onShowSuccess() {
        listener.onShowSuccess();
    }

    @Override
    public void onShowFailure(AdError error) {
        // The view is removed before the app hears of the failure, so the listener already sees a
        // screen without the splash.
        removeSplash();
        listener.onShowFailure(error);
    }

    @Override
    public void onClosed() {
        listener.onClosed();
    }

    /**
     * Called on the plug-in's thread; the failure reaches the app through the executor.
     */
    @Override
    public void onLoadFailure(AdError error) {
        // Type 0 selects SplashErrorTask's load-failure branch.
        executor.execute(new SplashErrorTask(this, error, 0));
    }

    public void removeSplash() {
        // hostRef is inherited; this relies on it still yielding the SplashHost given to the
        // constructor.
        SplashHost host = (SplashHost) hostRef.get();
        host.container.removeView(host.splashView);
    }
}
