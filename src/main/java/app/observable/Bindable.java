/*
 * Implemented by types that display one item of type T.
 */
package app.observable;

public interface Bindable<T> {
	void bind(T item);
}
