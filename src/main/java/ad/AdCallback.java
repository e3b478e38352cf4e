/*
 * Carries one plug-in callback. kind selects show events (0) or load events, and listener is the
 * AdProxy they go to; BaseAd.show builds one with kind 0.
 */
package ad;

import ads.bridge.AdEventDispatcher;

import proxy.AdProxy;

/**
 * The function the plug-in calls with Object[]{event, arg}. Kind 0 carries show events, any other
 * kind load events; listener wraps the listener and its kind.
 */
public final class AdCallback implements AdEventDispatcher {

    public final int kind;
    public final AdProxy listener;

    public AdCallback(int kind, AdProxy listener) {
        this.kind = kind;
        this.listener = listener;
    }
}
