package startup;

import state.SdkState;

/**
 * Stand-in for the ad network's start-up (see README): the stand-in network needs none, so it is
 * always started.
 */
public final class AdSdk {
    public static SdkState state = SdkState.STARTED;
}
