/*
 * Composable button content: inside the Button's RowScope it shows a string resource as bold
 * captionMedium text in opaque white, with a padded modifier. ButtonStyleHolder wraps the single
 * shared INSTANCE.
 */
package app.home.ui2;

import androidx.compose.foundation.layout.RowScope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.text.TextStyle;

import app.fendato.ComposeCalls;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import ui.theme.TextStyles;

public final class ButtonTextLambda extends Lambda implements Function3 {

    public static final ButtonTextLambda INSTANCE = new ButtonTextLambda(3);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope button = (RowScope) obj;
        Composer restart = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(button, "$this$Button");
        // Skips only when the flags masked with 81 equal 16 and the composer allows skipping; any
        // other combination reads and draws the label again.
        if ((intValue & 81) == 16 && restart.getSkipping()) {
            restart.skipToGroupEnd();
        } else {
            String publishAd = StringResources_androidKt.stringResource(2131886717, restart, 0);
            long offWhite = ColorKt.Color(0xFFFFFFFFL);
            // The color 0xFFFFFFFF goes to the text call as its own argument; this style copy only
            // changes the weight to bold.
            TextStyle smallOffWhite = ComposeCalls.copy(TextStyles.captionMedium, FontWeight.Companion.getBold());
            Modifier modifier = ComposeCalls.padding(Modifier.Companion, 0.0f, 8);
            ComposeCalls.text(publishAd, modifier, offWhite, smallOffWhite, restart, 432);
        }
        return Unit.INSTANCE;
    }

    public ButtonTextLambda(int arity) {
        super(arity);
    }
}
