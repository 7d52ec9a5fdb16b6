/*
 * Static helpers for the model classes: single hash-folding steps for hashCode, string finishing
 * for toString, argument range checks, and a switch to the main dispatcher for coroutines. Each
 * hash helper adds one field's hash to the running result and then multiplies by the given factor,
 * so chaining them reproduces the usual 31-based fold.
 */
package app.carsearch;

import androidx.core.util.Preconditions;

import com.apollographql.apollo3.api.Optional;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public abstract class Helpers {
    /**
     * Suspends the calling coroutine, runs runner on Dispatchers.Main and resumes with its result;
     * under the continuation convention the return value may be the suspension marker.
     */
    public static Object execute(Function2 runner, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getMain(), runner, continuation);
    }

    public static int hashFloat(int result, float value, int prime) {
        // Uses the raw bits of the float, so 0.0f and -0.0f hash differently while NaN values
        // agree, as with Float.hashCode.
        return (result + Float.floatToIntBits(value)) * prime;
    }

    public static int hashObject(Optional result, int prime, int resultPrime) {
        // Null result throws here; the Optional argument must be non-null.
        return (result.hashCode() + prime) * resultPrime;
    }

    /**
     * Appends the float and the suffix char, then returns the builder's whole text, not just the
     * appended part.
     */
    public static String appendFloatChar(StringBuilder sb, float value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static void checkInts(int width, int height, int divWidth, int divHeight, int offset) {
        // Each value must be 0 or greater; the first negative one throws IllegalArgumentException,
        // and the values after it are not checked.
        Preconditions.checkArgumentNonnegative(width);
        Preconditions.checkArgumentNonnegative(height);
        Preconditions.checkArgumentNonnegative(divWidth);
        Preconditions.checkArgumentNonnegative(divHeight);
        Preconditions.checkArgumentNonnegative(offset);
    }

    public static int hashString(int result, int prime, String value) {
        // A null string adds 0, e.g. result 31 with a null value gives 31*31 = 961.
        return (result + (value == null ? 0 : value.hashCode())) * prime;
    }

    public static int hashList(int result, int prime, List value) {
        // Unlike hashString, this has no null branch, so the list must be non-null.
        return (result + value.hashCode()) * prime;
    }

    public static String finish(StringBuilder sb, String value, String suffix) {
        // Returns the builder's full contents, so the caller must already have appended every
        // earlier part to sb.
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
