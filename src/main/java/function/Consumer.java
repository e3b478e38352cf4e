package function;

/**
 * The fenmenix side's name for functional.Consumer.
 */
public interface Consumer extends functional.Consumer {
}
