// Stand-in for the batch callback of facebook-core's AccessTokenManager token refresh (a private
// lambda in the served facebook-core): the token being refreshed and what the requests answered.
package auth;

import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TokenRefreshCallback {
    public AccessToken accessToken;
    public RefreshResult refreshResult;
    public AtomicBoolean permissionsFetched;
    public Set<String> permissions;
    public Set<String> declinedPermissions;
    public Set<String> expiredPermissions;
    public AccessTokenManager manager;
}
