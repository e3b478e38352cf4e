package state;

/**
 * Stand-in for the ad network's start-up state (see README).
 */
public enum SdkState {
    STARTED
}
