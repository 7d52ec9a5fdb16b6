/*
 * Composes one tile of a horizontal lazy list. It reads the label at the given index and looks up
 * a drawable whose name is built from prefix and either the position or the label. It then emits a
 * clickable white card with a border that holds a centered Column. With variant 1 the Column
 * stacks a 64 image (or grey placeholder) over the label; with variant 2 the tile is filled with a
 * cropped image (or grey box) with the label in white at the bottom; any other variant leaves the
 * Column empty.
 */
package app.home.ui2;

import app.ui.actions.MultiStepLambda;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import android.content.Context;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.TextJoiner;

import kotlin.text.StringsKt;

import ui.theme.ThemeColors;
import ui.theme.TextStyles;

public final class LazyItemContent extends Lambda implements Function4 {

    /**
     * Indexed with the lazy index, so it must hold at least as many entries as the count given to
     * items; otherwise get throws.
     */
    public final List items;
    public final boolean useRelativeName;
    public final String prefix;
    public final Context context;
    /**
     * Click callback; it is wrapped together with the tile's label in a remembered
     * MultiStepLambda.
     */
    public final Function1 itemContent;
    /**
     * Selects the tile layout: 1 and 2 have content, any other value yields an empty column.
     */
    public final int variant;

    public LazyItemContent(List list, boolean z10, String gridVideosPrefix, Context context, Function1 function1, int i10, int i11) {
        super(4);
        this.items = list;
        this.useRelativeName = z10;
        this.prefix = gridVideosPrefix;
        this.context = context;
        this.itemContent = function1;
        this.variant = i11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope c_2Var = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer p_2Var = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Flags are filled only for slots the caller left at 0: the scope gives 4 (changed) or 2,
        // the index gives 32 (changed) or 16.
        if ((intValue2 & 6) == 0) {
            intValue2 |= p_2Var.changed(c_2Var) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= p_2Var.changed(intValue) ? 32 : 16;
        }
        // 146 = 128 + 16 + 2, so the tile is skipped only when scope and index are both unchanged,
        // bit 128 is set, bit 0 is clear and the composer allows skipping; this return comes
        // before the group opened below.
        if ((intValue2 & 147) == 146 && p_2Var.getSkipping()) {
            p_2Var.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        String carName = (String) this.items.get(intValue);
        // Closed by the endReplaceGroup just before the final return, whichever inner path runs.
        p_2Var.startReplaceGroup(-1914532212);

        int i13 = intValue2 & 126;
        if ((intValue2 & 112) == 0) {
            i13 |= p_2Var.changed(intValue) ? 32 : 16;
        }

        // Adds the label's change state in the third slot: 256 if it changed, 128 if not.
        int i14 = i13 | (p_2Var.changed(carName) ? 256 : 128);
        if ((i14 & 5841) == 1168 && p_2Var.getSkipping()) {
            p_2Var.skipToGroupEnd();
        } else {
            // Drawable name is either the prefix plus the 1-based position or the prefix plus the item in snake case
            String resName;
            // Example: prefix "img_" at index 0 gives "img_1"; with the label "Big Van" it gives
            // "img_big_van". Only spaces are replaced, and Locale.ROOT keeps the lowercasing the
            // same on every device language.
            if (this.useRelativeName) {
                resName = this.prefix + (intValue + 1);
            } else {
                String lowercased = carName.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowercased, "toLowerCase(...)");
                resName = TextJoiner.append(this.prefix, StringsKt.replace(lowercased, " ", "_", false));
            }
            // getIdentifier returns 0 when no drawable of that name exists; both variants test for
            // 0 and then show a grey placeholder instead of an image.
            int identifier = this.context.getResources().getIdentifier(resName, "drawable", this.context.getPackageName());

            // Card chain order: shadow with a 4 rounded shape, size 112, white background, click
            // handler, then a border of width 1.
            Modifier e10 = ComposeCalls.size(ComposeCalls.shadow(Modifier.Companion, 1, ComposeCalls.roundedCornerShape(4.0f)), 112);
            long andSelCriList = ColorKt.Color(0xFFFFFFFFL);
            Modifier bg = ComposeCalls.background(e10, andSelCriList, ComposeCalls.roundedCornerShape(4.0f));

            Function1 itemClick = this.itemContent;
            // The click lambda is rebuilt only when the callback or the label changes; otherwise
            // the instance remembered in the last composition is reused.
            boolean changed = p_2Var.changed(itemClick) | p_2Var.changed(carName);
            Object rememberedValue = p_2Var.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new MultiStepLambda(itemClick, carName);
                p_2Var.updateRememberedValue(rememberedValue);
            }
            Modifier clicked = ComposeCalls.clickable(bg, (Function0) rememberedValue);

            long borderColor = ThemeColors.borderLight;
            Shape c10 = ComposeCalls.roundedCornerShape(4.0f);
            Modifier bordered = ComposeCalls.border(clicked, 1, borderColor, c10);

            // The outer Box centers its content; the following lines emit its node inline,
            // creating it on first insertion or reusing it, then setting measure policy, locals,
            // key hash and modifier, in that order, before any child.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int proceed2 = p_2Var.getCompoundKeyHash();
            CompositionLocalMap proceed4 = p_2Var.getCurrentCompositionLocalMap();
            Modifier modifierNode = ComposedModifierKt.materializeModifier(p_2Var, bordered);
            ComposeUiNode.Companion.getClass();
            Function0 proceed5 = ComposeUiNode.Companion.getConstructor();
            p_2Var.startReusableNode();
            if (p_2Var.getInserting()) {
                p_2Var.createNode(proceed5);
            } else {
                p_2Var.useNode();
            }
            Function2 proceed6 = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeCalls.set(p_2Var, measurePolicy, proceed6);
            Function2 proceed7 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeCalls.set(p_2Var, proceed4, proceed7);
            Function2 proceed8 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the stored value differs.
            if (p_2Var.getInserting() || !Intrinsics.areEqual(p_2Var.rememberedValue(), proceed2)) {
                ComposeCalls.set(p_2Var, proceed2, proceed8);
            }
            Function2 proceed9 = ComposeUiNode.Companion.getSetModifier();
            ComposeCalls.set(p_2Var, modifierNode, proceed9);
            p_2Var.startReplaceGroup(-1860574318);

            // Reused as the modifier of the Column, of the variant 2 Box, and of that Box's image
            // and placeholder.
            Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getCenter();
            Alignment.Horizontal horizontal = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, horizontal, p_2Var, 54);
            int i15 = p_2Var.getCompoundKeyHash();
            CompositionLocalMap columnLocals = p_2Var.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(p_2Var, fill);
            // Same emission steps as the outer Box, reusing its node constructor and setters.
            p_2Var.startReusableNode();
            if (p_2Var.getInserting()) {
                p_2Var.createNode(proceed5);
            } else {
                p_2Var.useNode();
            }
            ComposeCalls.set(p_2Var, columnPolicy, proceed6);
            ComposeCalls.set(p_2Var, columnLocals, proceed7);
            if (p_2Var.getInserting() || !Intrinsics.areEqual(p_2Var.rememberedValue(), i15)) {
                ComposeCalls.set(p_2Var, i15, proceed8);
            }
            ComposeCalls.set(p_2Var, columnModifier, proceed9);
            p_2Var.startReplaceGroup(-654580088);

            if (this.variant == 1) {
                p_2Var.startReplaceGroup(1309813198);
                // With a drawable, a 64 image clipped to a 4 rounded shape; without one, a grey
                // 0xFFCCCCCC box of the same size with corner 8. Both get padding arguments 0, 12,
                // 0, 0.
                if (identifier != 0) {
                    p_2Var.startReplaceGroup(1309813310);
                    Modifier carImageModifier = ComposeCalls.padding(ClipKt.clip(ComposeCalls.size(Modifier.Companion, 64), ComposeCalls.roundedCornerShape(4.0f)), 0.0f, 12, 0.0f, 0.0f);
                    // The content description is null, so the image carries no description for
                    // accessibility.
                    ImageKt.Image(PainterResources_androidKt.painterResource(identifier, p_2Var, 0), null, carImageModifier, null, null, 0.0f, null, p_2Var, 56, 120);
                    p_2Var.endReplaceGroup();
                } else {
                    p_2Var.startReplaceGroup(1309813806);
                    Modifier acvitiyModifier = ComposeCalls.padding(ComposeCalls.background(ComposeCalls.size(Modifier.Companion, 64), ColorKt.Color(0xFFCCCCCCL), ComposeCalls.roundedCornerShape(8)), 0.0f, 12, 0.0f, 0.0f);
                    BoxKt.Box(acvitiyModifier, p_2Var, 0);
                    p_2Var.endReplaceGroup();
                }
                SpacerKt.Spacer(ComposeCalls.height(Modifier.Companion, 4.0f), p_2Var, 0);
                TextStyle proceed15 = ComposeCalls.copy(TextStyles.captionMedium, ColorKt.Color(0xFF000000L), FontWeight.Companion.getW700());
                // HorizontalAlignElement centers the text in the Column; (i14 >> 6) & 14 moves the
                // label's change bit into the text call's first slot, so 128 becomes 2 (unchanged)
                // and 256 becomes 4 (changed).
                ComposeCalls.text(carName, ComposeCalls.padding(ComposeCalls.padding(Modifier.Companion, 8, 0.0f), 0.0f, 0.0f, 0.0f, 12).then(new HorizontalAlignElement(horizontal)), 3, proceed15, p_2Var, (i14 >> 6) & 14);
                p_2Var.endReplaceGroup();
            } else if (this.variant == 2) {
                p_2Var.startReplaceGroup(1309815056);
                // A nested Box aligned top-start, with a shadow, filling the Column and clipped to
                // corner 8, so the image and the label share one area.
                Modifier cragtone = ClipKt.clip(ComposeCalls.shadow(Modifier.Companion, 1, ComposeCalls.roundedCornerShape(4.0f)).then(fill), ComposeCalls.roundedCornerShape(8));
                MeasurePolicy c12 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int i16 = p_2Var.getCompoundKeyHash();
                CompositionLocalMap proceed17 = p_2Var.getCurrentCompositionLocalMap();
                Modifier imageModifiers = ComposedModifierKt.materializeModifier(p_2Var, cragtone);
                p_2Var.startReusableNode();
                if (p_2Var.getInserting()) {
                    p_2Var.createNode(proceed5);
                } else {
                    p_2Var.useNode();
                }
                ComposeCalls.set(p_2Var, c12, proceed6);
                ComposeCalls.set(p_2Var, proceed17, proceed7);
                if (p_2Var.getInserting() || !Intrinsics.areEqual(p_2Var.rememberedValue(), i16)) {
                    ComposeCalls.set(p_2Var, i16, proceed8);
                }
                ComposeCalls.set(p_2Var, imageModifiers, proceed9);
                BoxScopeInstance cragtonrows = BoxScopeInstance.INSTANCE;
                p_2Var.startReplaceGroup(195848082);
                if (identifier != 0) {
                    p_2Var.startReplaceGroup(1537077333);
                    ImageKt.Image(PainterResources_androidKt.painterResource(identifier, p_2Var, 0), null, fill, null, ContentScale.Companion.getCrop(), 0.0f, null, p_2Var, 25016, 104);
                    p_2Var.endReplaceGroup();
                } else {
                    p_2Var.startReplaceGroup(1537077754);
                    BoxKt.Box(ComposeCalls.background(fill, ColorKt.Color(0xFFCCCCCCL), ComposeCalls.roundedCornerShape(4.0f)), p_2Var, 0);
                    p_2Var.endReplaceGroup();
                }
                TextStyle proceed18 = ComposeCalls.copy(TextStyles.captionMedium, andSelCriList, FontWeight.Companion.getW700());
                Modifier d10 = cragtonrows.align(Modifier.Companion, Alignment.Companion.getBottomCenter());
                Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                Modifier nodeElement = d10.then(fillModifier);
                Modifier braodModifier = ComposeCalls.padding(nodeElement, 0.0f, 4.0f);
                // Emitted after the image, so the label is drawn on top of it at the bottom
                // center, full width, with padding arguments 0 and 4.
                ComposeCalls.text(carName, braodModifier, 3, proceed18, p_2Var, (i14 >> 6) & 14);
                // Closing order mirrors the opening: the content group, the nested Box node, then
                // the variant 2 group.
                p_2Var.endReplaceGroup();
                p_2Var.endNode();
                p_2Var.endReplaceGroup();
            } else {
                // For any other variant an empty group leaves the Column present but without
                // children.
                p_2Var.startReplaceGroup(1309817320);
                p_2Var.endReplaceGroup();
            }
            // Closes, in reverse order of opening, the Column's content group, the Column node,
            // the outer Box's content group and the outer Box node; each end must match a start
            // above.
            p_2Var.endReplaceGroup();
            p_2Var.endNode();
            p_2Var.endReplaceGroup();
            p_2Var.endNode();
        }
        // Closes the group opened after reading the label, on both the skip and the compose path.
        p_2Var.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
