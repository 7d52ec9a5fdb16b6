/*
 * Plain data holder for token fields, with no behaviour of its own.
 */
package search;

public final class AuthToken {
    public String type;
    public Integer expiresIn;
    public String value;
    public String token;
}
