/*
 * Carries the native wrapper's reactions behind four interfaces chosen by how it is called. apply
 * attaches the host view to the activity's ad layout, fill creates a host, and run reports a
 * missing container. accept switches on the event code to call the listener, post a
 * NativeDelayTask, size the host (12) or bind content (13). The argument's type in accept depends
 * on the code, so each code must be paired with the matching holder.
 */
package app.ads.wrapper;

import android.app.Activity;
import android.widget.FrameLayout;

import adcore.ContainerFinder;
import error.AdError;
import functional.Action;
import functional.Consumer;
import functional.HolderFiller;
import functional.Mapper;
import holder.Holder;
import listener.NativeAdListener;
import ops.ViewOps;
import render.BindAction;
import render.NativeBindAction;
import sdk.LoadedAd;

public final class NativeEventConsumer implements Consumer, Mapper, HolderFiller, Action {
    public final int eventType;
    public final NativeAdWrapper owner;


    public NativeEventConsumer(NativeAdWrapper owner, int eventType) {
        this.eventType = eventType;
        this.owner = owner;
    }


    /**
     * This ignores this instance's eventType and always reports NO_CONTAINER through a new
     * consumer with code 14.
     */
    @Override
    public void run() {
        owner.getCallbacks().listener.ifPresent(new NativeEventConsumer(owner, 14));
    }


    @Override
    public void fill(Holder holder) {
        // This puts a new FrameLayout for the owner's activity into the given holder, whatever
        // eventType is.
        holder.value = new FrameLayout(owner.activity);
    }


    @Override
    public Object apply(Object o) {
        FrameLayout view = (FrameLayout) o;

        // Wraps the container and adds it to the activity's ad layout while it has no parent
        if (view.getParent() == null) {
            Activity activity = owner.activity;
            // If no ad layout is found, the view is returned unattached. It still has no parent,
            // so the next loadAd tries again.
            final FrameLayout layoutContainer = ContainerFinder.findContainer(activity, 2);

            if (layoutContainer != null) {
                // An extra FrameLayout sits between the host and the ad layout: the host wraps its
                // content while the wrapper fills the layout.
                FrameLayout flAdWrapper = new FrameLayout(activity);
                flAdWrapper.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

                layoutContainer.addView(flAdWrapper, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                layoutContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            }
        }

        // The same view is returned, so loadAd goes on to act on the host itself.
        return view;
    }


    @Override
    public void accept(Object o) {
        switch (eventType) {
            case 0:
                ((NativeAdListener) o).onDisplayed(owner.ad);
                break;
            case 1:
                ((NativeAdListener) o).onAdLoaded(owner.ad);
                break;
            case 2:
                ((NativeAdListener) o).onAdClicked(owner.ad);
                break;
            case 3:
                ((FrameLayout) o).postDelayed(new NativeDelayTask(owner, 2), 1000L);
                break;
            case 4:
                ((FrameLayout) o).postDelayed(new NativeDelayTask(owner, 0), 100L);
                break;
            case 5:
                ((NativeAdListener) o).onClose(owner.ad);
                break;
            case 6:
                ((FrameLayout) o).postDelayed(new NativeDelayTask(owner, 1), 100L);
                break;
            case 9:
                ((NativeAdListener) o).onError(owner.ad, AdError.NOT_READY);
                break;
            case 10:
                ((NativeAdListener) o).onError(owner.ad, AdError.ALREADY_SHOWN);
                break;
            case 12: {
                FrameLayout viewNativeContainer = (FrameLayout) o;

                // Content bound earlier is removed before new layout params are set.
                viewNativeContainer.removeAllViews();

                // Layout params from the callbacks take priority. The host's own params are
                // derived only when these are null.
                Holder nativeHolder = Holder.of(owner.getCallbacks().layoutParams);
                if (nativeHolder.value == null) {
                    // ViewOps(11) maps the host's current params. If that yields null,
                    // WRAP_CONTENT in both directions is used, and BindAction 19 is then applied
                    // to the result along with nativeHolder.
                    Holder currentParams = Holder.of(viewNativeContainer.getLayoutParams()).map(new ViewOps(11));
                    if (currentParams.value == null) {
                        currentParams.value = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    }
                    currentParams.ifPresent(new BindAction(19, owner, nativeHolder));
                }

                // The params are set only if nativeHolder now has a value, which in the derived
                // case depends on what BindAction 19 put there. The value must be a
                // FrameLayout.LayoutParams for the cast below.
                Object layoutParams = nativeHolder.value;
                if (layoutParams != null) {
                    viewNativeContainer.setLayoutParams((FrameLayout.LayoutParams) layoutParams);
                }
                break;
            }
            case 13: {
                FrameLayout viewNativeContainer = (FrameLayout) o;
                Object content = owner.contentHolder.value;
                // Nothing is bound when closeAd has already emptied the content, and in that case
                // ready is left unchanged.
                if (content != null) {
                    LoadedAd loadedAd = (LoadedAd) content;
                    // NativeBindAction gets the host and the content and runs against the
                    // container. ready then drops to false, so a second scheduleShow reports
                    // NOT_READY until the next onLoaded.
                    owner.containerHolder.ifPresent(new NativeBindAction(owner, viewNativeContainer, loadedAd));
                    owner.ready = false;
                }
                break;
            }
            default:
                ((NativeAdListener) o).onError(owner.ad, AdError.NO_CONTAINER);
                break;
        }
    }

}
