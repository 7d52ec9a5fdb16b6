/*
 * Holds one shared composable lambda that wraps ButtonTextLambda.INSTANCE for use as button
 * content.
 */
package app.home.ui2;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ButtonStyleHolder {

    public static final Function3 buttonContent = ComposableLambdaKt.composableLambdaInstance(-845729187, false, ButtonTextLambda.INSTANCE);
}
