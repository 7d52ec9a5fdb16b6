// Stand-in for an outside library's receiver of a text (not identified, not served).
package app.sink;

public interface TextSink {
    void accept(String text);
}
