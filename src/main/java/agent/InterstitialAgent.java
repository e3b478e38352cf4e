package agent;

import util.ValueHolder;

/**
 * adHolder holds the ad its loader loaded.
 */
public final class InterstitialAgent {
	public final ValueHolder adHolder = new ValueHolder();
}
