// Stand-in for a Firebase messaging token request (firebase-messaging is not served by Maven
// Central): without a push service it yields no token.
package messaging;

public class TokenRequest {
    public Object execute() throws Exception {
        return null;
    }
}
