/*
 * Suspends while running a CarSearchStatisticsQuery for the stored input through a ServiceHolder
 * over an Apollo client built from the source, returning the result untyped.
 */
package app.loading

import carsearch.CarSearchInput
import kotlinx.coroutines.CoroutineScope
import app.carsearch.CarSearchStatisticsQuery
import app.analytics2.ServiceHolder
import app.jaldero.web.MultiTypeListener

internal class SourceLoadAction(
        private val source: MultiTypeListener,
        private val request: CarSearchInput) {
  suspend operator fun invoke(scope: CoroutineScope): Any? {
    return ServiceHolder(MultiTypeListener.createApolloClient(source), CarSearchStatisticsQuery(request)).executeOperation()
  }
}
