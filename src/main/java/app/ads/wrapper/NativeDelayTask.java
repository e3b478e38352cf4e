/*
 * Runs as a Runnable posted on the native container after a click, a close or a render failure.
 * Every step calls owner.closeAd, so steps 0, 1 and 2 lead to the same result.
 */
package app.ads.wrapper;

public final class NativeDelayTask implements Runnable {
    public final int step;
    public final NativeAdWrapper owner;


    public NativeDelayTask(NativeAdWrapper owner, int step) {
        super();
        this.step = step;
        this.owner = owner;
    }


    @Override
    public void run() {
        switch (step) {
            case 0:
                owner.closeAd();
                break;
            case 1:
                owner.closeAd();
                break;
            default:
                owner.closeAd();
                break;
        }
    }
}
