// Stand-in for facebook-core's AccessTokenManager.RefreshResult (package-private in the served
// facebook-core): what a token refresh request answered.
package auth;

public final class RefreshResult {
    public String accessToken;
    public int expiresAt;
    public int expiresIn;
    public Long dataAccessExpirationTime;
    public String graphDomain;
}
