package bits;

/**
 * Stand-in for an unidentified library's bit sequence (not in this tree): its length and bits.
 */
public abstract class BitSequence {
    public int length;

    public abstract boolean get(int index);
}
