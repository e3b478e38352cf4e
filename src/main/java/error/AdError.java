/*
 * An error handed to an ad's listener. The shared constants use negative codes from -1 to -4 for
 * failures raised before or during a show.
 */
package error;

/**
 * An error handed to an ad's listener: a code and a message.
 */
public final class AdError {

    /**
     * These instances are shared, and their fields are final, so no holder can alter them.
     */
    public static final AdError NOT_READY = new AdError(-1, "no ad is loaded");
    public static final AdError ALREADY_SHOWN = new AdError(-2, "the ad is already shown");
    public static final AdError NO_CONTAINER = new AdError(-3, "there is no container to show the ad in");
    public static final AdError SHOW_FAILED = new AdError(-4, "the ad could not be shown");

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
