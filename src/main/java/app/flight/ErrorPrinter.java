/*
 * RxJava consumer, shared through one static instance, that prints the stack trace of each
 * Throwable it receives.
 */
package app.flight;

public final class ErrorPrinter<T> implements io.reactivex.functions.Consumer {

  public static final ErrorPrinter instance = new ErrorPrinter();

  @Override
  public void accept(Object obj) {
    ((Throwable) obj).printStackTrace();

  }
}
