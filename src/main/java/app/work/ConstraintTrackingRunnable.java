/*
 * Runnable that settles a ConstraintTrackingWorker's future once the delegate's future is ready.
 * Holding the worker's lock, it either marks the work for retry when constraints became unmet or
 * chains the worker's future to the delegate's.
 */
package app.work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintTrackingRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture completer;

    public ConstraintTrackingRunnable(ConstraintTrackingWorker worker, ListenableFuture completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public void run() {
        // Locking mLock makes the flag check and the future update one step for any other code
        // that also locks mLock.
        synchronized (worker.mLock) {
            // Retry if constraints became unmet, otherwise forward the delegate's result.
            if (worker.mAreConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                worker.mFuture.setFuture(completer);
            }
        }
    }
}
