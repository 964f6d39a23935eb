// Stand-in for the quabebex SDK's bundled helper tasks.TaskExecutor (not served by any registry): runs an AsyncTask on
// the shared thread pool, so that the SDK's tasks run side by side; throws RejectedExecutionException when full.
package tasks;

import android.os.AsyncTask;

public class TaskExecutor {
    public static <P> void execute(AsyncTask<P, ?, ?> task, P[] params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
