// Stand-in for an unidentified library's session-end signal (named as the code names it).
package signals;

public final class Signal {
}
