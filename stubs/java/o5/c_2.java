// Holder for what Facebook's InstrumentData keeps (facebook-core gives it only private
// constructors and fields): the fields that AppUtils2's instrument-log branches fill.
package o5;

import com.facebook.internal.instrument.InstrumentData;

import org.json.JSONArray;

public final class c_2 {
    /** File name. */
    public String a;
    public InstrumentData.Type b;
    /** Feature names. */
    public JSONArray c;
    /** App version. */
    public String d;
    /** Reason. */
    public String e;
    /** Call stack. */
    public String f;
    /** Timestamp in seconds. */
    public Long g;
}
