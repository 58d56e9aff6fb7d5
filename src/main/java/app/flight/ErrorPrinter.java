package app.flight;

/**
 * Shared error handler that prints any stream error.
 */
public final class ErrorPrinter<T> implements q.a.o.b {

  public static final ErrorPrinter instance = new ErrorPrinter();

  @Override
  public void accept(Object obj) {
    ((Throwable) obj).printStackTrace();

  }
}
