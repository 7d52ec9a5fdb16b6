// Stand-in for the measurement SDK's event listener (analytics: a plain stand-in); only passed on
// and compared.
package measurement;

public interface MeasurementEventListener {
}
