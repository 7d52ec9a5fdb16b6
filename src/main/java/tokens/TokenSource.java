/*
 * Interface whose single method returns a Tokens value on request.
 */
package tokens;

import tokendata.Tokens;

public interface TokenSource {
  Tokens getTokens();
}
