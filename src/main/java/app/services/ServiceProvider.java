/*
 * Contract for listing the services available for a Context and for initializing with that
 * Context.
 */
package app.services;

import android.content.Context;

import java.util.List;

public interface ServiceProvider {
    List getServices(Context context);

    void initialize(Context context);
}
