package function;

/**
 * The fenmenix side's name for functional.Action.
 */
public interface Action extends functional.Action {
}
