/*
 * Runs as a Runnable that InterstitialEventConsumer posts on the interstitial root to tear down
 * after a close, a click or a render failure. Every step runs the same sequence: ViewOps(15) on
 * the container, ViewOps(6) on the content, then contentHolder is emptied. The container stays
 * stored for the next loadAd.
 */
package app.ads.wrapper;

import ops.ViewOps;

public final class InterstitialDelayTask implements Runnable {
    public final int step;
    public final InterstitialAdWrapper owner;


    public InterstitialDelayTask(InterstitialAdWrapper owner, int step) {
        super();
        this.step = step;
        this.owner = owner;
    }


    @Override
    public void run() {
        switch (step) {
            case 0:
                owner.containerHolder.ifPresent(new ViewOps(15));

                owner.contentHolder.ifPresent(new ViewOps(6));
                owner.contentHolder.value = null;
                break;
            case 1:
                owner.containerHolder.ifPresent(new ViewOps(15));

                owner.contentHolder.ifPresent(new ViewOps(6));
                owner.contentHolder.value = null;
                break;
            default:
                owner.containerHolder.ifPresent(new ViewOps(15));

                owner.contentHolder.ifPresent(new ViewOps(6));
                owner.contentHolder.value = null;
                break;
        }
    }
}
