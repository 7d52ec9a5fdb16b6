/*
 * Mutable record pairing a service type with its implementation class and an enabled flag.
 */
package app.services;

public final class ServiceInfo2 {
    public Class serviceClass;
    public Class implementationClass;
    public boolean enabled;
}
