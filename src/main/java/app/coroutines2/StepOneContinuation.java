/*
 * Continuation for a suspending fetch on ResultLoader: on resume, it stores the result and
 * re-enters fetch with itself.
 */
package app.coroutines2;

import td.o_2;

public final class StepOneContinuation extends zd.c_2 {
    public ResultLoader savedOwner;
    public final ResultLoader ownerB;
    public Object result;
    public int label;

    public StepOneContinuation(ResultLoader owner, zd.c_2 completion) {
        super(completion);
        this.ownerB = owner;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // The top bit of label is set before fetch is re-entered, so fetch receives this
        // continuation with the flag set.
        this.label |= Integer.MIN_VALUE;
        Object r = this.ownerB.fetch(null, this);
        if (r == yd.a.COROUTINE_SUSPENDED) {
            return r;
        }
        return new o_2(r);
    }
}
