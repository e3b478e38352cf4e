/*
 * Turns an event code into one banner reaction and serves as the consumer given to a Holder. Codes
 * 0, 3, 5, 6 and 8 call listener methods, codes 1, 2, 4 and 7 post a BannerDelayTask on the
 * container FrameLayout, and every other code binds a LoadedAd. The type of the argument depends
 * on the code, so each code must be paired with the holder whose value it casts.
 */
package app.ads.wrapper;

import android.widget.FrameLayout;

import core.BannerAdListener;
import core.DefaultBannerListener;
import error.AdError;
import functional.Consumer;
import render.BindAction;
import sdk.LoadedAd;

public final class BannerEventConsumer implements Consumer {
    public final int eventType;
    public final BannerAdWrapper owner;


    public BannerEventConsumer(BannerAdWrapper owner, int eventType) {
        this.eventType = eventType;
        this.owner = owner;
    }


    @Override
    public void accept(Object o) {
        switch (eventType) {
            case 0:
                ((BannerAdListener) o).onAdClicked(owner.ad);
                break;
            case 1:
                ((FrameLayout) o).postDelayed(new BannerDelayTask(owner, 2), 1000L);
                break;
            case 2:
                ((FrameLayout) o).postDelayed(new BannerDelayTask(owner, 0), 100L);
                break;
            case 3:
                ((BannerAdListener) o).onShown(owner.ad);
                break;
            case 4:
                ((FrameLayout) o).postDelayed(new BannerDelayTask(owner, 3), 100L);
                break;
            case 5:
                ((BannerAdListener) o).onClose(owner.ad);
                break;
            case 6:
                ((DefaultBannerListener) o).onAdLoaded(owner.ad);
                break;
            case 7:
                ((FrameLayout) o).postDelayed(new BannerDelayTask(owner, 1), 100L);
                break;
            case 8:
                ((DefaultBannerListener) o).onError(owner.ad, AdError.NOT_READY);
                break;
            default: {
                // Binds the loaded content into the container
                LoadedAd loadedAd = (LoadedAd) o;
                // onLoaded reaches this branch with code 9 and the stored LoadedAd. BindAction 18
                // runs on the container, then ready drops to false so hasPendingShow reports
                // nothing pending.
                owner.containerHolder.ifPresent(new BindAction(18, owner, loadedAd));
                owner.ready = false;
                break;
            }
        }
    }
}
