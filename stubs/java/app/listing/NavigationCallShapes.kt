// The call shapes OnClickDispatcher's Up branch (kind 10, Navigation's navigateUp as R8 inlined
// it) uses on the served navigation-runtime: getters called as functions, and the members its
// NavController, NavDeepLinkBuilder and NavGraph keep private, read by reflection.
package app.listing

import android.app.Activity

import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

private fun Any.privateField(owner: Class<*>, name: String): Any? =
    owner.getDeclaredField(name).also { it.isAccessible = true }.get(this)

fun NavController.currentDestination(): NavDestination? = currentDestination

fun NavController.currentGraph(): NavGraph = graph

fun NavController.backStackDestinationCount(): Int =
    NavController::class.java.getDeclaredMethod("getDestinationCountOnBackStack").also { it.isAccessible = true }.invoke(this) as Int

val NavController.activity: Activity?
    get() = privateField(NavController::class.java, "activity") as Activity?

val NavController.deepLinkHandled: Boolean
    get() = privateField(NavController::class.java, "deepLinkHandled") as Boolean

/** The graph at the root of the back stack (the controller's graph when the stack is empty). */
fun NavController.topGraph(graph: NavGraph): NavGraph {
    val backQueue = privateField(NavController::class.java, "backQueue")
    return NavController::class.java.getDeclaredMethod("getTopGraph", kotlin.collections.ArrayDeque::class.java)
        .also { it.isAccessible = true }.invoke(this, backQueue) as NavGraph
}

fun NavGraph.matchDeepLink(request: NavDeepLinkRequest, searchChildren: Boolean, lastVisited: NavDestination): NavDestination.DeepLinkMatch? =
    matchDeepLinkComprehensive(request, searchChildren, false, lastVisited)

val NavDestination.DeepLinkMatch.arguments: Bundle?
    get() = matchingArgs

fun NavDestination.addDefaultArgs(args: Bundle?): Bundle? = addInDefaultArgs(args)

/** The destination with the id: the graph itself, or one of its nodes (searched in its children). */
fun NavController.Companion.findDestination(destId: Int, graph: NavGraph, searchChildren: Boolean): NavDestination? =
    if (graph.id == destId) graph else graph.findNode(destId)

val NavDeepLinkBuilder.destinations: Any?
    get() = privateField(NavDeepLinkBuilder::class.java, "destinations")

val NavDeepLinkBuilder.graph: Any?
    get() = privateField(NavDeepLinkBuilder::class.java, "graph")

val NavDeepLinkBuilder.intent: Any?
    get() = privateField(NavDeepLinkBuilder::class.java, "intent")

fun NavDeepLinkBuilder.verifyDestinations() {
    NavDeepLinkBuilder::class.java.getDeclaredMethod("verifyAllDestinations").also { it.isAccessible = true }.invoke(this)
}

fun NavDeepLinkBuilder.createTaskStack(): TaskStackBuilder = createTaskStackBuilder()

/** A deep link builder on the controller's graph (Navigation keeps that constructor internal). */
fun DeepLinkBuilder(navController: NavController): NavDeepLinkBuilder =
    NavDeepLinkBuilder::class.java.getDeclaredConstructor(NavController::class.java)
        .also { it.isAccessible = true }.newInstance(navController)

/** A destination of a deep link builder's stack (its class is private to Navigation). */
fun DeepLinkTarget(destinationId: Int, arguments: Bundle?): Any =
    Class.forName("androidx.navigation.NavDeepLinkBuilder\$DeepLinkDestination")
        .getDeclaredConstructor(Int::class.javaPrimitiveType, Bundle::class.java)
        .also { it.isAccessible = true }.newInstance(destinationId, arguments)

