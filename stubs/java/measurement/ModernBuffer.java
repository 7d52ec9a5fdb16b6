// Stand-in for Compose's internal platform typeface loader of API 28 and later (not public API);
// only created.
package measurement;

public final class ModernBuffer {
    public final int kind;

    public ModernBuffer(int kind) {
        this.kind = kind;
    }
}
