/*
 * Empty interface with MainThreadTaskExecutor as an implementer.
 */
package app.threading;

public interface TaskExecutor {
}
