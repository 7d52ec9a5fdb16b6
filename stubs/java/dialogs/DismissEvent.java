// Stand-in for the consent SDK's dismiss event (Usercentrics is not served): what the dismiss
// callback receives.
package dialogs;

public final class DismissEvent {
}
