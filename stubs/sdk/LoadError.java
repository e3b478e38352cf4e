package sdk;

/**
 * Stand-in for the ad network's error (see README): a code, a message and the placement it concerns.
 */
public record LoadError(int code, String message, String extra) {
}
