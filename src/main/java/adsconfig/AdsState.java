/*
 * Holds a single process-wide boxed flag, null until some code sets it.
 */
package adsconfig;

/**
 * Whether the consent outcome has been handled in this process; the ad setup reads it.
 */
public final class AdsState {
    public static Boolean consentHandled;
}
