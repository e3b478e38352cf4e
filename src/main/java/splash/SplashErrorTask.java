/*
 * SplashController posts this Runnable to its executor so a failure can be delivered later; a show
 * failure re-enters the controller, which does its own removal.
 */
package splash;

import ad.AdError;
import ad.SplashLoadListener;

/**
 * Hands a splash failure on: 1 show failure, 0 load failure.
 */
public final class SplashErrorTask implements Runnable {

    public final SplashController controller;
    public final AdError error;
    public final int type;

    public SplashErrorTask(SplashController controller, AdError error, int type) {
        this.controller = controller;
        this.error = error;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 1:
                controller.onShowFailure(error);
                break;
            default:
                controller.removeSplash();
                ((SplashLoadListener) controller.listener).onLoadFailure(error);
                break;
        }
    }
}
