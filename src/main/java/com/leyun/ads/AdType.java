/*
 * The ad kinds the wrappers can be configured for.
 */
package com.leyun.ads;

/**
 * The ad kinds the wrappers serve, kept under "adType" in an ad's configuration.
 */
public enum AdType {
    BANNER,
    INTERSTITIAL,
    NATIVE
}
