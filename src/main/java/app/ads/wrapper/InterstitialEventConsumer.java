/*
 * Turns an interstitial event code into one action on the value a Holder hands over. Codes 1, 2, 4
 * and 6 call listener methods, codes 0, 3 and 5 post an InterstitialDelayTask on the container
 * FrameLayout, and every other code binds a LoadedAd. The argument's type follows from the code,
 * so each code must go with the holder it casts.
 */
package app.ads.wrapper;

import android.widget.FrameLayout;

import core.InterstitialAdListener;
import functional.Consumer;
import render.BindAction;
import sdk.LoadedAd;

public final class InterstitialEventConsumer implements Consumer {
    public final int eventType;
    public final InterstitialAdWrapper owner;


    public InterstitialEventConsumer(InterstitialAdWrapper owner, int eventType) {
        this.eventType = eventType;
        this.owner = owner;
    }


    @Override
    public void accept(Object o) {
        switch (eventType) {
            case 0:
                ((FrameLayout) o).postDelayed(new InterstitialDelayTask(owner, 0), 100L);
                break;
            case 1:
                ((InterstitialAdListener) o).onDismissed(owner.ad);
                break;
            case 2:
                ((InterstitialAdListener) o).onDisplayed(owner.ad);
                break;
            case 3:
                ((FrameLayout) o).postDelayed(new InterstitialDelayTask(owner, 1), 100L);
                break;
            case 4:
                ((InterstitialAdListener) o).onAdClicked(owner.ad);
                break;
            case 5:
                ((FrameLayout) o).postDelayed(new InterstitialDelayTask(owner, 2), 1000L);
                break;
            case 6:
                ((InterstitialAdListener) o).onAdLoaded(owner.ad);
                break;
            default: {
                // Binds the loaded content into the container
                LoadedAd loadedAd = (LoadedAd) o;
                // scheduleShow reaches this branch with code 7. BindAction 20 runs on the
                // container, then ready is cleared.
                owner.containerHolder.ifPresent(new BindAction(20, owner, loadedAd));
                owner.ready = false;
                break;
            }
        }
    }
}
