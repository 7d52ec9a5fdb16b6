package app.service;

/**
 * Injector of the app's services; the component implements it.
 */
public interface ServiceComponent {
}
