package app.home.ui2;

import app.filter.BrandModelFilter;
import app.filter.MultiSelectCriteria;
import app.filter.SingleChoiceFilter;
import app.home.sections.TextFormatter;
import app.ui.actions.ActionHolder;
import app.ui.actions.ActionLambda;

import Hd.m_2;
import Hd.s_2;
import Hd.u_2;
import Hd.w_2;

import S.d_2;
import S.p_2;

import bits.BitSequence;

import encoding.BitEncoder;
import encoding.BitEncoderCompanion;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import td.Unit;

/**
 * Two lambdas share this class, chosen by kind: 0 recomposes FilterSection with the captured
 * filters, 1 handles one symbol while wrapping a bit sequence into rows.
 */
public final class WrapLayoutLambda extends m_2 implements Gd.e_2 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int flag;
    public final Serializable serializedHolder;
    public final Serializable sink;

    public WrapLayoutLambda(BrandModelFilter first, MultiSelectCriteria second, MultiSelectCriteria third, SingleChoiceFilter fourth, ActionHolder serializedLambda, ActionLambda onModelChanged, int flags) {
        super(2);
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.serializedHolder = serializedLambda;
        this.sink = onModelChanged;
        this.flag = flags;
    }
    public WrapLayoutLambda(w_2 first, s_2 second, BitSequence third, u_2 fourth, int flags, w_2 serializedList, ArrayList wrappedRows) {
        super(2);
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flags;
        this.serializedHolder = serializedList;
        this.sink = wrappedRows;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                p_2 p_2Var = (p_2) obj;
                ((Number) obj2).intValue();
                // Sets the lowest bit of the captured change flags before passing them back to
                // FilterSection on recomposition.
                int R = d_2.R(flag | 1);
                ActionHolder serializedLambda = (ActionHolder) serializedHolder;
                ActionLambda onModelChanged = (ActionLambda) sink;
                BrandModelFilter first = (BrandModelFilter) this.first;
                MultiSelectCriteria second = (MultiSelectCriteria) this.second;
                MultiSelectCriteria third = (MultiSelectCriteria) this.third;
                SingleChoiceFilter fourth = (SingleChoiceFilter) this.fourth;
                TextFormatter.FilterSection(first, second, third, fourth, serializedLambda, onModelChanged, p_2Var, R);
                return Unit.a;
            }
            default: {
                boolean isModel = ((Boolean) obj).booleanValue();
                int index = ((Number) obj2).intValue();
                w_2 builder = (w_2) first;
                BitEncoder.Companion.getClass();
                // Every call appends one symbol to the shared string builder, whether or not a
                // line break follows.
                builder.a = ((String) builder.a) + BitEncoderCompanion.symbolFor(isModel);
                BitSequence indices = (BitSequence) third;
                // A new line is only needed for long sequences that have not used up the width yet
                boolean b10 = false;
                // Wrapping only applies to sequences longer than 45 entries while the accumulated
                // width is still below flag.
                if (indices.length > 45) {
                    u_2 currentWidth = (u_2) fourth;
                    if (currentWidth.a < flag) {
                        b10 = true;
                    }
                }
                s_2 needNextLine = (s_2) second;
                // Publishes the decision through the shared boolean holder so the caller can read
                // it after each call.
                needNextLine.a = b10;
                if (b10 && isModel) {
                    // If the next index is also set, the index is only recorded when the current
                    // line is empty, and the width grows by 17.
                    if (indices.get(index + 1)) {
                        w_2 currentLine = (w_2) serializedHolder;
                        if(((List) currentLine.a).size() == 0){
                            List list = (List) currentLine.a;
                            Integer M = index;
                            list.add(M);
                            u_2 currentDd = (u_2) fourth;
                            currentDd.a = 17 + currentDd.a;
                        }
                    } else {
                        w_2 currentLine = (w_2) serializedHolder;
                        List list = (List) currentLine.a;
                        Integer M = index;
                        // Otherwise the index closes the line: width grows by 16, a copy of the
                        // line is appended to wrappedRows and a fresh list replaces it.
                        list.add(M);
                        u_2 lastDd = (u_2) fourth;
                        Collection CurrentWord = (Collection) currentLine.a;
                        lastDd.a = 16 + lastDd.a;
                        ArrayList LastWordList = ud.l.v0(CurrentWord);
                        ArrayList wrappedRows = (ArrayList) sink;
                        wrappedRows.add(LastWordList);
                        List list2 = (List) currentLine.a;
                        // The copy is made before clearing so the stored row keeps its entries.
                        list2.clear();
                        currentLine.a = new ArrayList();
                    }
                }
                return Unit.a;
            }
        }

    }
}
