/*
 * Declares one operation that maps two strings to a resolved string.
 */
package app.link;

public interface Resolver {
    String resolve(String str, String str2);
}
