/*
 * An Executor that runs tasks on the main thread.
 */
package concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the main looper.
 */
public final class TaskExecutor implements Executor {

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable task) {
        // post never runs the task inline; it runs later from the main looper, even when execute
        // is called on the main thread.
        handler.post(task);
    }
}
