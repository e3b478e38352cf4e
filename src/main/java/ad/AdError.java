/*
 * A plug-in error, built either from a bare code or from the plug-in's error map; applyDefaults
 * supplies a message when none was given.
 */
package ad;

import java.util.Map;

/**
 * An error from the plug-in, or of a load that gave no ad of the kind asked for.
 */
public final class AdError {

    public int code;
    public String message;

    public AdError(int code) {
        this.code = code;
    }

    /**
     * Reads "code" and "message" of the plug-in's error map.
     */
    public AdError(Map map) {
        // The map's "code" must be an Integer; a missing code unboxes null and throws
        // NullPointerException.
        this((Integer) map.get("code"));
        this.message = (String) map.get("message");
    }

    public void applyDefaults() {
        // An existing message is kept, so only errors that arrived without one get the default.
        if (message == null) {
            message = "no ad of the requested kind";
        }
    }
}
