/*
 * Process-wide holder. It has static slots for one SdkStore and one ServiceLocator instance, and
 * each instance holds a service container, options, initial settings and an application context.
 */
package app.di;

import android.content.Context;

import com.usercentrics.sdk.UsercentricsOptions;

import sdk.SdkStore;

import setup.InitialSettings;

public final class ServiceLocator {
    public static SdkStore sdkStore;
    public static ServiceLocator instance;
    public static final ServiceLocatorCompanion Companion = new ServiceLocatorCompanion();
    public ServiceContainer container;
    public UsercentricsOptions options;
    public InitialSettings settings;
    public Context appContext;
}
