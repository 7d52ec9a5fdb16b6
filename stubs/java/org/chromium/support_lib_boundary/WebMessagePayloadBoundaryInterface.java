// Stand-in for the boundary interface of a web message's payload, which webkit 1.7 adds (only
// webkit 1.4.0 is served): type 0 is a string, 1 an array buffer.
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
