/*
 * Turns raw ad events into calls on typed ad listeners. Each event arrives as an Object[] with the
 * event name at index 0 and its payload at index 1. The AdCallback's kind picks the phase: kind 0
 * carries show events, and every other kind carries load results. Show events are routed by the
 * listener proxy's kind (13 banner, 14 interstitial, 15 native, 16 reward, otherwise a splash
 * controller). Load results are routed by kinds 8 to 11, with anything else treated as native.
 * Splash paths queue tasks on the controller's executor and report to EventReporter, and apply
 * returns null on every path.
 */
package ads.bridge;

import ad.AdCallback;
import ad.AdError;
import ad.BannerAd;
import ad.BannerLoadListener;
import ad.BannerShowListener;
import ad.BaseAd;
import ad.InterstitialAd;
import ad.InterstitialLoadListener;
import ad.InterstitialShowListener;
import ad.NativeAd;
import ad.NativeAdBase;
import ad.NativeLoadListener;
import ad.NativeShowListener;
import ad.NativeTemplateAd;
import ad.RewardLoadListener;
import ad.RewardShowListener;
import ad.RewardVideoAd;
import ad.SplashAd;
import ad.SplashLoadListener;
import ad.SplashShowListener;

import analytics.EventReporter;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import base.BaseAdController;

import com.leyun.core.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import proxy.AdProxy;

import source.AdSource;

import splash.SplashController;
import splash.SplashErrorTask;
import splash.SplashHost;
import splash.SplashTask;

/**
 * Mixin for AdCallback: apply casts this to AdCallback, so any other implementer fails with
 * ClassCastException on its first call.
 */
public interface AdEventDispatcher extends Function {
   @Override
   default Object apply(Object input) {
      // input must be an Object[]; index 1 is a Map for show events and failures, and a List of
      // raw ads for load success.
      Object[] args = (Object[]) input;
      AdCallback callback = (AdCallback) this;
      // Kind 0 is the show phase; any other kind breaks out of this switch into the load handling
      // further down.
      switch (callback.kind) {
         case 0:
            String event = (String)args[0];
            int eventIndex;
            // Names are matched exactly, including "onShowFailuer" as spelled, so a sender must
            // use these same strings; an unknown name maps to -1 and returns null without touching
            // a listener.
            switch (event) {
               case "onClicked":
                  eventIndex = 0;
                  break;
               case "onDestroy":
                  eventIndex = 1;
                  break;
               case "onShowSuccess":
                  eventIndex = 2;
                  break;
               case "onShowFailuer":
                  eventIndex = 3;
                  break;
               case "onClosed":
                  eventIndex = 4;
                  break;
               case "onReward":
                  eventIndex = 5;
                  break;
               default:
                  eventIndex = -1;
                  break;
            }

            switch (eventIndex) {
               case 0:
                  AdProxy clickProxy = callback.listener;
                  // Kinds 13 to 16 name the four show listener types; any other kind is cast to
                  // SplashController, so an unexpected kind throws ClassCastException.
                  switch (clickProxy.kind) {
                     case 13:
                        ((BannerShowListener)clickProxy.target).onClicked();
                        return null;
                     case 14:
                        ((InterstitialShowListener)clickProxy.target).onClicked();
                        return null;
                     case 15:
                        ((NativeShowListener)clickProxy.target).onClicked();
                        return null;
                     case 16:
                        ((RewardShowListener)clickProxy.target).onClicked();
                        return null;
                     default:
                        SplashController clickController = (SplashController) clickProxy.target;
                        // A splash click queues a SplashTask with code 1 and then reports event 4;
                        // the host comes from a weak reference, so if it has been cleared, get()
                        // is null and the .config access throws.
                        clickController.executor.execute(new SplashTask(clickController, 1));
                        Reference clickHost = clickController.hostRef;
                        // The referenced host must be both an AdSource and a SplashHost, because
                        // the same object fills both arguments.
                        EventReporter.report(4, (AdSource)clickHost.get(), ((SplashHost)clickHost.get()).config);
                        return null;
                  }
               case 1:
                  AdProxy destroyProxy = callback.listener;
                  switch (destroyProxy.kind) {
                     case 13:
                        ((BannerShowListener)destroyProxy.target).onDestroy();
                        return null;
                     case 14:
                        ((InterstitialShowListener)destroyProxy.target).onDestroy();
                        return null;
                     case 15:
                        ((NativeShowListener)destroyProxy.target).onDestroy();
                        return null;
                     case 16:
                        ((RewardShowListener)destroyProxy.target).onDestroy();
                        return null;
                     default:
                        ((SplashShowListener)destroyProxy.target).getClass();
                        return null;
                  }
               case 2:
                  AdProxy showProxy = callback.listener;
                  // The extras map may be null; each branch copies it into a fresh local HashMap
                  // before looking anything up.
                  Map showExtras = (Map)args[1];
                  switch (showProxy.kind) {
                     case 13:
                        HashMap bannerExtras = new HashMap();
                        if (showExtras != null) {
                           bannerExtras.putAll(showExtras);
                        }

                        synchronized (bannerExtras) {
                           input = bannerExtras.get("adView");
                        }

                        View bannerView;
                        // "adView" is kept only when its value is a View or a subclass of View; a
                        // missing or foreign value gives null.
                        if (input != null && View.class.isAssignableFrom(input.getClass())) {
                           bannerView = (View)input;
                        } else {
                           bannerView = null;
                        }

                        ((BannerShowListener)showProxy.target).onShowSuccess();
                        return null;
                     case 14:
                        HashMap interstitialExtras = new HashMap();
                        if (showExtras != null) {
                           interstitialExtras.putAll(showExtras);
                        }

                        synchronized (interstitialExtras) {
                           input = interstitialExtras.get("adActivity");
                        }

                        Activity interstitialActivity;
                        // "adActivity" is kept only when its value is an Activity, otherwise null.
                        if (input != null && Activity.class.isAssignableFrom(input.getClass())) {
                           interstitialActivity = (Activity)input;
                        } else {
                           interstitialActivity = null;
                        }

                        synchronized (interstitialExtras) {
                           input = interstitialExtras.get("adView");
                        }

                        View interstitialView;
                        if (input != null && View.class.isAssignableFrom(input.getClass())) {
                           interstitialView = (View)input;
                        } else {
                           interstitialView = null;
                        }

                        ((InterstitialShowListener)showProxy.target).onShowSuccess();
                        return null;
                     case 15:
                        HashMap nativeExtras = new HashMap();
                        if (showExtras != null) {
                           nativeExtras.putAll(showExtras);
                        }

                        synchronized (nativeExtras) {
                           input = nativeExtras.get("adView");
                        }

                        View nativeView;
                        if (input != null && View.class.isAssignableFrom(input.getClass())) {
                           nativeView = (View)input;
                        } else {
                           nativeView = null;
                        }

                        ((NativeShowListener)showProxy.target).onShowSuccess();
                        return null;
                     case 16:
                        HashMap rewardExtras = new HashMap();
                        if (showExtras != null) {
                           rewardExtras.putAll(showExtras);
                        }

                        synchronized (rewardExtras) {
                           input = rewardExtras.get("adActivity");
                        }

                        Activity rewardActivity;
                        if (input != null && Activity.class.isAssignableFrom(input.getClass())) {
                           rewardActivity = (Activity)input;
                        } else {
                           rewardActivity = null;
                        }

                        synchronized (rewardExtras) {
                           input = rewardExtras.get("adView");
                        }

                        View rewardView;
                        if (input != null && View.class.isAssignableFrom(input.getClass())) {
                           rewardView = (View)input;
                        } else {
                           rewardView = null;
                        }

                        ((RewardShowListener)showProxy.target).onShowSuccess();
                        return null;
                     default:
                        HashMap splashExtras = new HashMap();
                        if (showExtras != null) {
                           splashExtras.putAll(showExtras);
                        }

                        synchronized (splashExtras) {
                           input = splashExtras.get("adActivity");
                        }

                        Activity splashActivity;
                        if (input != null && Activity.class.isAssignableFrom(input.getClass())) {
                           splashActivity = (Activity)input;
                        } else {
                           splashActivity = null;
                        }

                        synchronized (splashExtras) {
                           input = splashExtras.get("adView");
                        }

                        View splashView;
                        if (input != null && View.class.isAssignableFrom(input.getClass())) {
                           splashView = (View)input;
                        } else {
                           splashView = null;
                        }

                        SplashController showController = (SplashController) showProxy.target;
                        // A splash show success queues a SplashTask with code 2 and then reports
                        // event 3.
                        showController.executor.execute(new SplashTask(showController, 2));
                        Reference showHost = showController.hostRef;
                        EventReporter.report(3, (AdSource)showHost.get(), ((SplashHost)showHost.get()).config);
                        return null;
                  }
               case 3:
                  // The error is built once from the payload map, so whichever listener kind
                  // matches receives the same AdError.
                  AdError showError = new AdError((Map)args[1]);
                  AdProxy failProxy = callback.listener;
                  switch (failProxy.kind) {
                     case 13:
                        ((BannerShowListener)failProxy.target).onShowFailure(showError);
                        return null;
                     case 14:
                        ((InterstitialShowListener)failProxy.target).onShowFailure(showError);
                        return null;
                     case 15:
                        ((NativeShowListener)failProxy.target).onShowFailure(showError);
                        return null;
                     case 16:
                        ((RewardShowListener)failProxy.target).onShowFailure(showError);
                        return null;
                     default:
                        SplashController failController = (SplashController) failProxy.target;
                        // A splash show failure queues a SplashErrorTask carrying the error with
                        // code 1, then reports event 1.
                        failController.executor.execute(new SplashErrorTask(failController, showError, 1));
                        Reference failHost = failController.hostRef;
                        EventReporter.report(1, (AdSource)failHost.get(), ((SplashHost)failHost.get()).config);
                        return null;
                  }
               case 4:
                  AdProxy closeProxy = callback.listener;
                  switch (closeProxy.kind) {
                     case 13:
                        ((BannerShowListener)closeProxy.target).onClosed();
                        return null;
                     case 14:
                        ((InterstitialShowListener)closeProxy.target).onClosed();
                        return null;
                     case 15:
                        ((NativeShowListener)closeProxy.target).onClosed();
                        return null;
                     case 16:
                        ((RewardShowListener)closeProxy.target).onClosed();
                        return null;
                     default:
                        SplashController closeController = (SplashController) closeProxy.target;
                        Reference closeHost = closeController.hostRef;
                        ((SplashHost)closeHost.get()).container.removeView(((SplashHost)closeHost.get()).splashView);
                        closeController.executor.execute(new SplashTask(closeController, 0));
                        EventReporter.report(5, (AdSource)closeHost.get(), ((SplashHost)closeHost.get()).config);
                        return null;
                  }
               case 5:
                  AdProxy rewardProxy = callback.listener;
                  // onReward is forwarded only to reward listeners (kind 16); every other kind
                  // drops it.
                  switch (rewardProxy.kind) {
                     case 16:
                        ((RewardShowListener)rewardProxy.target).onReward();
                        return null;
                     default:
                        return null;
                  }
               default:
                  return null;
            }
         default:
            break;
      }

      // Only "onLoadSuccess" and "onLoadFailure" are handled here; any other name returns null.
      String loadEvent = (String)args[0];
      if (loadEvent.equals("onLoadSuccess")) {
         ArrayList ads = new ArrayList();
         // Each raw ad is wrapped in an AdProxy and classified by its "getAdType" result, which
         // must be a non-null Integer for the unboxing to work. For example, types 3 and 4 both
         // become InterstitialAd, 7 becomes NativeTemplateAd, and 0 or 8 are skipped.
         Iterator iterator = ((List)args[1]).iterator();

         BaseAd parsedAd;
         while(iterator.hasNext()) {
            Object item = iterator.next();
            AdProxy itemProxy = new AdProxy(item);
            int adType = (Integer)itemProxy.call("getAdType");
            switch (adType) {
               case 1:
                  parsedAd = new SplashAd(itemProxy, adType);
                  break;
               case 2:
                  parsedAd = new BannerAd(itemProxy, adType);
                  break;
               case 3:
               case 4:
                  parsedAd = new InterstitialAd(itemProxy, adType);
                  break;
               case 5:
                  parsedAd = new RewardVideoAd(itemProxy, adType);
                  break;
               case 6:
                  parsedAd = new NativeAd(itemProxy, adType);
                  break;
               case 7:
                  parsedAd = new NativeTemplateAd(itemProxy, adType);
                  break;
               default:
                  parsedAd = null;
            }

            if (parsedAd != null) {
               ads.add(parsedAd);
            }
         }

         // Only the first parsed ad is used. If the list is empty, or the first ad's type does not
         // match the listener kind, the listener gets a fresh AdError(0) with defaults applied.
         // For example, a kind 9 listener given [RewardVideoAd, BannerAd] fails, because the first
         // ad is not a BannerAd.
         AdProxy loadProxy = callback.listener;
         switch (loadProxy.kind) {
            case 8:
               BaseAd splashCandidate = ads.isEmpty() ? null : (BaseAd)ads.get(0);
               if (splashCandidate instanceof SplashAd) {
                  SplashLoadListener splashListener = (SplashLoadListener)loadProxy.target;
                  BaseAd splashAd = splashCandidate;
                  // On splash success the listener target is cast to SplashController, and its
                  // weak host reference supplies the activity.
                  BaseAdController controller = (SplashController) splashListener;
                  boolean needsContainer = splashAd.requiresContainer();
                  WeakReference hostRef = controller.hostRef;
                  if (needsContainer) {
                     // The container is looked up by R.id.splash_container in the host activity
                     // and is set only when the ad reports that it needs one.
                     splashAd.setContainer((FrameLayout)((SplashHost) hostRef.get()).activity.findViewById(R.id.splash_container));
                  }

                  Activity hostActivity = ((SplashHost) hostRef.get()).activity;
                  // The host activity is put into the ad's handle params under "activity" before
                  // show is called, so show can read it.
                  splashAd.handle.params.put("activity", hostActivity);
                  // The controller is wrapped with proxy kind 17. Kind 17 falls outside 13 to 16,
                  // so if this proxy later comes back as a show listener, its events reach the
                  // splash branches.
                  splashAd.show(new AdProxy(controller, 17));
               } else {
                  AdError splashError = new AdError(0);
                  splashError.applyDefaults();
                  ((SplashController) loadProxy.target).onLoadFailure(splashError);
               }
               return null;
            case 9:
               BaseAd bannerCandidate = ads.isEmpty() ? null : (BaseAd)ads.get(0);
               if (bannerCandidate instanceof BannerAd) {
                  ((BannerLoadListener)loadProxy.target).onLoadSuccess((BannerAd)bannerCandidate);
               } else {
                  AdError bannerError = new AdError(0);
                  bannerError.applyDefaults();
                  ((BannerLoadListener)loadProxy.target).onLoadFailure(bannerError);
               }
               return null;
            case 10:
               BaseAd interstitialCandidate = ads.isEmpty() ? null : (BaseAd)ads.get(0);
               if (interstitialCandidate instanceof InterstitialAd) {
                  ((InterstitialLoadListener)loadProxy.target).onLoadSuccess((InterstitialAd)interstitialCandidate);
               } else {
                  AdError interstitialError = new AdError(0);
                  interstitialError.applyDefaults();
                  ((InterstitialLoadListener)loadProxy.target).onLoadFailure(interstitialError);
               }
               return null;
            case 11:
               BaseAd rewardCandidate = ads.isEmpty() ? null : (BaseAd)ads.get(0);
               if (rewardCandidate instanceof RewardVideoAd) {
                  ((RewardLoadListener)loadProxy.target).onLoadSuccess((RewardVideoAd)rewardCandidate);
               } else {
                  AdError rewardError = new AdError(0);
                  rewardError.applyDefaults();
                  ((RewardLoadListener)loadProxy.target).onLoadFailure(rewardError);
               }
               return null;
            default:
               BaseAd nativeCandidate = ads.isEmpty() ? null : (BaseAd)ads.get(0);
               // A native listener accepts either a NativeTemplateAd or a NativeAd, passed on as
               // their common NativeAdBase.
               if (nativeCandidate instanceof NativeTemplateAd || nativeCandidate instanceof NativeAd) {
                  ((NativeLoadListener)loadProxy.target).onLoadSuccess((NativeAdBase)nativeCandidate);
                  return null;
               }

               AdError nativeError = new AdError(0);
               nativeError.applyDefaults();
               ((NativeLoadListener)loadProxy.target).onLoadFailure(nativeError);
               return null;
         }
      } else {
         if (!loadEvent.equals("onLoadFailure")) {
            return null;
         }

         // The failure payload map becomes the AdError, which is routed with the same kind mapping
         // as success: 8 to 11, with anything else treated as a native listener.
         AdError loadError = new AdError((Map)args[1]);
         AdProxy failureProxy = callback.listener;
         switch (failureProxy.kind) {
            case 8:
               ((SplashController) failureProxy.target).onLoadFailure(loadError);
               break;
            case 9:
               ((BannerLoadListener)failureProxy.target).onLoadFailure(loadError);
               break;
            case 10:
               ((InterstitialLoadListener)failureProxy.target).onLoadFailure(loadError);
               break;
            case 11:
               ((RewardLoadListener)failureProxy.target).onLoadFailure(loadError);
               break;
            default:
               ((NativeLoadListener)failureProxy.target).onLoadFailure(loadError);
         }

         return null;
      }
   }
}
