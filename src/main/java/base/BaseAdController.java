/*
 * A base for controllers that refer to their host only through a WeakReference.
 */
package base;

import java.lang.ref.WeakReference;

/**
 * Holds its host weakly, so a controller does not keep a finished screen alive.
 */
public class BaseAdController {

    public final WeakReference hostRef;

    public BaseAdController(Object host) {
        // Once the host is collected, hostRef.get() returns null, so every use must check for it.
        this.hostRef = new WeakReference(host);
    }
}
