/*
 * Serializable base for snapshots that expose an untyped payload and a validity check.
 */
package app.model;

import java.io.Serializable;

public abstract class AbstractSnapshot implements Serializable {
    public abstract Object getPayload();

    public abstract boolean isValid();
}
