package source;

/**
 * What EventReporter reports on.
 */
public interface AdSource {
}
