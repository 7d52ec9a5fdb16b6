// Stand-in for the consent SDK's TCF service (SDK internals, not served): the type the consent
// service keeps.
package app.tcf;

public final class TcfService {
}
