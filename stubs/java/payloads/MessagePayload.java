// Stand-in for androidx.webkit's WebMessageCompat as of webkit 1.7 (string or array-buffer data;
// the served webkit 1.4.0 has string messages only).
package payloads;

public final class MessagePayload {
    private final int type;
    private final String text;
    private final byte[] bytes;

    public MessagePayload(String text) {
        this.type = 0;
        this.text = text;
        this.bytes = null;
    }

    public MessagePayload(byte[] bytes) {
        this.type = 1;
        this.text = null;
        this.bytes = bytes;
    }

    public int getType() {
        return type;
    }

    /**
     * A byte payload gives null here, where WebMessageCompat's getData throws
     * IllegalStateException.
     */
    public String getText() {
        return text;
    }
}
