/*
 * Compose BasicText (Text) and the scrollable-container constraints check, as R8 merged them into
 * app.support.ApiClient. Nothing in the app calls them, and they can't be mended from Java: they
 * use Compose members that are internal, private or name-mangled for value classes
 * (EmptyMeasurePolicy, the TextStringSimpleElement constructor, Constraints.getMaxHeight-impl).
 * Kept out of the build (README, "Left out of the build").
 */
package app.support;

import base.Orientation;
import platform.CompositionLocals;
import runtime.CompositionLocalMap;
import runtime.NodeUpdater;
import runtime.RestartScope;
import runtime.SlotComposer;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringElement;
import androidx.compose.foundation.text.modifiers.TextStringSimpleElement;
import modifier.ComposedModifiers;
import modifier.Modifier;
import modifier.ModifierCompanion;
import function.UnaryFunction;
import helpers.Messages;
import checks.Equality;
import text.AnnotatedString;
import text.TextStyle;
import graphics.ColorProducer;
import font.FontFamilyResolver;
import node.NodeFactory;
import node.NodeProperties;
import node.NodeSetter;
import basictext.EmptyMeasurePolicy;
import basictext.TextRestartBlock;
import unit.ConstraintsUtil;
import selection.SelectionLocals;

/**
 * Holds static functions only. Text follows the composer's group protocol, so its start and end
 * calls must stay paired.
 */
public final class BasicTextCopy {
    /**
     * Integer.MAX_VALUE as the maximum size stands for an unbounded constraint. Only the scroll
     * axis is checked, so a vertical scroller may still have an unbounded width.
     */
    public static final void checkScrollConstraints(long constraints, Orientation orientation) {
        // Any orientation other than Vertical is checked on width. Example: a vertical scroller
        // measured with maxHeight Integer.MAX_VALUE throws. The same constraints with a horizontal
        // orientation pass unless maxWidth is also Integer.MAX_VALUE.
        if (orientation == Orientation.Vertical) {
            if (ConstraintsUtil.maxHeight(constraints) == Integer.MAX_VALUE) {
                throw new IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
            }
        } else if (ConstraintsUtil.maxWidth(constraints) == Integer.MAX_VALUE) {
            throw new IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
        }
    }

    /**
     * Emits a text layout node. It uses an annotated-string element when onTextLayout is given and
     * a plain string element otherwise.
     */
    public static final void Text(String text, Modifier modifier, TextStyle style, UnaryFunction onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, ColorProducer color, SlotComposer composer, int changed, int defaults) {
        // The restart group opened here closes at endRestartGroup below, and every branch,
        // including the skip, must reach that call.
        composer.startRestartGroup(-1186827822);
        // Each parameter takes a bit pair in the dirty flags: changed or unchanged since the last composition
        int dirty;
        // A zero pair means the caller gave no verdict, so the composer compares text itself,
        // giving 4 when it changed and 2 when it did not. Starting dirty from changed keeps every
        // pair the caller supplied for the later parameters.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Each later parameter sits three bits higher: modifier uses 16 and 32, style 128 and 256,
        // and so on up to minLines at 0x400000 and 0x800000.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(style) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // The lambda is compared by reference with changedRef, while the int and boolean
            // parameters use their typed overloads.
            dirty |= composer.changedRef(onTextLayout) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInt(overflow) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedBoolean(softWrap) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInt(maxLines) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInt(minLines) ? 8388608 : 4194304;
        }
        // Bit 0x100 of defaults marks color as defaulted. Its pair is then forced to 0x6000000 so
        // it never blocks skipping, and the value passed in is replaced by null before use.
        int colorDefault = defaults & 0x100;
        ColorProducer colorValue;
        if (colorDefault != 0) {
            dirty |= 0x6000000;
            colorValue = color;
        } else if ((0x6000000 & changed) == 0) {
            colorValue = color;
            dirty |= composer.changedRef(color) ? 67108864 : 33554432;
        } else {
            colorValue = color;
        }
        // The mask 0x2492493 keeps bit 0 and the "unchanged" bit of every parameter's pair (2, 16,
        // 128, ... 0x2000000). 38347922 is 0x2492492, so the body is skipped only when every
        // parameter reads unchanged, bit 0 is clear and the composer also reports that it may
        // skip.
        if ((dirty & 0x2492493) == 38347922 && composer.getSkipping()) {
            // Skipping leaves the existing node and its modifier as they were. The restart block
            // is still set below.
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            if (colorDefault != 0) {
                // A defaulted color reaches the text elements as null, and the restart block below
                // then captures this null rather than the argument.
                colorValue = null;
            }
            // Both line limits must be positive, and minLines may not exceed maxLines. Breaking
            // either rule throws IllegalArgumentException during composition, for example minLines
            // 3 with maxLines 2.
            if (minLines <= 0 || maxLines <= 0) {
                String message = "both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero";
                throw new IllegalArgumentException(message.toString());
            }
            if (minLines > maxLines) {
                String message = Messages.concatRange(minLines, maxLines, "minLines ", " must be less than or equal to maxLines ");
                throw new IllegalArgumentException(message.toString());
            }
            if (composer.consume(SelectionLocals.localRegistrar) != null) {
                throw new ClassCastException();
            }
            composer.startReplaceableGroup(-1588686502);
            composer.endGroup(false);
            Modifier textModifier;
            // The two branches use different replaceable group keys, so switching between a null
            // and a non-null onTextLayout replaces the group instead of reusing the other
            // element's slots.
            if (onTextLayout != null) {
                composer.startReplaceableGroup(-1588564052);
                Modifier layer = androidx.compose.ui.graphics.a.b(modifier, 0.0F, 0.0F, 0.0F, 0.0F, null, false, 131071);
                // Only the annotated element takes onTextLayout, so the plain text is wrapped with
                // the other arguments null.
                AnnotatedString annotatedString = new AnnotatedString(text, null, null, null);
                // Both branches read the font resolver from the composition locals while the group
                // is composed.
                FontFamilyResolver resolver = (FontFamilyResolver) composer.consume(CompositionLocals.fontFamilyResolver);
                TextAnnotatedStringElement element = new TextAnnotatedStringElement(annotatedString, style, resolver, onTextLayout, overflow, softWrap, maxLines, minLines, colorValue);
                // Chaining the companion adds nothing. The order places the text element after the
                // caller's modifier and the layer.
                textModifier = layer.then(companion).then(element);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-1587866335);
                textModifier = androidx.compose.ui.graphics.a.b(modifier, 0.0F, 0.0F, 0.0F, 0.0F, null, false, 131071)
                        .then(new TextStringSimpleElement(text, style, (FontFamilyResolver) composer.consume(CompositionLocals.fontFamilyResolver), overflow, softWrap, maxLines, minLines, colorValue));
                composer.endGroup(false);
            }
            EmptyMeasurePolicy measurePolicy = EmptyMeasurePolicy.INSTANCE;
            // The key hash is read before the node group opens and is written to the node further
            // down.
            int keyHash = composer.compoundKeyHash;
            // Composed modifiers in the chain are resolved against this composer before the node
            // receives them.
            Modifier materialized = ComposedModifiers.materialize(composer, textModifier);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            NodeFactory nodeFactory = NodeProperties.constructor;
            // This opens the node group that endGroup(true) closes. Between the two, the node is
            // created or reused and then updated.
            composer.startReusableNode();
            // On first composition a new layout node is created. On recomposition the existing
            // node is reused, and only the setters below update it.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // All three values are set on every pass that is not skipped, using the values built
            // above.
            NodeUpdater.set(NodeProperties.setMeasurePolicy, composer, measurePolicy);
            NodeUpdater.set(NodeProperties.setCompositionLocalMap, composer, localMap);
            NodeUpdater.set(NodeProperties.setModifier, composer, materialized);
            NodeSetter setKeyHash = NodeProperties.setCompositeKeyHash;
            // The compound key hash is written only on insertion or when it differs from the
            // remembered value, which avoids a redundant node update on each recomposition.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                Messages.reconcileNode(keyHash, composer, keyHash, setKeyHash);
            }
            composer.endGroup(true);
        }
        // A null scope means nothing can restart this call. Otherwise the block captures every
        // argument and flag, so a later recomposition reruns Text with the same inputs.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // changed and defaults are stored as received rather than as dirty, so the rerun
            // computes its own flags again.
            restartScope.block = new TextRestartBlock(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, colorValue, changed, defaults);
        }
    }
}
