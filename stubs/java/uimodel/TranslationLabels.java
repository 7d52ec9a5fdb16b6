// Stand-in for the Usercentrics consent SDK (not served by Maven Central): only what the built
// code calls.
package uimodel;

/** Translated labels of the vendor details. */
public final class TranslationLabels {
    public String retentionLabel;
}
