/*
 * Wraps a NavDeepLink as a one-argument Kotlin function over String keys. It returns Boolean true
 * when the string is not in the link's keys() collection. Both branches are identical, including
 * the key name used for a null argument, so kind never changes the result.
 */
package app.navigation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Returns true when the deep link does not know the given key. */
public final class MissingKeyPredicate extends Lambda implements Function1 {
    public final int kind;
    public final NavDeepLink deepLink;

    public MissingKeyPredicate(NavDeepLink deepLink, int kind) {
        super(1);
        this.kind = kind;
        this.deepLink = deepLink;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "key");
                // keys() is called again on every invocation rather than cached in a field.
                return Boolean.valueOf(!this.deepLink.keys().contains(str));
            default:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "key");
                return Boolean.valueOf(!this.deepLink.keys().contains(str2));
        }
    }
}
