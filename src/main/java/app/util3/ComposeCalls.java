/*
 * Lets Java code call CompositionLocalProvider, passing the caller's composer and change flags
 * straight through.
 */
package app.util3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function2;

/**
 * Composable calls that AppHelpers makes with its own composer, which Kotlin allows only inside a
 * composable function.
 */
final class ComposeCalls {
    /**
     * content must be a Function2, or the cast throws ClassCastException.
     */
    static void provide(ProvidedValue[] values, Object content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, (Function2) content, composer, changed);
    }
}
