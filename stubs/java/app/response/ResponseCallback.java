// Stand-in for an outside library's response converter (the library is not identified and not
// served): turns a response body into an object.
package app.response;

import java.io.IOException;

public interface ResponseCallback {
    Object convertResponse(Object responseBody) throws IOException;
}
