// Stand-in for an outside library's draw monitor (not identified, not served): its core's logger.
package monitoring

fun interface MonitorLogger {
    fun log(message: String)
}

class MonitorCore(@JvmField val logger: MonitorLogger)

class DrawMonitor(@JvmField val core: MonitorCore)
