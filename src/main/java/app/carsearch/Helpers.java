package app.carsearch;

import com.criteo.publisher.m0.p_2;

import values.DisplayUtils;

import dispatch.SearchCriteria;
import dispatch.SectionHeaderBinding;

import coroutines.Continuation;

/**
 * Shared static helpers used by generated value classes and queries.
 */
public abstract class Helpers {
    public static Object execute(SearchCriteria runner, Continuation continuation) {
        return runner.run(SectionHeaderBinding.Main, continuation);
    }

    public static int hashFloat(int result, float value, int prime) {
        // Folds the float's raw bits into the running hash and then scales by the prime; for
        // example result 0, value 1.0f and prime 31 gives 0x3F800000*31, wrapping on overflow.
        return (result + Float.floatToIntBits(value)) * prime;
    }

    public static int hashObject(DisplayUtils result, int prime, int resultPrime) {
        // Null result throws here; the DisplayUtils argument must be non-null.
        return (result.hashCode() + prime) * resultPrime;
    }

    public static String appendFloatChar(StringBuilder sb, float value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static void checkInts(int width, int height, int divWidth, int divHeight, int offset) {
        p_2.a(width);
        p_2.a(height);
        p_2.a(divWidth);
        p_2.a(divHeight);
        p_2.a(offset);
    }
}
