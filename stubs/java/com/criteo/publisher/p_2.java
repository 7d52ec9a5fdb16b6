// Stand-in for a non-public internal of the Usercentrics consent SDK (not served by Maven Central),
// merged by R8 under this name: the primary source of the supported languages (c, an OptionList).
package com.criteo.publisher;

public final class p_2 {
    public Object c;
}
