package com.usercentrics.sdk;

/**
 * Stand-in for the Usercentrics consent SDK (not served by Maven Central): its options.
 */
public final class UsercentricsOptions {
}
