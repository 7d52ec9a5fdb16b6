/*
 * A single constant string, so changing it here changes the version for every caller at once.
 */
package api;

/**
 * The REST API version in the path of every request URL (/api/{version}/...), the same version
 * the requests ask for in their Accept header (application/vnd.carsite.v4).
 */
public final class ApiVersion {
    public static String version() {
        return "v4";
    }
}
