package util;

/**
 * Marks a task object; its work is in the interfaces it is used through.
 */
public interface Task {
}
