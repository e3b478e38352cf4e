/*
 * A FrameLayout that holds a float icon.
 */
package com.leyun.core.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Holds a float icon over the activity.
 */
public class FloatContainer extends FrameLayout {

	public FloatContainer(Context context) {
		super(context);
	}
}
