/*
 * A suspend lambda that takes three values and a continuation, and combines a depreciation
 * analysis, a result list and search statistics into one SearchResults. invoke builds a fresh
 * instance for each call, stores the three arguments in its fields, and runs invokeSuspend at
 * once. invokeSuspend has no suspension point.
 */
package app.search.fragment;

import java.util.List;

import analysis.DepreciationAnalysis;
import app.carsearch.CarSearchStatistics;
import core.ResultUtilsKt;
import core.SearchResults;
import core.Unit;
import coroutines.Continuation;
import function.QuaternaryFunction;
import suspending.SuspendLambda;

public final class ResultsCollector extends SuspendLambda implements QuaternaryFunction {
    public DepreciationAnalysis L$0;
    public List L$1;
    public CarSearchStatistics L$2;

    public ResultsCollector(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Making a new instance per call keeps the stored fields of separate calls apart.
        ResultsCollector $this$create = new ResultsCollector(4, (Continuation) p4);
        $this$create.L$0 = (DepreciationAnalysis) p1;
        $this$create.L$1 = (List) p2;
        $this$create.L$2 = (CarSearchStatistics) p3;
        return $this$create.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows when the passed result carries a failure; otherwise the value is ignored and
        // only the stored fields are used.
        ResultUtilsKt.throwIfFailed($result);
        return new SearchResults(this.L$0, this.L$1, this.L$2);
    }
}
