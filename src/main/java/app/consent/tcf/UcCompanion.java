/*
 * Empty final class; TcfViewDataBuilder keeps one shared instance in its Companion field.
 */
package app.consent.tcf;

public final class UcCompanion {
}
