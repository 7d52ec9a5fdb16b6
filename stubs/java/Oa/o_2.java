// Stand-in for the Usercentrics consent SDK (not served by Maven Central): only what the built
// code calls.
package Oa;

/** Labels of the cookie (device storage) information. */
public class o_2 {
    public String B;
    public String C;
    public String D;
    public String E;
    public String k;
    public String q;
    public String r;
    public String v;
    public String w;

    /** The maximum age, in seconds. */
    public String a(long seconds) {
        return String.valueOf(seconds);
    }
}
