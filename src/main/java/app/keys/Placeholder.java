/*
 * Empty final marker class that only implements markers.Marker.
 */
package app.keys;

public final class Placeholder implements markers.Marker {
}
