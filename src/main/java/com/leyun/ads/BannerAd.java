/*
 * A FrameLayout that is both the banner's place in the layout and the app's ad object its listener
 * hears about.
 */
package com.leyun.ads;

import android.content.Context;
import android.widget.FrameLayout;

import ads.Ad;

/**
 * The banner's place in the app's layout; the banner wrapper binds its content into it.
 */
public class BannerAd extends FrameLayout implements Ad {

    public BannerAd(Context context) {
        super(context);
    }
}
