/*
 * Plain data holder for a titled entry with subtitle, url, rank and enabled flag.
 */
package search;

public final class SearchFilter {
    public Boolean enabled;
    public int rank;
    public String subtitle;
    public String title;
    public String url;
}
