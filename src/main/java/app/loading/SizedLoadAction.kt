/*
 * Suspends while running a DepreciationAnalysisQuery for the stored input through a ServiceHolder
 * over an Apollo client built from the source. A non-null sizeHint is passed as PresentValue and a
 * null one as AbsentValue; the third query argument is always AbsentValue.
 */
package app.loading

import carsearch.CarSearchInput
import kotlinx.coroutines.CoroutineScope
import optional.AbsentValue
import optional.PresentValue
import app.carsearch.DepreciationAnalysisQuery
import app.analytics2.ServiceHolder
import app.jaldero.web.MultiTypeListener

internal class SizedLoadAction(
        private val source: MultiTypeListener,
        private val request: CarSearchInput,
        private val sizeHint: Int?) {
  suspend operator fun invoke(scope: CoroutineScope): Any? {
    return ServiceHolder(MultiTypeListener.createApolloClient(source), DepreciationAnalysisQuery(
            request, sizeHint?.let { PresentValue(it) } ?: AbsentValue, AbsentValue))
            .executeOperation()
  }
}
