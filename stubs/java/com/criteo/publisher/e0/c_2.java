// Stand-in for a class of several merged origins named in Criteo's package (not served): the
// consent SDK's cookie-disclosure data (Usercentrics, not served), whose fields the built code reads.
package com.criteo.publisher.e0;

public class c_2 {
    /** The maximum age, in seconds (Long). */
    public Object a;
    /** Whether the storage is also used other than by cookies (Boolean). */
    public Object b;
    /** The disclosure URL (String). */
    public Object c;
    /** The disclosed storage items (ConsentDisclosureObject). */
    public Object d;
    /** Whether the cookie is refreshed (Boolean). */
    public Object e;
    /** Whether the disclosure is shown (Boolean). */
    public Object f;
    /** The labels (Oa.o_2). */
    public Object g;
}
