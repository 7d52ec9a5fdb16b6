/*
 * Plain holder with one mutable text field, null until set.
 */
package search;

/**
 * A label shown over a car's details, such as a seller's award.
 */
public final class Badge {
    public String title;
}
