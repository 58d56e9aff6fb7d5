/*
 * Lists the two gauge shapes, each constructed with a lowercase text id.
 */
package app.flights;

public enum GaugeShape {
    CIRCULAR("circular"),
    RECTANGULAR("rectangular");

    GaugeShape(String id) {}
}
