/*
 * Packs three unrelated two-argument bodies into one class. The branch field picks the body, and
 * all three share five Object fields whose real types differ from body to body. Branch 0 hands the
 * fields to H_2.a with its slot argument. Branch 1 draws the car-search highlights screen in one
 * of three states read from state holders and the view model. Any other branch takes a flag and a
 * vendor id and decides whether to call handler.i with that id. The typed constructor always picks
 * branch 1; the untyped one takes any branch.
 */
package app.ui.typography;

import A.u0_2;

import P.f0_2;

import S.N0_2;
import S.g0_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.HorizontalAlignElement;

import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel;
import com.usercentrics.tcf.core.model.gvl.Vendor;

import ui.theme.TextStyles;
import ui.theme.ThemeColors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class HighlightsContentLambda extends Hd.m_2 implements Gd.e_2 {
    /**
     * Selects the body in h: 0 forwards to H_2.a, 1 draws the highlights screen, and every other
     * value runs the vendor check in the default case.
     */
    public final int branch;

    /**
     * Roles depend on branch. In the default branch, modifier holds the purpose-type String,
     * isLoading the uc.l handler, errorState the pc.d_2 vendor source, vendorsState the uc.d_2
     * restriction source and viewModel the pc.h_2 settings.
     */
    public final Object modifier;
    public final Object isLoading;
    public final Object errorState;
    public final Object vendorsState;
    public final Object viewModel;

    /**
     * Fixes branch to 1, so these typed arguments are only ever read by the highlights-screen
     * body.
     */
    public HighlightsContentLambda(u0_2 modifier, S.W_2 isLoading,
                                   S.W_2 errorState,
                                   S.W_2 vendorsState,
                                   CarSearchHighlightsViewModel model) {
        super(2);
        this.branch = 1;
        this.modifier = modifier;
        this.isLoading = isLoading;
        this.errorState = errorState;
        this.vendorsState = vendorsState;
        this.viewModel = model;
    }

    @Override
    public final Object h(Object arg1, Object arg2) {
        td.D_2 unit = td.D_2.a;
        Object viewModelRef = this.viewModel;
        Object vendorsRef = this.vendorsState;
        Object modifierRef = this.modifier;
        Object isLoadingRef = this.isLoading;
        Object errorRef = this.errorState;
        switch (this.branch) {
            case 0:
                S.p_2 slotComposer = (S.p_2) arg1;
                // The L call runs only when the low two bits of arg2 equal 2 and slotComposer.x()
                // holds; every other combination goes on to H_2.a.
                if ((((Number) arg2).intValue() & 3) == 2 && slotComposer.x()) {
                    slotComposer.L();
                } else {
                    app.search.state.L_2 stateHolder = (app.search.state.L_2) errorRef;
                    u0_2 modifier = (u0_2) modifierRef;
                    // Roles differ from branch 1 here: errorState goes in as the state holder and
                    // vendorsState as an e0.l, with a fixed final argument of 48.
                    H_2.a(stateHolder, (S.W_2) isLoadingRef, modifier, (e0.l) vendorsRef, (a0.a) viewModelRef, slotComposer, 48);
                }
                break;
            case 1:
                S.p_2 composer = (S.p_2) arg1;
                // The body renders when the masked bits of arg2 differ from 2 or composer.x() is
                // false; otherwise only composer.L() runs, in the outer else.
                if ((((Number) arg2).intValue() & 11) != 2 || !composer.x()) {
                    boolean loading = ((Boolean) ((S.W_2) isLoadingRef).getValue()).booleanValue();
                    e0.d_2 boxAlignment = e0.a.e;
                    e0.i baseModifier = e0.i.a;
                    // The three states are tested in a fixed order: loading first, then a non-null
                    // error string, then a non-empty list. With loading true and an error set,
                    // only the loading content is drawn.
                    if (loading) {
                        composer.R(1317432795);
                        FillElement fillElement = androidx.compose.foundation.layout.c_2.b;
                        B0.E_2 measurePolicy = D.k_2.e(boxAlignment, false);
                        // The key and local map are read before U(). The same open sequence (U,
                        // then l or d0, then the O setters) repeats before the error content, the
                        // list column and each item row.
                        int compositeKey = composer.P;
                        g0_2 localMap = composer.m();
                        e0.l materializedModifier = e0.m_2.d(composer, fillElement);
                        D0.j_2.i_2.getClass();
                        D0.n_2 nodeFactory = D0.i.b;
                        composer.U();
                        // composer.O chooses between creating the node with nodeFactory and
                        // calling d0(); both paths then set the same four values.
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.d0();
                        }
                        S.d_2.O(D0.i.e, composer, measurePolicy);
                        S.d_2.O(D0.i.d, composer, localMap);
                        D0.h_2 keyUpdater = D0.i.f;
                        // keyUpdater runs only when composer.O is true or Hd.l.a fails for
                        // composer.G() and compositeKey.
                        if (composer.O || !Hd.l.a(composer.G(), compositeKey)) {
                            j2.a.q(compositeKey, composer, compositeKey, keyUpdater);
                        }
                        S.d_2.O(D0.i.c, composer, materializedModifier);
                        composer.R(107438651);
                        P.E_2.a(null, 0L, 0.0f, 0L, 0, composer, 0);
                        // The p(false), p(true), p(false) trio mirrors, in reverse, the outer R,
                        // the node and the inner R opened above; keep them in step when adding
                        // content.
                        composer.p(false);
                        composer.p(true);
                        composer.p(false);
                    } else {
                        N0_2 errorHolder = (S.W_2) errorRef;
                        // A non-null error string is enough to show the error state, even an empty
                        // one.
                        if (((String) errorHolder.getValue()) != null) {
                            composer.R(1317433078);
                            FillElement fillElement = androidx.compose.foundation.layout.c_2.b;
                            B0.E_2 measurePolicy = D.k_2.e(boxAlignment, false);
                            int compositeKey = composer.P;
                            g0_2 localMap = composer.m();
                            e0.l materializedModifier = e0.m_2.d(composer, fillElement);
                            D0.j_2.i_2.getClass();
                            D0.n_2 nodeFactory = D0.i.b;
                            composer.U();
                            if (composer.O) {
                                composer.l(nodeFactory);
                            } else {
                                composer.d0();
                            }
                            S.d_2.O(D0.i.e, composer, measurePolicy);
                            S.d_2.O(D0.i.d, composer, localMap);
                            D0.h_2 keyUpdater = D0.i.f;
                            if (composer.O || !Hd.l.a(composer.G(), compositeKey)) {
                                j2.a.q(compositeKey, composer, compositeKey, keyUpdater);
                            }
                            S.d_2.O(D0.i.c, composer, materializedModifier);
                            composer.R(695543396);
                            // The value is read a second time here, so the fallback text covers a
                            // null on this read.
                            String message = (String) errorHolder.getValue();
                            if (message == null) {
                                message = "Unknown error";
                            }
                            // The message is drawn with color l0.u_2.g and no text style; the
                            // other arguments are left at their passed defaults.
                            f0_2.b(message, null, l0.u_2.g, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                            composer.p(false);
                            composer.p(true);
                            composer.p(false);
                        } else {
                            N0_2 itemsHolder = (S.W_2) vendorsRef;
                            Collection collection = (Collection) ((List) itemsHolder.getValue());
                            // A null or empty list falls to the last else, which opens and at once
                            // closes an R group, so nothing is drawn.
                            if (collection != null && !collection.isEmpty()) {
                                composer.R(1317433384);
                                e0.l fillWidth = androidx.compose.foundation.layout.c_2.a_2;
                                // The caller's modifierRef is joined to the full-width modifier
                                // through Jd.a.J, and the result is then padded by 16.
                                e0.l modifier2 = Jd.a.J(fillWidth, (u0_2) modifierRef);
                                float padding = 16;
                                e0.l paddedModifier = androidx.compose.foundation.layout.b_2.f(modifier2, padding);
                                D.b_2 defaultArrangement = D.g_2.a;
                                // Children of the outer column are spaced 24 apart. Item rows
                                // later use D.g_2.b instead.
                                D.d_2 spacedArrangement = new D.d_2(24);
                                e0.b_2 startAlignment = e0.a.L;
                                D.q_2 columnPolicy = D.o_2.a(spacedArrangement, startAlignment, composer, 6);
                                int compositeKey = composer.P;
                                g0_2 localMap = composer.m();
                                e0.l materializedModifier = e0.m_2.d(composer, paddedModifier);
                                D0.j_2.i_2.getClass();
                                D0.n_2 nodeFactory = D0.i.b;
                                composer.U();
                                if (composer.O) {
                                    composer.l(nodeFactory);
                                } else {
                                    composer.d0();
                                }
                                S.d_2.O(D0.i.e, composer, columnPolicy);
                                S.d_2.O(D0.i.d, composer, localMap);
                                D0.h_2 keyUpdater = D0.i.f;
                                if (composer.O || !Hd.l.a(composer.G(), compositeKey)) {
                                    j2.a.q(compositeKey, composer, compositeKey, keyUpdater);
                                }
                                S.d_2.O(D0.i.c, composer, materializedModifier);
                                composer.R(517065075);
                                e0.b_2 horizontalAlignment = e0.a.M;
                                // Draws a fixed element first, built from HorizontalAlignElement
                                // with e0.a.M, the values 120 and 4, color l0.u_2.b and shape
                                // I.e_2.a(2).
                                D.k_2.a(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.f(new HorizontalAlignElement(horizontalAlignment), 120), 4), l0.u_2.b, I.e_2.a(2)), composer, 0);
                                CarSearchHighlightsViewModel carSearchHighlightsViewModel = (CarSearchHighlightsViewModel) viewModelRef;
                                // Both view-model values g and h become the two format arguments
                                // of the string resource, with null replaced by "". For example, g
                                // = "Berlin" and h = null give {"Berlin", ""}.
                                String formatArg1 = (String) carSearchHighlightsViewModel.g.getValue();
                                if (formatArg1 == null) {
                                    formatArg1 = "";
                                }
                                String formatArg2 = (String) carSearchHighlightsViewModel.h.getValue();
                                String formattedText = g5.f_2.F(2131886190, new Object[]{formatArg1, formatArg2 != null ? formatArg2 : ""}, composer);
                                L0.C_2 textStyle = TextStyles.c;
                                long textColor = ThemeColors.a;
                                f0_2.b(formattedText, new HorizontalAlignElement(horizontalAlignment), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 384, 1572864, 65528);
                                float spacerHeight = 8;
                                // The 8-unit spacer after the title uses baseModifier, not the
                                // padded modifier, so it takes no width or padding from the
                                // column.
                                ud.A_2.b(composer, androidx.compose.foundation.layout.c_2.b(baseModifier, spacerHeight));
                                List itemList = (List) itemsHolder.getValue();
                                // The list is read again rather than reusing the checked
                                // collection; a null at this point just leaves the column with
                                // only its title.
                                if (itemList != null) {
                                    Iterator iterator = itemList.iterator();
                                    while (iterator.hasNext()) {
                                        U3.a item = (U3.a) iterator.next();
                                        // Each row fills the width and passes padding (16) as its
                                        // fourth value, together with the mask 7.
                                        e0.l itemModifier = androidx.compose.foundation.layout.b_2.i(fillWidth, 0.0f, 0.0f, 0.0f, padding, 7);
                                        D.q_2 itemPolicy = D.o_2.a(D.g_2.b, startAlignment, composer, 0);
                                        int itemCompositeKey = composer.P;
                                        g0_2 itemLocalMap = composer.m();
                                        e0.l itemMaterializedModifier = e0.m_2.d(composer, itemModifier);
                                        D0.j_2.i_2.getClass();
                                        D0.n_2 itemNodeFactory = D0.i.b;
                                        composer.U();
                                        if (composer.O) {
                                            composer.l(itemNodeFactory);
                                        } else {
                                            composer.d0();
                                        }
                                        S.d_2.O(D0.i.e, composer, itemPolicy);
                                        S.d_2.O(D0.i.d, composer, itemLocalMap);
                                        D0.h_2 itemKeyUpdater = D0.i.f;
                                        if (composer.O || !Hd.l.a(composer.G(), itemCompositeKey)) {
                                            j2.a.q(itemCompositeKey, composer, itemCompositeKey, itemKeyUpdater);
                                        }
                                        S.d_2.O(D0.i.c, composer, itemMaterializedModifier);
                                        composer.R(1063293599);
                                        // Each row shows item.b in style f and color a, then an
                                        // 8-unit spacer, then item.a in style g and color e.
                                        String label = item.b;
                                        L0.C_2 labelStyle = TextStyles.f;
                                        f0_2.b(label, null, ThemeColors.a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 384, 1572864, 65530);
                                        ud.A_2.b(composer, androidx.compose.foundation.layout.c_2.b(baseModifier, spacerHeight));
                                        L0.C_2 valueStyle = TextStyles.g;
                                        long valueColor = ThemeColors.e;
                                        f0_2.b(item.a, null, valueColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, composer, 384, 1572864, 65530);
                                        // Only two p calls close a row because it opens one R
                                        // group and one node, against three in the outer states.
                                        composer.p(false);
                                        composer.p(true);
                                    }
                                }
                                // Closes the inner R, the column node and the outer R, in that
                                // order.
                                composer.p(false);
                                composer.p(true);
                                composer.p(false);
                            } else {
                                // The empty-list state still opens and closes its own group, so
                                // each state leaves the same pairing behind.
                                composer.R(1317435723);
                                composer.p(false);
                            }
                        }
                    }
                    break;
                } else {
                    composer.L();
                }
                break;
            default:
                // arg1 must be a Boolean and arg2 a Number here; any other types throw
                // ClassCastException.
                boolean isSet = ((Boolean) arg1).booleanValue();
                int vendorId = ((Number) arg2).intValue();
                // A false flag skips every check, and handler.i is not called.
                if (isSet) {
                    pc.d_2 vendorSource = (pc.d_2) errorRef;
                    Map vendors = vendorSource.b;
                    Hd.l.c(vendors);
                    // Vendors are keyed by the decimal string of the id, so id 7 is looked up as
                    // "7".
                    Vendor vendor = (Vendor) vendors.get(String.valueOf(vendorId));
                    uc.l handler = (uc.l) isLoadingRef;
                    // An id with no vendor entry is passed to handler.i at once.
                    if (vendor == null) {
                        handler.i(vendorId);
                    } else {
                        String vendorValue = vendor.h;
                        // A non-null vendor.h for which Qd.p_2.m0 is false also sends the id to
                        // handler.i; a null h or one where m0 holds goes on to the purpose checks.
                        if (vendorValue != null && !Qd.p_2.m0(vendorValue)) {
                            handler.i(vendorId);
                        } else {
                            String purposeType = (String) modifierRef;
                            boolean isLegInt = Hd.l.a(purposeType, "legIntPurposes");
                            List extraIds = vendor.d;
                            List legIntIds = vendor.b;
                            List purposeIds = vendor.a_2;
                            // For the "legIntPurposes" type, a vendor with no purpose or leg-int
                            // ids but some vendor.d ids returns without calling the handler.
                            if (isLegInt && purposeIds.isEmpty() && legIntIds.isEmpty() && !((Collection) extraIds).isEmpty()) {
                                return unit;
                            }
                            // Restrictions are fetched for this id and used both by the rewrite
                            // below and by the settings check at the end.
                            ArrayList restrictions = ((uc.d_2) vendorsRef).b(Integer.valueOf(vendorId));
                            boolean legIntSelected = Hd.l.a(purposeType, "legIntPurposes");
                            List switchableIds = vendor.c;
                            // Only the "legIntPurposes" type rewrites the two working lists; for
                            // "purposes" and other types this block is skipped.
                            if (legIntSelected) {
                                ArrayList legIntCopy = ud.l.v0((Collection) legIntIds);
                                ArrayList purposeCopy = ud.l.v0((Collection) purposeIds);
                                Iterator<uc.c_2> restrictionIterator = restrictions.iterator();
                                while (restrictionIterator.hasNext()) {
                                    uc.c_2 restriction = restrictionIterator.next();
                                    // Ordinal 0 drops the restricted id from both lists. Ordinal 1
                                    // moves it from leg-int to purposes if it is in vendor.c.
                                    // Ordinal 2 moves it the other way. Other ordinals change
                                    // nothing. A restriction whose a is null keeps every entry.
                                    int restrictionOrdinal = restriction.b().ordinal();
                                    if (restrictionOrdinal != 0) {
                                        if (restrictionOrdinal != 1) {
                                            if (restrictionOrdinal == 2) {
                                                // Example: purposes [1,2], leg-int [3], vendor.c
                                                // [2], and an ordinal-2 restriction on 2 give
                                                // purposes [1] and leg-int [3,2]. If 2 were not in
                                                // vendor.c, it would simply be dropped.
                                                ArrayList keptPurposes = new ArrayList();
                                                for (Object entry : purposeCopy) {
                                                    int id = ((Number) entry).intValue();
                                                    Integer restrictedId = restriction.a;
                                                    if (restrictedId == null || id != restrictedId.intValue()) {
                                                        keptPurposes.add(entry);
                                                    } else if (switchableIds.contains(id)) {
                                                        legIntCopy.add(Integer.valueOf(id));
                                                    }
                                                }
                                                purposeCopy = ud.l.v0(keptPurposes);
                                            }
                                        } else {
                                            // Mirror of the ordinal-2 case: a restricted leg-int
                                            // id goes to purposes only if it is in vendor.c, and
                                            // is dropped otherwise.
                                            ArrayList keptLegInt = new ArrayList();
                                            for (Object entry : legIntCopy) {
                                                int id = ((Number) entry).intValue();
                                                Integer restrictedId = restriction.a;
                                                if (restrictedId == null || id != restrictedId.intValue()) {
                                                    keptLegInt.add(entry);
                                                } else if (switchableIds.contains(id)) {
                                                    purposeCopy.add(Integer.valueOf(id));
                                                }
                                            }
                                            legIntCopy = ud.l.v0(keptLegInt);
                                        }
                                    } else {
                                        // Ordinal 0 removes the id from purposes, then from
                                        // leg-int, without moving it anywhere.
                                        Iterable purposeIterable = (Iterable) purposeCopy;
                                        ArrayList keptPurposes = new ArrayList();
                                        for (Object entry : purposeIterable) {
                                            int id = ((Number) entry).intValue();
                                            Integer restrictedId = restriction.a;
                                            if (restrictedId == null || id != restrictedId.intValue()) {
                                                keptPurposes.add(entry);
                                            }
                                        }
                                        purposeCopy = ud.l.v0(keptPurposes);
                                        Iterable legIntIterable = (Iterable) legIntCopy;
                                        ArrayList keptLegInt = new ArrayList();
                                        for (Object entry : legIntIterable) {
                                            int id = ((Number) entry).intValue();
                                            Integer restrictedId = restriction.a;
                                            if (restrictedId == null || id != restrictedId.intValue()) {
                                                keptLegInt.add(entry);
                                            }
                                        }
                                        legIntCopy = ud.l.v0(keptLegInt);
                                    }
                                }
                                // These checks use the lists after all restrictions are applied.
                                // Both lists empty with vendor.d ids present ends without the
                                // handler; no leg-int ids left calls the handler.
                                if (purposeCopy.isEmpty() && legIntCopy.isEmpty() && !((Collection) extraIds).isEmpty()) {
                                    return unit;
                                }
                                if (legIntCopy.isEmpty()) {
                                    handler.i(vendorId);
                                    return unit;
                                }
                            }
                            // The size comes from the vendor's own lists, not the rewritten
                            // copies. Any type other than "purposes" or "legIntPurposes" gives -1
                            // and returns. For example, "purposes" with purposeIds [1] gives 1 and
                            // also returns.
                            int size = Hd.l.a(purposeType, "purposes") ? purposeIds.size() : Hd.l.a(purposeType, "legIntPurposes") ? legIntIds.size() : -1;
                            if (size != 0) {
                                return unit;
                            }
                            pc.h_2 settings = (pc.h_2) viewModelRef;
                            boolean optionEnabled = settings.c;
                            // The handler is called when settings.c is false, or when it is true
                            // and vendor.c is empty.
                            if (optionEnabled && switchableIds.isEmpty()) {
                                handler.i(vendorId);
                            } else if (!optionEnabled) {
                                handler.i(vendorId);
                            } else {
                                boolean found = false;
                                // Stops at the first restriction that is REQUIRE_CONSENT under
                                // "purposes" or REQUIRE_LI under "legIntPurposes".
                                for (int index = 0; index < restrictions.size() && !found; index++) {
                                    uc.f_2 restrictionType = ((uc.c_2) restrictions.get(index)).b();
                                    if (restrictionType != uc.f_2.REQUIRE_CONSENT || !Hd.l.a(purposeType, "purposes")) {
                                        if (restrictionType != uc.f_2.REQUIRE_LI || !Hd.l.a(purposeType, "legIntPurposes")) {
                                            continue;
                                        }
                                    }
                                    found = true;
                                }
                                // The id goes to handler.i only when no such matching restriction
                                // exists.
                                if (!found) {
                                    handler.i(vendorId);
                                }
                                return unit;
                            }
                            return unit;
                        }
                    }
                }
                break;
        }
        return unit;
    }

    /**
     * The parameter order here differs from the typed constructor (errorState first, branch last),
     * so callers must pass values in this order.
     */
    public HighlightsContentLambda(
            Object errorState,
            Object isLoading,
            Object modifier,
            Object vendorsState,
            Object viewModel,
            int branch) {
        super(2);
        this.branch = branch;
        this.errorState = errorState;
        this.isLoading = isLoading;
        this.modifier = modifier;
        this.vendorsState = vendorsState;
        this.viewModel = viewModel;
    }
}
