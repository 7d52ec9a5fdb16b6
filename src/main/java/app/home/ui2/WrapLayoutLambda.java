/*
 * Two callbacks share this class, chosen by constructor. Kind 0 is a restart lambda that runs
 * TextFormatter.renderCarFilters again with the captured filters and listeners. Kind 1 is a
 * per-step callback: it appends a symbol for each boolean to a shared string and, while a long bit
 * sequence has width left, groups model indices into rows. Its state lives in Ref objects owned by
 * the caller, so each call's effects are seen by the caller and by later calls.
 */
package app.home.ui2;

import app.filter.BrandModelFilter;
import app.filter.MultiSelectCriteria;
import app.filter.SingleChoiceFilter;
import app.fendato.TextFormatter;
import kotlin.jvm.functions.Function0;
import app.ui.actions.ActionLambda;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import bits.BitSequence;

import encoding.BitEncoder;
import encoding.BitEncoderCompanion;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

public final class WrapLayoutLambda extends Lambda implements Function2 {

    /**
     * 0 from the filter constructor, 1 from the Ref constructor; invoke sends every value other
     * than 0 to the row logic.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int flag;
    /**
     * Field types depend on kind: for kind 0 this holds a Function0 and sink an ActionLambda; for
     * kind 1 this holds the current line ref and sink the list of finished rows.
     */
    public final Object serializedHolder;
    public final Serializable sink;

    public WrapLayoutLambda(BrandModelFilter first, MultiSelectCriteria second, MultiSelectCriteria third, SingleChoiceFilter fourth, Function0 serializedLambda, ActionLambda onModelChanged, int flags) {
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
    public WrapLayoutLambda(Ref.ObjectRef first, Ref.BooleanRef second, BitSequence third, Ref.IntRef fourth, int flags, Ref.ObjectRef serializedList, ArrayList wrappedRows) {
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
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer p_2Var = (Composer) obj;
                ((Number) obj2).intValue();
                // Bit 0 forces the filter section to be composed again.
                int R = RecomposeScopeImplKt.updateChangedFlags(flag | 1);
                Function0 serializedLambda = (Function0) serializedHolder;
                ActionLambda onModelChanged = (ActionLambda) sink;
                BrandModelFilter first = (BrandModelFilter) this.first;
                MultiSelectCriteria second = (MultiSelectCriteria) this.second;
                MultiSelectCriteria third = (MultiSelectCriteria) this.third;
                SingleChoiceFilter fourth = (SingleChoiceFilter) this.fourth;
                TextFormatter.renderCarFilters(first, second, third, fourth, serializedLambda, onModelChanged, p_2Var, R);
                return Unit.INSTANCE;
            }
            default: {
                boolean isModel = ((Boolean) obj).booleanValue();
                int index = ((Number) obj2).intValue();
                Ref.ObjectRef builder = (Ref.ObjectRef) first;
                BitEncoder.Companion.getClass();
                // The ref must hold a String; each call appends one symbol chosen by the flag.
                builder.element = ((String) builder.element) + BitEncoderCompanion.symbolFor(isModel);
                BitSequence indices = (BitSequence) third;
                // A new line is only needed for long sequences that have not used up the width yet
                boolean b10 = false;
                // Example with flag 40: length 50 with width 30 sets the line flag, while length
                // 45 or width 40 leaves it false; needNextLine is overwritten on every call.
                if (indices.length > 45) {
                    Ref.IntRef currentWidth = (Ref.IntRef) fourth;
                    // Width only grows in this method, so once it reaches flag no further rows are
                    // formed here.
                    if (currentWidth.element < flag) {
                        b10 = true;
                    }
                }
                Ref.BooleanRef needNextLine = (Ref.BooleanRef) second;
                needNextLine.element = b10;
                if (b10 && isModel) {
                    // When the next bit is also set, the index starts a line only if the line is
                    // empty, adding 17 to the width; a non-empty line is left as it is.
                    if (indices.get(index + 1)) {
                        Ref.ObjectRef currentLine = (Ref.ObjectRef) serializedHolder;
                        if(((List) currentLine.element).size() == 0){
                            List list = (List) currentLine.element;
                            Integer M = index;
                            list.add(M);
                            Ref.IntRef currentDd = (Ref.IntRef) fourth;
                            currentDd.element = 17 + currentDd.element;
                        }
                    } else {
                        // Otherwise the index ends the line: it is added, the width grows by 16, a
                        // copy of the line goes into wrappedRows, and the old list is cleared and
                        // replaced. Example: line [3] with index 7 gives row [3, 7] and an empty
                        // line.
                        Ref.ObjectRef currentLine = (Ref.ObjectRef) serializedHolder;
                        List list = (List) currentLine.element;
                        Integer M = index;
                        list.add(M);
                        Ref.IntRef lastDd = (Ref.IntRef) fourth;
                        Collection CurrentWord = (Collection) currentLine.element;
                        lastDd.element = 16 + lastDd.element;
                        ArrayList LastWordList = (ArrayList) CollectionsKt.toMutableList(CurrentWord);
                        ArrayList wrappedRows = (ArrayList) sink;
                        wrappedRows.add(LastWordList);
                        List list2 = (List) currentLine.element;
                        list2.clear();
                        currentLine.element = new ArrayList();
                    }
                }
                return Unit.INSTANCE;
            }
        }

    }
}
