/*
 * Describes a response body by length and content type, and writes it out.
 */
package net.jalvovia;

import ze.j_2;

public interface ResponseBody {
    long getContentLength();

    String getContentType();

    void writeTo(j_2 sink);
}
