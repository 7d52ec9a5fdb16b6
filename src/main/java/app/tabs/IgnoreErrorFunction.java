/*
 * Single-argument Kotlin callback, shared through INSTANCE, that only checks its argument is a
 * non-null ErrorInfo and returns Unit.
 */
package app.tabs;

import errors.ErrorInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Error callback that does nothing with the error.
public final class IgnoreErrorFunction extends Lambda implements Function1 {
  public static final IgnoreErrorFunction INSTANCE = new IgnoreErrorFunction(1);
  @Override
  public final Object invoke(Object error) {
      // A non-ErrorInfo argument fails the cast with ClassCastException; null passes the cast and
      // then fails checkNotNullParameter.
      ErrorInfo errorInfo = (ErrorInfo) error;
      Intrinsics.checkNotNullParameter(errorInfo, "error");

      return Unit.INSTANCE;
  }
  public IgnoreErrorFunction(int i) {
      super(i);
  }
}
