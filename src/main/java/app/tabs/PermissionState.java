package app.tabs;

/**
 * The instance of AccessControl's checks (AccessControl.state), which its callers read before a
 * check.
 */
public final class PermissionState {
}
