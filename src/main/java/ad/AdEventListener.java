package ad;

/**
 * Marks what receives show events from the plug-in.
 */
public interface AdEventListener {
}
