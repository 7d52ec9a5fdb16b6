/*
 * Holds Criteo UserData in an AtomicReference, starting from a fresh UserData instance.
 */
package app.ads2;

import com.criteo.publisher.context.UserData;

import java.util.concurrent.atomic.AtomicReference;

public final class UserDataHolder {
    public final AtomicReference<UserData> userDataRef = new AtomicReference<>(new UserData());
}
