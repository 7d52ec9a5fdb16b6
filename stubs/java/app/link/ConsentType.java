// Stand-in for the measurement service's consent types (play-services-measurement internals, not
// public API), in the order of the stored consent string.
package app.link;

public enum ConsentType {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
