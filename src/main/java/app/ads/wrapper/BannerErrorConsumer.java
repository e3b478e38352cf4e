/*
 * Delivers a banner failure to the listener: it casts the argument to DefaultBannerListener and
 * calls onError with the wrapped ad and an error that MiAdLoader builds from the LoadError's code,
 * message and extra. onRenderFailed passes 0 and onLoadFailed passes 1, and both branches make the
 * same call.
 */
package app.ads.wrapper;

import com.leyun.xiaomiAdapter.ad.MiAdLoader;

import core.DefaultBannerListener;
import functional.Consumer;
import sdk.LoadError;

public final class BannerErrorConsumer implements Consumer {
    public final int eventType;
    public final BannerAdWrapper owner;
    public final LoadError errorInfo;


    public BannerErrorConsumer(BannerAdWrapper owner, LoadError errorInfo, int eventType) {
        this.eventType = eventType;
        this.owner = owner;
        this.errorInfo = errorInfo;
    }


    @Override
    public void accept(Object o) {
        switch (eventType) {
            case 0:
                ((DefaultBannerListener) o).onError(owner.ad, MiAdLoader.buildXiaomiAdapterError(errorInfo.code(), errorInfo.message(), errorInfo.extra()));
                break;
            default:
                ((DefaultBannerListener) o).onError(owner.ad, MiAdLoader.buildXiaomiAdapterError(errorInfo.code(), errorInfo.message(), errorInfo.extra()));
                break;
        }
    }
}
