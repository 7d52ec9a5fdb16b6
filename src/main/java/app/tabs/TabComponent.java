package app.tabs;

/**
 * Injector of the main tab activity; its activity component implements it.
 */
public interface TabComponent {
}
