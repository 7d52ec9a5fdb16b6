/*
 * Declares no members, so implementing it adds only the type.
 */
package app.viewmodel;

public interface HiltViewModelMarker {
}
