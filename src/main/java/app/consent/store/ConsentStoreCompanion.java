/*
 * Empty final class; ConsentStore exposes one shared instance as its Companion field.
 */
package app.consent.store;

public final class ConsentStoreCompanion {
}
