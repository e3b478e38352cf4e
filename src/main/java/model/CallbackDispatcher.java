/*
 * Holds the app's listener for a self-rendered ad.
 */
package model;

import util.ValueHolder;

/**
 * listener holds the app's listener for the ad.
 */
public class CallbackDispatcher {
	public final ValueHolder listener = new ValueHolder();
}
