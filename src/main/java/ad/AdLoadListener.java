package ad;

/**
 * Marks what receives load events from the plug-in.
 */
public interface AdLoadListener {
}
