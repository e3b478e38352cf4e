/*
 * Reports an interstitial failure: it calls InterstitialAdListener.onError with the wrapped ad and
 * an error that MiAdLoader builds from the LoadError's code, message and extra. onLoadFailed
 * passes code 0 and onRenderFailed passes code 1, and both branches produce the same call.
 */
package app.ads.wrapper;

import com.leyun.xiaomiAdapter.ad.MiAdLoader;

import core.InterstitialAdListener;
import functional.Consumer;
import sdk.LoadError;

public final class InterstitialErrorConsumer implements Consumer {
    public final int eventType;
    public final InterstitialAdWrapper owner;
    public final LoadError errorInfo;


    public InterstitialErrorConsumer(InterstitialAdWrapper owner, LoadError errorInfo, int eventType) {
        this.eventType = eventType;
        this.owner = owner;
        this.errorInfo = errorInfo;
    }


    @Override
    public void accept(Object o) {
        switch (eventType) {
            case 0:
                ((InterstitialAdListener) o).onError(owner.ad, MiAdLoader.buildXiaomiAdapterError(errorInfo.code(), errorInfo.message(), errorInfo.extra()));
                break;
            default:
                ((InterstitialAdListener) o).onError(owner.ad, MiAdLoader.buildXiaomiAdapterError(errorInfo.code(), errorInfo.message(), errorInfo.extra()));
                break;
        }
    }
}
