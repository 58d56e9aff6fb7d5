/*
 * Holds two executors: a WorkManager SerialExecutor around the caller's executor, which runs tasks
 * one at a time, and an executor that posts each task to the main thread's looper.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import androidx.work.impl.utils.SerialExecutor;

public class MainThreadTaskExecutor implements TaskExecutor {
    public final SerialExecutor serialExecutor;
    public final Handler handler;
    public final Executor executor;

    public MainThreadTaskExecutor(Executor serialExecutor) {
        // Bound to the main looper, so posted tasks run on the main thread whichever thread builds
        // this object.
        handler = new Handler(Looper.getMainLooper());
        // Posts every submitted task to the main thread's handler.
        executor = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
        this.serialExecutor = new SerialExecutor(serialExecutor);
    }
}
