/*
 * Response payload of the depreciation query, holding one analysis object, which may be null.
 */
package app.carsearch;

import com.apollographql.apollo3.api.Query;

import kotlin.jvm.internal.Intrinsics;

public final class DepreciationAnalysisData implements Query.Data {
    public final DepreciationAnalysis depreciationAnalysis;

    public DepreciationAnalysisData(DepreciationAnalysis depreciationAnalysis) {
        this.depreciationAnalysis = depreciationAnalysis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DepreciationAnalysisData)) {
            return false;
        }
        return Intrinsics.areEqual(this.depreciationAnalysis, ((DepreciationAnalysisData) obj).depreciationAnalysis);
    }

    @Override
    public final int hashCode() {
        // A null analysis hashes to 0, which agrees with equals, where two payloads holding null
        // are equal; a non-null analysis uses its own field-by-field hash.
        DepreciationAnalysis analysis = this.depreciationAnalysis;
        if (analysis == null) {
            return 0;
        }
        return analysis.hashCode();
    }

    @Override
    public final String toString() {
        return "Data(depreciationAnalysis=" + this.depreciationAnalysis + ")";
    }
}
