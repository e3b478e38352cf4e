/*
 * Binds the banner's loaded content once the banner is attached, by handing the wrapper's content
 * to a BannerEventConsumer.
 */
package app.ads.wrapper;

/**
 * What BannerAttachListener runs on attach; type 10 binds the banner's loaded content.
 */
public final class BannerAttachTask implements Runnable {

    public final BannerAttachListener owner;
    public final int type;

    public BannerAttachTask(BannerAttachListener owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void run() {
        BannerAdWrapper wrapper = owner.owner;
        // When no content has loaded yet, contentHolder is empty and nothing is bound.
        wrapper.contentHolder.ifPresent(new BannerEventConsumer(wrapper, 9));
    }
}
