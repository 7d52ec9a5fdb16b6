/*
 * Bundles a status code, header list and body; the list is stored as passed, not copied.
 */
package net.jalvovia;

import java.util.ArrayList;

import ze.k_2;

public final class ResponseData {
    public final int statusCode;
    public final ArrayList headers;
    public final k_2 body;

    public ResponseData(int statusCode, ArrayList headers, k_2 body) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }
}
