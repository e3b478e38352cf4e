/*
 * Passes a native ad failure to NativeAdListener.onError with the wrapped ad and an error that
 * MiAdLoader builds from the LoadError's code, message and extra. onRenderFailed uses code 0 and
 * onLoadFailed uses code 1, and both branches make the same call, so the code does not change the
 * result.
 */
package app.ads.wrapper;

import com.leyun.xiaomiAdapter.ad.MiAdLoader;

import functional.Consumer;
import listener.NativeAdListener;
import sdk.LoadError;

public final class NativeErrorConsumer implements Consumer {
    public final int eventType;
    public final NativeAdWrapper owner;
    public final LoadError errorInfo;


    public NativeErrorConsumer(NativeAdWrapper owner, LoadError errorInfo, int eventType) {
        this.eventType = eventType;
        this.owner = owner;
        this.errorInfo = errorInfo;
    }


    @Override
    public void accept(Object o) {
        switch (eventType) {
            case 0:
                ((NativeAdListener) o).onError(owner.ad, MiAdLoader.buildXiaomiAdapterError(errorInfo.code(), errorInfo.message(), errorInfo.extra()));
                break;
            default:
                ((NativeAdListener) o).onError(owner.ad, MiAdLoader.buildXiaomiAdapterError(errorInfo.code(), errorInfo.message(), errorInfo.extra()));
                break;
        }
    }
}
