/*
 * Plain holder of six mutable String fields, each null until assigned.
 */
package search;

/**
 * A service offered with a car (financing, insurance...): title, price with an optional note,
 * icon, link text and the page it opens.
 */
public final class ServiceAd {
    public String title;
    public String price;
    public String priceSubtext;
    public String imageUrl;
    public String linkText;
    public String url;
}
