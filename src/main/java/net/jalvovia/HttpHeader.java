/*
 * Immutable name/value pair for an HTTP header; equality, hash and text form all depend on both
 * fields together.
 */
package net.jalvovia;

import Hd.l;
import format.StringFormatter;

public final class HttpHeader {
    public final String name;
    public final String value;

    public HttpHeader(String name, String value) {
        l.f(name, "name");
        l.f(value, "value");
        this.name = name;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HttpHeader)) {
            return false;
        }
        HttpHeader httpHeader = (HttpHeader) obj;
        return l.a(this.name, httpHeader.name) && l.a(this.value, httpHeader.value);
    }

    public final int hashCode() {
        // Name hash times 31 plus value hash, so two headers equal by name and value always hash
        // alike, as equals requires.
        return this.value.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("HttpHeader(name=");
        sb.append(this.name);
        sb.append(", value=");
        return StringFormatter.build(sb, this.value, ')');
    }
}
