/*
 * Wraps a Bundle as a one-argument Kotlin function over String keys. Both branches of invoke run
 * the same containsKey test. kind only picks the name, argName or key, that is reported when the
 * argument is null.
 */
package app.navigation;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Returns true when the bundle does not contain the given key. */
public final class MissingArgPredicate extends Lambda implements Function1 {
    public final int kind;
    public final Bundle bundle;

    /**
     * Unlike MissingKeyPredicate, this constructor takes kind first and the captured object
     * second.
     */
    public MissingArgPredicate(int kind, Bundle bundle) {
        super(1);
        this.kind = kind;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "argName");
                // containsKey treats a key that maps to null as present, so only keys that are
                // entirely absent yield true.
                return Boolean.valueOf(!this.bundle.containsKey(str));
            default:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "key");
                return Boolean.valueOf(!this.bundle.containsKey(str2));
        }
    }
}
