/*
 * Renders one entry of a lazy list as a clickable label chip. It reads the label at the given
 * index from labels and wraps it in a centered Box whose modifier chain runs through the
 * ComposeCalls helpers shadow, background, clickable and border. Inside the Box it puts bold black
 * captionMedium text. A click runs a MultiStepLambda built from onClick and the label; that lambda
 * is remembered in the composition and rebuilt only when either of the two changes.
 */
package app.home.ui2;

import app.ui.actions.MultiStepLambda;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.theme.ThemeColors;
import ui.theme.TextStyles;

public final class BorderedItemContent extends Lambda implements Function4 {
    /**
     * Indexed directly with the lazy index, so it must have an entry for every index the list asks
     * for; get throws otherwise.
     */
    public final List labels;
    public final FilterSelectionCallback onClick;

    public BorderedItemContent(List list, FilterSelectionCallback filterSelectionCallback, int flags) {
        super(4);
        this.labels = list;
        this.onClick = filterSelectionCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope c_2Var = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer p_2Var = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Fills the scope and index slots of the change flags only when the caller left them at 0:
        // 4 or 32 mean changed, 2 or 16 unchanged.
        if ((intValue2 & 6) == 0) {
            intValue2 |= p_2Var.changed(c_2Var) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= p_2Var.changed(intValue) ? 32 : 16;
        }
        // 146 is 128 + 16 + 2, so the chip is skipped only when scope and index are both reported
        // unchanged, bit 128 is set, bit 0 is clear and the composer allows skipping. Example: a
        // new index sets 32 instead of 16, the masked value lacks 16 and the chip is composed
        // again.
        if ((intValue2 & 147) == 146 && p_2Var.getSkipping()) {
            p_2Var.skipToGroupEnd();
        } else {
            String text2 = (String) this.labels.get(intValue);
            // Must be closed by the endReplaceGroup after the node on both inner paths, or the
            // composer's group structure no longer matches.
            p_2Var.startReplaceGroup(924877668);
            int i10 = (intValue2 & 14) | (p_2Var.changed(text2) ? 32 : 16);
            if ((i10 & 721) == 144 && p_2Var.getSkipping()) {
                p_2Var.skipToGroupEnd();
            } else {
                Modifier.Companion i_2Var = Modifier.Companion;
                Modifier t10 = ComposeCalls.background(ComposeCalls.shadow(i_2Var, 1, ComposeCalls.roundedCornerShape(4.0f)), ColorKt.Color(0xFFFFFFFFL), ComposeCalls.roundedCornerShape(4.0f));
                FilterSelectionCallback clicked = this.onClick;
                boolean changed2 = p_2Var.changed(clicked) | p_2Var.changed(text2);
                Object rememberedValue = p_2Var.rememberedValue();
                if (changed2 || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new MultiStepLambda(clicked, 17, text2);
                    p_2Var.updateRememberedValue(rememberedValue);
                }
                Modifier clickable = ComposeCalls.clickable(t10, (Function0) rememberedValue);
                long j10 = ThemeColors.borderLight;
                Shape c10 = ComposeCalls.roundedCornerShape(4.0f);
                Modifier applied = ComposeCalls.border(clickable, (float) 0.5d, j10, c10);
                MeasurePolicy c11 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int i11 = p_2Var.getCompoundKeyHash();
                CompositionLocalMap o10 = p_2Var.getCurrentCompositionLocalMap();
                Modifier u10 = ComposedModifierKt.materializeModifier(p_2Var, applied);
                ComposeUiNode.Companion.getClass();
                Function0 n_2Var = ComposeUiNode.Companion.getConstructor();
                // Inline Box emission: start a reusable node, create it on first insertion or
                // reuse the existing one, then set measure policy, composition locals, key hash
                // and modifier before any child; endNode below closes it.
                p_2Var.startReusableNode();
                if (p_2Var.getInserting()) {
                    p_2Var.createNode(n_2Var);
                } else {
                    p_2Var.useNode();
                }
                Function2 h_2Var = ComposeUiNode.Companion.getSetMeasurePolicy();
                ComposeCalls.set(p_2Var, c11, h_2Var);
                Function2 h_2Var2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                ComposeCalls.set(p_2Var, o10, h_2Var2);
                Function2 h_2Var3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written only on insertion or when the stored value differs from
                // the current one.
                if (p_2Var.getInserting() || !Intrinsics.areEqual(p_2Var.rememberedValue(), i11)) {
                    ComposeCalls.set(p_2Var, i11, h_2Var3);
                }
                Function2 h_2Var4 = ComposeUiNode.Companion.getSetModifier();
                ComposeCalls.set(p_2Var, u10, h_2Var4);
                p_2Var.startReplaceGroup(1010050078);
                Modifier m10 = ComposeCalls.padding(i_2Var, 16, 12);
                TextStyle textStyle = ComposeCalls.copy(TextStyles.captionMedium, ColorKt.Color(0xFF000000L), FontWeight.Companion.getW700());
                // ((i10 >> 3) & 14) moves the label's change bit into the text call's
                // first-parameter slot, so 16 becomes 2 (unchanged) and 32 becomes 4 (changed); 48
                // is OR-ed on for the second slot.
                ComposeCalls.text(text2, m10, 3, textStyle, p_2Var, ((i10 >> 3) & 14) | 48);
                p_2Var.endReplaceGroup();
                p_2Var.endNode();
            }
            p_2Var.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }

}
