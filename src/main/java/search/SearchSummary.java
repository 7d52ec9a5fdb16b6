/*
 * Plain data holder for a key with its label and value strings.
 */
package search;

public final class SearchSummary {
    public String key;
    public String label;
    public String value;
}
