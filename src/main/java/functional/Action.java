/*
 * A task with no argument and no result.
 */
package functional;

public interface Action {
    void run();
}
