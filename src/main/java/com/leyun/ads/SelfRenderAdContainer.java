/*
 * A FrameLayout root for self-rendered ad layouts.
 */
package com.leyun.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The root of a self-rendered ad layout; an ad's view is shown inside it.
 */
public class SelfRenderAdContainer extends FrameLayout {

    /**
     * The (Context, AttributeSet) constructor is what lets LayoutInflater build it from XML.
     */
    public SelfRenderAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
