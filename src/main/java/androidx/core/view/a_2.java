package androidx.core.view;

import app.ads.wrapper.BannerAdWrapper;
import app.ads.wrapper.BannerAttachListener;
import app.ads.wrapper.BannerEventConsumer;

/**
 * What BannerAttachListener runs on attach; type 10 binds the banner's loaded content.
 */
public final class a_2 implements Runnable {

    public final BannerAttachListener owner;
    public final int type;

    public a_2(BannerAttachListener owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void run() {
        BannerAdWrapper wrapper = owner.owner;
        wrapper.contentHolder.ifPresent(new BannerEventConsumer(wrapper, 9));
    }
}
