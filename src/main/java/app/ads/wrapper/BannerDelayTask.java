/*
 * Runs as a Runnable that BannerEventConsumer posts on the banner container. Whatever step it
 * carries (0, 1, 2 or 3), run calls owner.release, so the step does not change what happens.
 */
package app.ads.wrapper;

public final class BannerDelayTask implements Runnable {
    public final int step;
    public final BannerAdWrapper owner;


    public BannerDelayTask(BannerAdWrapper owner, int step) {
        super();
        this.step = step;
        this.owner = owner;
    }


    @Override
    public void run() {
        switch (step) {
            case 0:
                owner.release();
                break;
            case 1:
                owner.release();
                break;
            case 2:
                owner.release();
                break;
            default:
                owner.release();
                break;
        }
    }
}
