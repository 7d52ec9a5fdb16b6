/*
 * Groups several unrelated static helpers. The duration helpers share one long encoding:
 * rawDuration keeps a nanosecond count with the low bit 0, makeInfinite a clamped millisecond
 * count with the low bit 1, and durationFromInt, durationFromUnits, millisToDuration and
 * parseIsoDuration pick one of the two by range, the parser reading each number through
 * parseLongSafely. adjustSiblingOffsets asks isClustered whether a node's sibling count is a row
 * or a column index. highlightsSection leads the composables, emitting highlightCard, which places
 * highlightBadge over it, or placeholderCard, while highlightsSummaryCard builds its own title and
 * subtitle. getImageLoader configures and keeps one shared loader.
 */
package carsearch.highlights;

import A1.p_2;

import A7.g_2;

import B0.D_2;
import B0.E_2;
import B0.V_2;

import D.H_2;
import D.J_2;
import D.q_2;

import D0.n_2;

import H6.B_2;

import Hd.l;

import J0.b_2;
import J0.o_2;
import J0.r_2;

import L0.TextStyle;

import P.G_2;
import P.f0_2;
import P.i;
import P.w_2;

import P0.FontWeight;

import Qd.h_2;

import S.N0_2;
import S.W_2;
import S.g0_2;
import S.k0_2;
import S.l0_2;

import Tc.f_2;

import U9.c_2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spanned;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.compose.foundation.layout.FillElement;

import car.HighlightedCar;

import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel;

import e0.m_2;

import highlight.HighlightDetails;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import kd.d_2;

import l0.Q_2;

import org.json.JSONArray;
import org.json.JSONObject;

import q6.e_2;

import summary.HighlightSummary;

import ui.theme.TextStyles;
import ui.theme.ThemeColors;

import ud.A_2;
import ud.t_2;
import ud.z_2;

/**
 * Library code of the merged EntryPoints (Compose accessibility collection info, kotlin.time
 * durations, RxJava scalar subscription, the inlined Universal Image Loader configuration) and its
 * highlights-card composables whose view-model fields and model classes are not in the sources,
 * moved here unchanged: nothing in the app calls them. Out of the build.
 */
public abstract class EntryPointsLibraryCopy {

    /**
     * Sets the collection item info of a node from its position among the items of its parent collection.
     */
    public static final void adjustSiblingOffsets(final p_2 info, final o_2 node) {
        // A node carrying r_2.g makes the call throw ClassCastException before its parent is even
        // looked up.
        if (node.i().a.get(r_2.g) != null) {
            throw new ClassCastException();
        }
        o_2 parent = node.j();
        if (parent == null) return;
        // Only a parent carrying r_2.e counts as a collection; under any other parent info is left
        // as it was.
        if (parent.i().a.get(r_2.e) != null) {
            b_2 range = (b_2) parent.i().a.get(r_2.f);
            // Nothing is set when either field of the parent's r_2.f value is negative.
            if (range != null && (range.a < 0 || range.b < 0)) {
                return;
            }
            // A node without r_2.y is not an item, so it gets no info even inside a collection.
            if (!node.i().a.containsKey(r_2.y)) {
                return;
            }
            // items gathers every child with r_2.y, in the order o_2.h returns them, and only
            // feeds the layout test below.
            ArrayList<o_2> items = new ArrayList<>();
            // The row index counts siblings carrying r_2.y whose c.u() is smaller than this
            // node's. For example, siblings at 3, 7 and 9 with this node at 9 give index 2.
            List children = o_2.h(parent, true, 4);
            // columnIndex stays 0 unless the items prove clustered.
            int columnIndex = 0;
            int rowIndex = 0;
            // Children without r_2.y neither raise the index nor join the layout test.
            for (Object child : children) {
                o_2 siblingNode = (o_2) child;
                if (siblingNode.i().a.containsKey(r_2.y)) {
                    items.add(siblingNode);
                    // The comparison is strict, so an item level with this node, and the node
                    // itself, is not counted.
                    if (siblingNode.c.u() < node.c.u()) {
                        rowIndex++;
                    }
                }
            }
            if (!items.isEmpty()) {
                // When the items spread more horizontally than vertically, the same count becomes
                // the column index and the row index becomes 0.
                boolean clustered = isClustered(items);
                if (clustered) {
                    columnIndex = rowIndex;
                    rowIndex = 0;
                }
                // A null selection value is sent as false.
                Object selected = node.i().a.get(r_2.y);
                // Both spans are 1 and the unused index is 0; with the siblings example above and
                // clustered items, this passes row 0 and column 2.
                info.k(A1.o_2.a((Boolean) (selected == null ? Boolean.FALSE : selected), rowIndex, 1, columnIndex, 1));
            }
        }
    }

    /**
     * For units that compare at or below SECONDS, the largest int, 2147483647 s, is about 2.1 ×
     * 10^18 ns. That is under the 4611686018426999999 bound, so no range check is needed. For
     * example, 3 SECONDS is stored as 6,000,000,000. Larger units go through the check in
     * durationFromUnits.
     */
    public static final long durationFromInt(int value, Rd.DurationUnit durationUnit) {
        l.f(durationUnit, "unit");
        // For example, 3 MINUTES compares above SECONDS, so it takes the range-checked path in
        // durationFromUnits.
        return durationUnit.compareTo(Rd.DurationUnit.SECONDS) <= 0 ? rawDuration(z_2.d(value, durationUnit, Rd.DurationUnit.NANOSECONDS)) : durationFromUnits(value, durationUnit);
    }

    /**
     * maxValue is the nanosecond bound expressed in the given unit. A value within ±maxValue is
     * stored exactly as nanoseconds. Anything outside it is converted to milliseconds, clamped to
     * ±4611686018427387903 and stored with the low bit set, so an overflow saturates instead of
     * wrapping.
     */
    public static final long durationFromUnits(long value, Rd.DurationUnit durationUnit) {
        l.f(durationUnit, "unit");
        Rd.DurationUnit nanoseconds = Rd.DurationUnit.NANOSECONDS;
        long maxValue = z_2.d(4611686018426999999L, nanoseconds, durationUnit);
        long minValue = -maxValue;
        if (minValue < maxValue) {
            long maxRemainder = maxValue % 1;
            if (maxRemainder < 0) {
                maxRemainder++;
            }
            long minRemainder = minValue % 1;
            if (minRemainder < 0) {
                minRemainder++;
            }
            long adjustment = (maxRemainder - minRemainder) % 1;
            if (adjustment < 0) {
                adjustment++;
            }
            maxValue -= adjustment;
        }
        // Both ends are inclusive, so a value exactly at either bound still takes the exact
        // nanosecond path.
        if (minValue <= value && value <= maxValue) {
            return rawDuration(z_2.d(value, durationUnit, nanoseconds));
        }
        Rd.DurationUnit milliseconds = Rd.DurationUnit.MILLISECONDS;
        l.f(milliseconds, "targetUnit");
        return makeInfinite(h9.l.s(milliseconds.a.convert(value, durationUnit.a), -4611686018427387903L, 4611686018427387903L));
    }

    /**
     * Wraps the simple name of obj's runtime class, without its package, so same-named classes in
     * different packages give equal names; a null obj throws NullPointerException.
     */
    public static g_2 fromSimpleName(final Object obj) {
        return new g_2(obj.getClass().getSimpleName());
    }

    /**
     * Returns false only when source is not a Callable, and then the caller must subscribe
     * normally. In every other case the subscriber has been served here: a throw goes to d_2.b, a
     * null value goes to d_2.a, and the method returns true.
     */
    public static boolean tryScalarSubscribe(De.a source, f_2 subscriber, Xc.c_2 mapper) {
        if (!(source instanceof Callable)) {
            return false;
        }
        Object value;
        try {
            // The source is called once, synchronously, on the caller's thread.
            value = ((Callable) source).call();
        } catch (Throwable th) {
            e_2.y(th);
            d_2.b(th, subscriber);
            return true;
        }
        // With a null value the mapper is never called; the subscriber goes to d_2.a instead.
        if (value == null) {
            d_2.a(subscriber);
            return true;
        }
        De.a mapped;
        try {
            // A mapper result that isn't a De.a fails the cast inside this try, so it also ends at
            // d_2.b.
            Object mappedValue = mapper.apply(value);
            Zc.a.a(mappedValue, "The mapper returned a null Publisher");
            mapped = (De.a) mappedValue;
        } catch (Throwable th) {
            e_2.y(th);
            d_2.b(th, subscriber);
            return true;
        }
        // A Callable result is read at once and delivered as one value through kd.e_2; any other
        // publisher is subscribed directly.
        if (mapped instanceof Callable) {
            Object scalar;
            try {
                // The mapped Callable is called once here, and its throw or null takes the same
                // two routes as the source's.
                scalar = ((Callable) mapped).call();
            } catch (Throwable th) {
                e_2.y(th);
                d_2.b(th, subscriber);
                return true;
            }
            if (scalar == null) {
                d_2.a(subscriber);
                return true;
            }
            subscriber.g(new kd.e_2(subscriber, scalar));
        } else {
            // Any other publisher gets the same subscriber object, so from here the subscription
            // is entirely its own.
            mapped.a(subscriber);
        }
        return true;
    }

    /**
     * Reads the model's details, summaries, make and model names as state, derives a title and a
     * subtitle from them, and hands both, with hasSummaries and the two callbacks, to the card
     * content lambda; onSecondaryClick is only forwarded, never called here.
     */
    public static final void highlightsSummaryCard(final CarSearchHighlightsViewModel model, final C3.j_2 onClick, final C3.j_2 onSecondaryClick, S.p_2 composer, final int changed) {
        composer.S(360176204);
        // All four fields are read before any branch, so every branch below works from the same
        // state objects.
        N0_2 detailsState = S.d_2.t(model.details, composer);
        W_2 summariesState = S.d_2.t(model.summaries, composer);
        N0_2 makeNameState = S.d_2.t(model.makeName, composer);
        N0_2 modelNameState = S.d_2.t(model.modelName, composer);
        Collection summaries = (List) summariesState.getValue();
        String subtitle = "";
        // title is assigned on each of the three branches, so Java accepts its later use.
        String title;
        // Title rule: non-empty summaries use string 2131886190 with make and model. No summaries
        // but existing details use string 2131886266. With neither, the title is empty. A missing
        // make or model shows as an empty string.
        if (summaries != null && !summaries.isEmpty() || (HighlightDetails) detailsState.getValue() == null) {
            // Reached also when details are null, so this inner test then chooses between the
            // summaries title and the empty title.
            Collection currentSummaries = (List) summariesState.getValue();
            if (currentSummaries != null && !currentSummaries.isEmpty()) {
                // Every R(key) opens a group that the matching p(false) on the same branch closes.
                // Each branch has its own key, so each keeps separate slots, and an unclosed group
                // would shift every later slot.
                composer.R(800838670);
                String makeName = (String) makeNameState.getValue();
                String makeText = makeName == null ? "" : makeName;
                String modelName = (String) modelNameState.getValue();
                // Make and model fill the string's two format arguments in that order; the details
                // branch below does the same.
                title = g5.f_2.F(2131886190, new Object[]{makeText, modelName == null ? "" : modelName}, composer);
                composer.p(false);
            } else {
                composer.R(-943799829);
                composer.p(false);
                title = "";
            }
        } else {
            composer.R(800838480);
            String makeName = (String) makeNameState.getValue();
            String makeText = makeName == null ? "" : makeName;
            String modelName = (String) modelNameState.getValue();
            title = g5.f_2.F(2131886266, new Object[]{makeText, modelName == null ? "" : modelName}, composer);
            composer.p(false);
        }
        // Subtitle priority is the first summary's title, then the first line of details.text,
        // then string 2131886154 if that left no text. With neither summaries nor details, the
        // subtitle stays empty.
        composer.R(800838869);
        Collection currentSummaries = (List) summariesState.getValue();
        if (currentSummaries != null && !currentSummaries.isEmpty()) {
            List summaryList = (List) summariesState.getValue();
            if (summaryList != null) {
                // Only the first summary is used; a null first entry leaves subtitle at its
                // initial value.
                HighlightSummary firstSummary = (HighlightSummary) ud.l.a0(summaryList);
                if (firstSummary != null) {
                    subtitle = firstSummary.title;
                }
            }
        } else if ((HighlightDetails) detailsState.getValue() != null) {
            HighlightDetails details = (HighlightDetails) detailsState.getValue();
            if (details != null) {
                subtitle = details.text;
                // Only the first line of the text is shown.
                int lineEnd = h_2.A0(subtitle, "\n", 0, false, 6);
                // For example, a details text of two lines keeps only its first; a single-line
                // text is kept whole.
                if (lineEnd != -1) {
                    subtitle = subtitle.substring(0, lineEnd);
                    l.e(subtitle, "substring(...)");
                }
            } else {
                // The check above read details once already; this covers a second read that
                // returns null, which then gets the fallback string.
                subtitle = null;
            }
            // The fallback exists only in the details branch; in the summaries branch a null
            // summary title is passed on as it is.
            if (subtitle == null) {
                subtitle = g5.f_2.E(2131886154, composer);
            }
        }
        composer.p(false);
        Collection latestSummaries = (List) summariesState.getValue();
        // The content lambda captures title, subtitle, hasSummaries, both callbacks, changed and
        // the summaries state from this pass.
        boolean hasSummaries = !(latestSummaries == null || latestSummaries.isEmpty());
        FillElement fillWidth = androidx.compose.foundation.layout.c_2.a_2;
        X4.h_2.g(0.0f, 1573254, 58, l0.u_2.f, 0L, null, composer, a0.b_2.b(-618804088, new Y3.a(title, subtitle, hasSummaries, onClick, changed, onSecondaryClick, summariesState), composer), fillWidth, null);
        // r() may return null; only a non-null scope receives the arguments captured for this
        // call.
        k0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new V_2(model, onClick, onSecondaryClick, changed, 3);
        }
    }

    /**
     * This function has no arguments, so changed == 0 together with a skippable composer is enough
     * to skip.
     */
    public static final void placeholderCard(int changed, S.p_2 composer) {
        composer.S(5448047);
        if (changed == 0 && composer.x()) {
            composer.L();
        } else {
            i colors = G_2.f(l0.u_2.f, composer);
            I.d_2 shape = I.e_2.a(10);
            long borderColor = l0.u_2.b(0.3f, l0.u_2.d);
            A.z_2 border = new A.z_2(1, new Q_2(borderColor));
            G_2.b(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.b_2.f(e0.i.a, 16), 150), shape, colors, null, border, b4.d_2.a, composer, 221190, 8);
        }
        k0_2 scope = composer.r();
        if (scope != null) {
            // highlightBadge stores the same Z3.c_2 class with 2 in place of 1.
            scope.d = new Z3.c_2(changed, 1);
        }
    }

    /**
     * Compares its three arguments with the remembered ones and, unless all are equal and the
     * composer allows a skip, emits a box holding the card and then the badge.
     */
    public static final void highlightCard(final HighlightedCar highlightedCar, final HighlightDetails details, final C3.j_2 onClick, S.p_2 composer, int changed) {
        int dirty;
        composer.S(-652410594);
        // A slot that is still 0 in changed is filled here. Comparing with the remembered argument
        // gives 4 (different) or 2 (same), placed in that parameter's slot.
        if ((changed & 14) == 0) {
            dirty = changed | (composer.f(highlightedCar) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Later slots are tested on changed, not on dirty, so filling the first slot cannot hide
        // them.
        if ((changed & 112) == 0) {
            dirty |= composer.f(details) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        // Each parameter owns a slot of changed: 14 for the first, 112 for the second, 896 for the
        // third. The test (dirty & 731) == 146 holds only when every slot reads 2 (2 + 16 + 128)
        // and bit 0 is clear, meaning all three arguments compared equal. Only then, and only if
        // the composer allows it, is the body skipped.
        if ((dirty & 731) == 146 && composer.x()) {
            composer.L();
        } else {
            // If only details changed, its slot reads 32 and dirty is 2 + 32 + 128 = 162; 162 &
            // 731 is 130, not 146, so the body runs and reaches here.
            e0.i modifier = e0.i.a;
            e0.l boxModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.a_2, 0.0f, 8, 1);
            E_2 boxPolicy = D.k_2.e(e0.a.a, false);
            // boxHash is read before the node is started, and below it is written to the node only
            // when inserting or when it differs from composer.G().
            int boxHash = composer.P;
            g0_2 boxLocals = composer.m();
            e0.l materializedModifier = m_2.d(composer, boxModifier);
            D0.j_2.i_2.getClass();
            n_2 nodeFactory = D0.i.b;
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            S.d_2.O(D0.i.e, composer, boxPolicy);
            S.d_2.O(D0.i.d, composer, boxLocals);
            D0.h_2 setCompositeKeyHash = D0.i.f;
            if (composer.O || !l.a(composer.G(), boxHash)) {
                j2.a.q(boxHash, composer, boxHash, setCompositeKeyHash);
            }
            S.d_2.O(D0.i.c, composer, materializedModifier);
            composer.R(-2093479260);
            i colors = G_2.f(l0.u_2.f, composer);
            I.d_2 shape = I.e_2.a(12);
            long startColorValue = l0.p_2.c(4287289839L);
            l0.u_2 startColor = new l0.u_2(startColorValue);
            long endColorValue = l0.p_2.c(4278291127L);
            l0.E_2 gradient = H6.E_2.s(ud.m_2.J(new l0.u_2[]{startColor, new l0.u_2(endColorValue)}));
            A.z_2 border = new A.z_2(2, gradient);
            // The content lambda gets dirty, not changed, so inside the card it sees the
            // comparisons already made here.
            G_2.b(androidx.compose.foundation.layout.b_2.i(modifier, 0.0f, 10, 0.0f, 0.0f, 13), shape, colors, null, border, a0.b_2.b(-664013802, new b4.j_2(onClick, dirty, highlightedCar, details), composer), composer, 221190, 8);
            // The badge is emitted after the card in the same box, so it is drawn on top of the
            // card. The card's top padding of 10 leaves room for the badge's -4 vertical offset.
            highlightBadge(0, composer);
            composer.p(false);
            composer.p(true);
        }
        k0_2 scope = composer.r();
        if (scope != null) {
            // changed, not dirty, is kept for the restart, so a restarted call makes its own
            // comparisons again.
            scope.d = new V_2(highlightedCar, details, onClick, changed, 10);
        }
    }

    /**
     * Takes no data arguments, so with changed 0 it may be skipped whole; otherwise it emits a
     * row, offset by 12 and -4, holding one upper-cased string resource.
     */
    public static final void highlightBadge(int changed, S.p_2 composer) {
        composer.S(52770845);
        if (changed == 0 && composer.x()) {
            composer.L();
        } else {
            e0.i modifier = e0.i.a;
            e0.l offsetModifier = androidx.compose.foundation.layout.b_2.d(modifier, 12, -4);
            J_2 rowPolicy = H_2.a(D.g_2.a, e0.a.J, composer, 0);
            int rowHash = composer.P;
            g0_2 rowLocals = composer.m();
            e0.l rowModifier = m_2.d(composer, offsetModifier);
            D0.j_2.i_2.getClass();
            n_2 nodeFactory = D0.i.b;
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            S.d_2.O(D0.i.e, composer, rowPolicy);
            S.d_2.O(D0.i.d, composer, rowLocals);
            D0.h_2 setCompositeKeyHash = D0.i.f;
            if (composer.O || !l.a(composer.G(), rowHash)) {
                j2.a.q(rowHash, composer, rowHash, setCompositeKeyHash);
            }
            S.d_2.O(D0.i.c, composer, rowModifier);
            composer.R(-387247231);
            // Locale.ROOT keeps the upper-casing the same whatever the device language is.
            String badgeText = g5.f_2.E(2131886670, composer).toUpperCase(Locale.ROOT);
            l.e(badgeText, "toUpperCase(...)");
            TextStyle badgeStyle = TextStyles.badge;
            FontWeight fontWeight = FontWeight.g;
            long textColor = l0.u_2.f;
            // radius is used twice: for the clip shape and as the value after 8 in the padding
            // call that wraps the text.
            float radius = 4;
            e0.l clippedModifier = g5.f_2.g(modifier, I.e_2.a(radius));
            long startColorValue = l0.p_2.c(4285846251L);
            l0.u_2 startColor = new l0.u_2(startColorValue);
            long endColorValue = l0.p_2.c(4278890460L);
            f0_2.b(badgeText, androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.a.a(clippedModifier, H6.E_2.s(ud.m_2.J(new l0.u_2[]{startColor, new l0.u_2(endColorValue)}))), 8, radius), textColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, badgeStyle, composer, 196992, 0, 65496);
            A_2.b(composer, j2.a.z());
            composer.p(false);
            composer.p(true);
        }
        k0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new Z3.c_2(changed, 2);
        }
    }

    /**
     * Emits one row holding the icon, a gap, then a column with the label text followed by the
     * value text.
     */
    public static final void iconInfoRow(int iconRes, int labelRes, String value, S.p_2 composer, int changed) {
        l.f(value, "value");
        composer.S(373630543);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = changed | (composer.d(iconRes) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.d(labelRes) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer.f(value) ? 256 : 128;
        }
        if ((dirty & 731) == 146 && composer.x()) {
            composer.L();
        } else {
            e0.c_2 verticalAlignment = e0.a.J;
            e0.i modifier = e0.i.a;
            J_2 rowPolicy = H_2.a(D.g_2.a, verticalAlignment, composer, 48);
            int rowHash = composer.P;
            g0_2 rowLocals = composer.m();
            e0.l rowModifier = m_2.d(composer, modifier);
            D0.j_2.i_2.getClass();
            // nodeFactory is taken once and used again for the nested column.
            n_2 nodeFactory = D0.i.b;
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            // The four setters are kept in locals so the nested column reuses them in the same
            // order as the row.
            D0.h_2 setMeasurePolicy = D0.i.e;
            S.d_2.O(setMeasurePolicy, composer, rowPolicy);
            D0.h_2 setLocals = D0.i.d;
            S.d_2.O(setLocals, composer, rowLocals);
            D0.h_2 setCompositeKeyHash = D0.i.f;
            if (composer.O || !l.a(composer.G(), rowHash)) {
                j2.a.q(rowHash, composer, rowHash, setCompositeKeyHash);
            }
            D0.h_2 setModifier = D0.i.c;
            S.d_2.O(setModifier, composer, rowModifier);
            composer.R(1295844459);
            // dirty & 14 passes the iconRes slot on to the painter lookup.
            H7.b_2.a(d5.l.D(iconRes, composer, dirty & 14), androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.b_2.i(modifier, 0.0f, 4, 0.0f, 0.0f, 13), 24), null, null, 0.0f, null, composer, 440, 120);
            A_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, 8));
            // The column opens while the row is still open, so its groups must close before the
            // row's.
            q_2 columnPolicy = D.o_2.a(D.g_2.b, e0.a.L, composer, 0);
            int columnHash = composer.P;
            g0_2 columnLocals = composer.m();
            e0.l columnModifier = m_2.d(composer, modifier);
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            S.d_2.O(setMeasurePolicy, composer, columnPolicy);
            S.d_2.O(setLocals, composer, columnLocals);
            if (composer.O || !l.a(composer.G(), columnHash)) {
                j2.a.q(columnHash, composer, columnHash, setCompositeKeyHash);
            }
            S.d_2.O(setModifier, composer, columnModifier);
            composer.R(-504287435);
            // Both texts share bodyStyle and textColor; only value gets FontWeight.h. For the
            // value text, an unchanged value leaves 128 in dirty and 128 >> 6 & 14 is 2, so it
            // gets 2 | 0x30000.
            String label = g5.f_2.E(labelRes, composer);
            TextStyle bodyStyle = TextStyles.body;
            long textColor = ThemeColors.textPrimary;
            f0_2.b(label, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
            // dirty >> 6 & 14 moves the slot for value (bits 7 to 9) into the first-parameter slot
            // of this text, so the text reuses the comparison already made.
            f0_2.b(value, null, textColor, 0L, null, FontWeight.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, dirty >> 6 & 14 | 0x30000, 0, 65498);
            // The column's closing pair comes first, then the row's, the reverse of the opening
            // order.
            composer.p(false);
            composer.p(true);
            composer.p(false);
            composer.p(true);
        }
        k0_2 scope = composer.r();
        if (scope != null) {
            // b4.k_2 keeps all three arguments and changed, so a restart repeats the comparisons.
            scope.d = new b4.k_2(iconRes, labelRes, changed, value);
        }
    }

    /**
     * Reads six model fields and, once a car is present, emits the title, the subtitle and either
     * highlightCard or placeholderCard inside a padded column.
     */
    public static final void highlightsSection(final CarSearchHighlightsViewModel model, final C3.j_2 onClick, S.p_2 composer, int changed) {
        composer.S(933769338);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = changed | (composer.f(model) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The same slot fill as for model, written as one expression for onClick with 32 or 16;
        // with changed 0 and both arguments unchanged, dirtyWithClick is 2 + 16 = 18, the skip
        // value.
        int dirtyWithClick = (changed & 112) == 0 ? dirty | (composer.h(onClick) ? 32 : 16) : dirty;
        // This is the two-parameter form of the skip test: 91 covers the first two slots and bit
        // 0, and 18 is 2 + 16.
        if ((dirtyWithClick & 91) == 18 && composer.x()) {
            composer.L();
        } else {
            // All six fields are read on every pass that runs the body, even when nothing is
            // emitted below.
            N0_2 loadingState = S.d_2.t(model.isLoading, composer);
            N0_2 errorState = S.d_2.t(model.errorMessage, composer);
            N0_2 makeNameState = S.d_2.t(model.makeName, composer);
            N0_2 modelNameState = S.d_2.t(model.modelName, composer);
            N0_2 highlightedCarState = S.d_2.t(model.highlightedCar, composer);
            N0_2 detailsState = S.d_2.t(model.details, composer);
            // Nothing is emitted while highlightedCar is null; the column, title and card appear
            // only once it is set.
            if ((HighlightedCar) highlightedCarState.getValue() != null) {
                e0.i modifier = e0.i.a;
                e0.l paddedModifier = androidx.compose.foundation.layout.b_2.f(modifier, 16);
                q_2 columnPolicy = D.o_2.a(D.g_2.b, e0.a.L, composer, 0);
                int columnHash = composer.P;
                g0_2 columnLocals = composer.m();
                e0.l columnModifier = m_2.d(composer, paddedModifier);
                D0.j_2.i_2.getClass();
                n_2 nodeFactory = D0.i.b;
                composer.U();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.d0();
                }
                S.d_2.O(D0.i.e, composer, columnPolicy);
                S.d_2.O(D0.i.d, composer, columnLocals);
                D0.h_2 setCompositeKeyHash = D0.i.f;
                if (composer.O || !l.a(composer.G(), columnHash)) {
                    j2.a.q(columnHash, composer, columnHash, setCompositeKeyHash);
                }
                S.d_2.O(D0.i.c, composer, columnModifier);
                composer.R(1785520267);
                String makeName = (String) makeNameState.getValue();
                // A missing make or model shows as "-", so a make "X" with no model gives "X -".
                String makeText = makeName == null ? "-" : makeName;
                String modelName = (String) modelNameState.getValue();
                String title = c1.a.l(makeText, " ", modelName != null ? modelName : "-");
                TextStyle titleStyle = TextStyles.title;
                long textColor = ThemeColors.textPrimary;
                f0_2.b(title, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530);
                String subtitle = g5.f_2.E(2131886669, composer);
                TextStyle subtitleStyle = TextStyles.subtitle;
                FontWeight fontWeight = FontWeight.g;
                f0_2.b(subtitle, androidx.compose.foundation.layout.b_2.i(modifier, 0.0f, 0.0f, 0.0f, 8, 7), textColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 196656, 0, 65496);
                // The real card needs loading to be finished and no error message; otherwise the
                // placeholder card takes its place.
                if (!((Boolean) loadingState.getValue()) && (String) errorState.getValue() == null) {
                    // isLoading must hold a non-null Boolean, since the test above unboxes it; for
                    // example, false with no error message reaches here, and any error message
                    // goes to the placeholder instead.
                    composer.R(608471189);
                    // For example, an unchanged onClick leaves 16 in its slot, shifted to 128;
                    // with 72 added highlightCard receives 200, and 200 & 731 is 200, never 146.
                    HighlightedCar highlightedCar = (HighlightedCar) highlightedCarState.getValue();
                    l.c(highlightedCar);
                    // Shifting left by 3 moves onClick's slot in dirtyWithClick (bits 4 to 6) into
                    // the 896 slot that highlightCard reads for its third parameter. The 72 makes
                    // the first two slots non-zero, so highlightCard does not compare those
                    // arguments itself and never takes its skip branch when called from here.
                    highlightCard(highlightedCar, (HighlightDetails) detailsState.getValue(), onClick, composer, dirtyWithClick << 3 & 896 | 72);
                    composer.p(false);
                } else {
                    composer.R(608471094);
                    // 0 lets placeholderCard skip whenever composer.x() allows it, since it has no
                    // arguments to compare.
                    placeholderCard(0, composer);
                    composer.p(false);
                }
                composer.p(false);
                composer.p(true);
            }
        }
        k0_2 scope = composer.r();
        if (scope != null) {
            // A.A_2 keeps model, onClick and changed; the scope is set even on passes that emitted
            // nothing.
            scope.d = new A.A_2(model, onClick, changed, 10);
        }
    }

    /**
     * Accepts an optional sign, then P, then day components before an optional T and hour, minute
     * and second components after it, such as "-P1DT2H30M" or "PT1.5S". Year, month and week
     * components are rejected.
     */
    public static final long parseIsoDuration(final String str) {
        int length = str.length();
        // An empty string fails here, before the first character is read.
        if (length == 0) {
            throw new IllegalArgumentException("The string is empty");
        }
        int durationInit = Rd.a.d;
        char firstChar = str.charAt(0);
        // index becomes 1 only when a sign is present; the minus is applied after all components
        // are summed.
        int index = (firstChar == '+' || firstChar == '-') ? 1 : 0;
        boolean isNegative = index > 0 && h_2.Q0(str, '-');
        // A lone sign, as in "-", fails here with "No components".
        if (length <= index) {
            throw new IllegalArgumentException("No components");
        }
        // P must follow the optional sign directly and is case-sensitive, so "p1D" or "1D" fails
        // here.
        if (str.charAt(index) != 'P') {
            throw new IllegalArgumentException();
        }
        index++;
        // A bare "P" or "-P" has nothing after the letter and fails.
        if (index == length) {
            throw new IllegalArgumentException();
        }
        // previousUnit starts null, so the first component's unit is never compared.
        Rd.DurationUnit previousUnit = null;
        boolean isTimeComponent = false;
        long result = 0;
        // For "P1DT2H" the loop reads 1 with D, then the T, then 2 with H.
        while (index < length) {
            if (str.charAt(index) == 'T') {
                // A second T, or a T as the last character, is rejected.
                if (isTimeComponent || ++index == length) {
                    throw new IllegalArgumentException();
                }
                // After the T only a value may follow, so "PTT" fails at the second T through the
                // check above.
                isTimeComponent = true;
                continue;
            }
            int valueEnd;
            // The value runs over digits and the characters +, - and . up to the first other
            // character, which must be the unit. For example, "PT12H" gives value "12" and unit H.
            for (valueEnd = index; valueEnd < str.length(); valueEnd++) {
                char valueChar = str.charAt(valueEnd);
                if (!new Nd.c_2('0', '9').a(valueChar) && !h_2.s0("+-.", valueChar)) {
                    break;
                }
            }
            // Signs and dots anywhere in the run are kept, so "1-2" is taken whole and later fails
            // to parse as a long.
            String valueText = str.substring(index, valueEnd);
            l.e(valueText, "substring(...)");
            // An empty run means a letter stood where a value was due, as in "PD".
            if (valueText.length() == 0) {
                throw new IllegalArgumentException();
            }
            int unitIndex = valueText.length() + index;
            // A value that reaches the end of the string has no unit, as in "PT5".
            if (unitIndex < 0 || unitIndex > h_2.w0(str)) {
                throw new IllegalArgumentException("Missing unit for value ".concat(valueText));
            }
            char unitChar = str.charAt(unitIndex);
            index = unitIndex + 1;
            Rd.DurationUnit unit;
            // Before the T only D is accepted and after it only H, M or S, so "P1H" fails here.
            if (!isTimeComponent) {
                if (unitChar != 'D') {
                    throw new IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: " + unitChar);
                }
                unit = Rd.DurationUnit.DAYS;
            } else if (unitChar == 'H') {
                unit = Rd.DurationUnit.HOURS;
            } else if (unitChar == 'M') {
                unit = Rd.DurationUnit.MINUTES;
            } else {
                if (unitChar != 'S') {
                    throw new IllegalArgumentException("Invalid duration ISO time unit: " + unitChar);
                }
                unit = Rd.DurationUnit.SECONDS;
            }
            // Units must strictly decrease from one component to the next, so a repeated unit as
            // in "PT1M2M" also fails.
            if (previousUnit != null && previousUnit.compareTo(unit) <= 0) {
                throw new IllegalArgumentException("Unexpected order of duration components");
            }
            int dotIndex = h_2.z0(valueText, '.', 0, false, 6);
            // Only seconds take a fraction, and only with a digit before the dot. "1.5H" or ".5S"
            // reaches Long.parseLong and throws NumberFormatException.
            if (unit == Rd.DurationUnit.SECONDS && dotIndex > 0) {
                String wholePart = valueText.substring(0, dotIndex);
                l.e(wholePart, "substring(...)");
                // The whole part takes the same route as any other component, so a huge
                // whole-second count still ends in the millisecond form.
                long withWhole = Rd.a.e(result, durationFromUnits(parseLongSafely(wholePart), unit));
                // fractionPart keeps the dot, so "1.25" splits into 1 s and ".25", which parses as
                // 0.25 s, or 250,000,000 ns.
                String fractionPart = valueText.substring(dotIndex);
                l.e(fractionPart, "substring(...)");
                // Double.parseDouble accepts the leading dot, so ".25" parses, while "1.2.3"
                // leaves ".2.3" and throws NumberFormatException.
                double fraction = Double.parseDouble(fractionPart);
                double nanos = z_2.c(fraction, unit, Rd.DurationUnit.NANOSECONDS);
                if (Double.isNaN(nanos)) {
                    throw new IllegalArgumentException("Duration value cannot be NaN.");
                }
                // For "PT1.25S" the fraction rounds to 250,000,000 ns, well inside the exact
                // range, so both it and the whole second take the exact nanosecond form.
                long roundedNanos = Jd.a.E(nanos);
                long maxNanos = 4611686018426999999L;
                if (-4611686018426999999L < 4611686018426999999L) {
                    long maxRemainder = 4611686018426999999L % 1;
                    if (maxRemainder < 0) {
                        maxRemainder++;
                    }
                    long minRemainder = -4611686018426999999L % 1;
                    if (minRemainder < 0) {
                        minRemainder++;
                    }
                    long adjustment = (maxRemainder - minRemainder) % 1;
                    if (adjustment < 0) {
                        adjustment++;
                    }
                    maxNanos = 4611686018426999999L - adjustment;
                }
                // The fraction is added as nanoseconds when the rounded value fits the exact
                // range; otherwise it is added as milliseconds.
                result = Rd.a.e(withWhole,
                        -4611686018426999999L <= roundedNanos && roundedNanos <= maxNanos ? rawDuration(roundedNanos)
                        : millisToDuration(Jd.a.E(z_2.c(fraction, unit, Rd.DurationUnit.MILLISECONDS))));
            } else {
                // Every component without a fraction, including whole seconds and any value with a
                // dot in another unit, goes through parseLongSafely here.
                result = Rd.a.e(result, durationFromUnits(parseLongSafely(valueText), unit));
            }
            previousUnit = unit;
        }
        // For example, an exact value of 20 (10 ns) becomes -20, and a flagged 11 (5 ms) becomes
        // -10 + 1 = -9.
        if (isNegative) {
            // Negate the value while keeping the unit flag in the lowest bit.
            result = (-(result >> 1) << 1) + ((int) result & 1);
            int durationJvmInit = Rd.b_2.a;
        }
        return result;
    }

    /**
     * Returns true when the summed distances between neighbouring items are wider horizontally than vertically.
     */
    public static final boolean isClustered(ArrayList list) {
        int size = list.size();
        // With fewer than two items no distance can be measured, and the result is true.
        if (size < 2) {
            return true;
        }
        List deltas;
        if (list.size() != 0 && list.size() != 1) {
            ArrayList distances = new ArrayList<>();
            deltas = distances;
            // Distances are taken between neighbours in list order, not between each item and its
            // nearest one, so reordering the list can change the result.
            Object previous = list.get(0);
            int lastIndex = ud.m_2.I(list);
            int index = 0;
            while (index < lastIndex) {
                index++;
                Object current = list.get(index);
                o_2 currentNode = (o_2) current;
                o_2 previousNode = (o_2) previous;
                // Absolute differences are used, so a step left counts the same as a step right.
                long distance = X4.o_2.b(Math.abs(k0.c_2.d(previousNode.e().a()) - k0.c_2.d(currentNode.e().a())),
                        Math.abs(k0.c_2.e(previousNode.e().a()) - k0.c_2.e(currentNode.e().a())));
                distances.add(new k0.c_2(distance));
                previous = current;
            }
        } else {
            deltas = t_2.a_2;
        }
        long total;
        if (deltas.size() == 1) {
            total = ((k0.c_2) ud.l.Z(deltas)).a;
        } else {
            if (deltas.isEmpty()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            Object sum = ud.l.Z(deltas);
            int lastIndex = ud.m_2.I(deltas);
            if (1 <= lastIndex) {
                int index = 1;
                while (true) {
                    long next = ((k0.c_2) deltas.get(index)).a;
                    sum = new k0.c_2(k0.c_2.i(((k0.c_2) sum).a, next));
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
            total = ((k0.c_2) sum).a;
        }
        float totalX = k0.c_2.d(total);
        // For example, items at (0,0), (100,0) and (200,5) give totals of 200 horizontally and 5
        // vertically, so the result is true. A tie returns false.
        return k0.c_2.e(total) < totalX;
    }

    /**
     * Shifts left one bit and sets the lowest bit to 1; 5 becomes 11. Callers pass millisecond
     * counts clamped to ±4611686018427387903 (2^62 - 1), the widest value whose doubled form plus
     * one still fits in a long.
     */
    public static final long makeInfinite(long value) {
        int durationInit = Rd.a.d;
        int durationJvmInit = Rd.b_2.a;
        // Negative inputs keep their sign: -5 becomes -9, still with the low bit 1.
        return (value << 1) + 1;
    }

    /**
     * Values within ±4611686018426 ms are stored as nanoseconds: 4611686018426 × 1,000,000 =
     * 4611686018426000000, still under the 4611686018426999999 bound that rawDuration needs. For
     * example, 1500 ms becomes 1,500,000,000 ns, stored as 3,000,000,000. Larger values are
     * clamped and kept in milliseconds.
     */
    public static final long millisToDuration(long millis) {
        long maxMillis = 4611686018426L;
        if (-4611686018426L < 4611686018426L) {
            long maxRemainder = 4611686018426L % 1;
            if (maxRemainder < 0) {
                maxRemainder++;
            }
            long minRemainder = -4611686018426L % 1;
            if (minRemainder < 0) {
                minRemainder++;
            }
            long adjustment = (maxRemainder - minRemainder) % 1;
            if (adjustment < 0) {
                adjustment++;
            }
            maxMillis = 4611686018426L - adjustment;
        }
        // For example, 4611686018427 ms is one past the limit, so it goes to makeInfinite within
        // the clamp bounds and is stored as 9223372036855.
        return (-4611686018426L > millis || millis > maxMillis) ? makeInfinite(h9.l.s(millis, -4611686018427387903L, 4611686018427387903L)) : rawDuration(millis * 1000000);
    }

    /**
     * Stores a nanosecond count shifted left one bit, so the lowest bit is 0; 5 becomes 10.
     * Callers keep the count within ±4611686018426999999, so the shift can't overflow a long.
     */
    public static final long rawDuration(long value) {
        int durationInit = Rd.a.d;
        int durationJvmInit = Rd.b_2.a;
        // Negative counts shift the same way: -5 becomes -10, with the low bit 0.
        return value << 1;
    }

    /**
     * Assigned only in getImageLoader and never cleared, so after the first call it holds the
     * loader for the life of the process.
     */
    private static c_2 imageLoader;

    /**
     * Built once from the first caller's application context; while imageLoader is set, later
     * calls return it and ignore their context.
     */
    public static c_2 getImageLoader(Context context) {
        if (imageLoader == null) {
            U9.b_2 optionsBuilder = new U9.b_2();
            optionsBuilder.b = true;
            optionsBuilder.c = true;
            optionsBuilder.a = 2131099680;
            U9.b_2 options = new U9.b_2(optionsBuilder);
            U9.d_2 configBuilder = new U9.d_2();
            configBuilder.b = null;
            configBuilder.c = null;
            configBuilder.d = false;
            configBuilder.e = false;
            configBuilder.f = 0;
            configBuilder.g = 0L;
            configBuilder.h = 0;
            configBuilder.i = null;
            configBuilder.j = null;
            configBuilder.k = null;
            configBuilder.l = null;
            configBuilder.n = null;
            // The builder keeps the application context, not the one passed in, so an activity
            // given here is not held by the configuration.
            Context applicationContext = context.getApplicationContext();
            configBuilder.a = applicationContext;
            configBuilder.n = options;
            if (configBuilder.j != null) {
                e_2.r(5, null, "diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
            }
            // 10485760 bytes is 10 MiB; the disk cache is also capped at 400 files.
            configBuilder.g = 10485760;
            l0_2 memoryCache = new l0_2(2);
            if (configBuilder.f != 0) {
                e_2.r(5, null, "memoryCache() and memoryCacheSize() calls overlap each other");
            }
            configBuilder.i = memoryCache;
            e_2.r(5, null, "memoryCache() and memoryCacheSize() calls overlap each other");
            configBuilder.f = 1048576;
            if (configBuilder.i != null) {
                e_2.r(5, null, "memoryCache() and memoryCacheSize() calls overlap each other");
            }
            // This is 5 % of the maximum heap, so a 512 MiB heap gives about 25.6 MiB.
            configBuilder.f = (int) (5 / 100.0f * Runtime.getRuntime().maxMemory());
            if (configBuilder.j != null) {
                e_2.r(5, null, "diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
            }
            // Both the 10485760-byte size and the 400-file count are positive, so the sized disk
            // cache is tried first below.
            configBuilder.h = 400;
            if (configBuilder.b == null) {
                configBuilder.b = U4.h_2.d(3, 3, 1);
            } else {
                configBuilder.d = true;
            }
            if (configBuilder.c == null) {
                configBuilder.c = U4.h_2.d(3, 3, 1);
            } else {
                configBuilder.e = true;
            }
            // j was set to null above and nothing fills it before this test, so a disk cache is
            // always built here.
            if (configBuilder.j == null) {
                if (configBuilder.k == null) {
                    configBuilder.k = new B_2(9);
                }
                B_2 fileNameGenerator = configBuilder.k;
                long diskCacheSize = configBuilder.g;
                int diskCacheFileCount = configBuilder.h;
                // The reserve directory comes from t5.b_2.q with false and the main one from the
                // same call with true, each moving into a "uil-images" subfolder when that can be
                // made.
                File cacheDirectory = t5.b_2.q(applicationContext, false);
                File file = new File(cacheDirectory, "uil-images");
                // If the "uil-images" folder can't be created, the base cache directory is used
                // instead.
                File reserveDirectory = (file.exists() || file.mkdir()) ? file : cacheDirectory;
                O9.a diskCache = null;
                if (diskCacheSize > 0 || diskCacheFileCount > 0) {
                    File cacheDirectory2 = t5.b_2.q(applicationContext, true);
                    File file3 = new File(cacheDirectory2, "uil-images");
                    if (file3.exists() || file3.mkdir()) {
                        cacheDirectory2 = file3;
                    }
                    // If Q9.d_2 throws IOException, the error goes to e_2.f, diskCache stays null
                    // and the P9.a fallback below is used.
                    try {
                        diskCache = new Q9.d_2(cacheDirectory2, reserveDirectory, fileNameGenerator, diskCacheSize, diskCacheFileCount);
                    } catch (IOException e) {
                        e_2.f(e);
                    }
                }
                if (diskCache == null) {
                    diskCache = new P9.a(t5.b_2.q(applicationContext, true), reserveDirectory, fileNameGenerator);
                }
                configBuilder.j = diskCache;
            }
            // i already holds the l0_2 instance set above, so this sizing block does not run in
            // this method.
            if (configBuilder.i == null) {
                int memoryCacheSize = configBuilder.f;
                if (memoryCacheSize == 0) {
                    ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService("activity");
                    int memoryClass = activityManager.getMemoryClass();
                    // 1048576 is ApplicationInfo.FLAG_LARGE_HEAP, and such apps size from
                    // getLargeMemoryClass(). For example, a memory class of 256 gives 256 ×
                    // 1048576 / 8 bytes, or 32 MiB.
                    if ((applicationContext.getApplicationInfo().flags & 1048576) != 0) {
                        memoryClass = activityManager.getLargeMemoryClass();
                    }
                    memoryCacheSize = (memoryClass * 1048576) / 8;
                }
                configBuilder.i = new T9.a(memoryCacheSize);
            }
            if (configBuilder.l == null) {
                configBuilder.l = new Z9.a(applicationContext, 0);
            }
            if (configBuilder.m == null) {
                configBuilder.m = new B_2(14);
            }
            // n already holds options from above, so this default is not built here.
            if (configBuilder.n == null) {
                U9.b_2 defaultOptionsBuilder = new U9.b_2();
                configBuilder.n = new U9.b_2(defaultOptionsBuilder);
            }
            U9.e_2 configuration = new U9.e_2(configBuilder);
            // The shared c_2.e instance is created under the class lock, with a second null check
            // so only one thread builds it.
            if (c_2.e == null) {
                synchronized (c_2.class) {
                    if (c_2.e == null) {
                        c_2 loader = new c_2(0);
                        loader.d = new H6.E_2(19);
                        c_2.e = loader;
                    }
                }
            }
            // The configuration reaches the shared instance only on the first call, since
            // imageLoader is non-null afterwards.
            imageLoader = c_2.e;
            imageLoader.n(configuration);
        }
        return imageLoader;
    }

    /**
     * Parses a long, clamping all-digit values that are too long to fit to the minimum or maximum value.
     */
    public static final long parseLongSafely(String str) {
        int length = str.length();
        int start;
        // start lets one leading sign pass without counting toward the 16 digits, so "+" followed
        // by 16 digits still takes the normal path, and short input such as "42" or "-7" simply
        // parses to 42 or -7.
        if (length > 0 && h_2.s0("+-", str.charAt(0))) {
            start = 1;
        } else {
            start = 0;
        }
        // A string of up to 16 digits always fits a long, because 9999999999999999 <
        // Long.MAX_VALUE. A longer all-digit string is clamped to Long.MIN_VALUE with a leading
        // '-' and to Long.MAX_VALUE otherwise, even when it would fit. For the day to second units
        // parsed here, such values lie beyond the exact range anyway.
        if (length - start > 16) {
            // The loop returns a clamp once the scanned characters are all digits; the first
            // non-digit ends it early.
            Nd.e_2 indices = new Nd.g_2(start, h_2.w0(str), 1);
            if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                Nd.f_2 iterator = indices.iterator();
                int index;
                do {
                    if (!iterator.c) {
                        // For example, "-99999999999999999" gives Long.MIN_VALUE and
                        // "+12345678901234567" gives Long.MAX_VALUE.
                        return str.charAt(0) == '-' ? Long.MIN_VALUE : Long.MAX_VALUE;
                    }
                    index = iterator.a();
                } while (new Nd.c_2('0', '9').a(str.charAt(index)));
                // A non-digit in a long string sends it to Long.parseLong, which throws
                // NumberFormatException.
                return Long.parseLong(Qd.p_2.r0(str, "+", false) ? h_2.u0(1, str) : str);
            }
            return str.charAt(0) == '-' ? Long.MIN_VALUE : Long.MAX_VALUE;
        }
        // Empty input or a lone sign also reaches Long.parseLong and throws NumberFormatException.
        return Long.parseLong(Qd.p_2.r0(str, "+", false) ? h_2.u0(1, str) : str);
    }
}
