// Stand-in for an unidentified library's single-value slot (named as the code names it).
package slots;

public final class Slot {
    public Object value;
}
