/*
 * Plain data holder for a name with city, street and zip strings.
 */
package search;

public final class ContactInfo {
    public String city;
    public String name;
    public String street;
    public String zip;
}
