/*
 * Mutable float box, letting code share and update one value by reference.
 */
package app.flights;

public final class ValueHolder {
    public float value;
}
