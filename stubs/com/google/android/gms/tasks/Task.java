// Stand-in for Google Play services (a host program missing here; see README): only the members the app calls.
package com.google.android.gms.tasks;

/** A task that is already complete: listeners are called at once with its result or failure. */
public class Task<TResult> {
  private final TResult result;
  private final Exception exception;

  private Task(TResult result, Exception exception) {
    this.result = result;
    this.exception = exception;
  }

  public static <T> Task<T> forResult(T result) {
    return new Task<>(result, null);
  }

  public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
    // Runs at once on the caller's thread; Play services posts listeners to the main thread.
    if (exception == null) listener.onSuccess(result);
    return this;
  }

  public Task<TResult> addOnFailureListener(OnFailureListener listener) {
    if (exception != null) listener.onFailure(exception);
    return this;
  }
}
