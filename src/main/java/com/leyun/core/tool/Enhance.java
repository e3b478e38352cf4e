/*
 * Runs tasks with every failure swallowed.
 */
package com.leyun.core.tool;

import functional.Action;

public final class Enhance {

    /**
     * Runs the task and swallows whatever it throws.
     */
    public static void tryCatchRun(Runnable task) {
        try {
            task.run();
        } catch (Throwable ignored) {
        }
    }

    /**
     * As above, then runs the action.
     */
    public static void tryCatchRun(Runnable task, Action then) {
        // Because a failure in task is swallowed, then always runs afterwards.
        tryCatchRun(task);
        then.run();
    }
}
