package ads;

/**
 * The app's ad object, which its listener hears about.
 */
public interface Ad {
}
