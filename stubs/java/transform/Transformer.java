// Stand-in for a library's single-method interface that a Kotlin lambda is adapted to (kind 16 of
// app.library.TaggedWrapper); nothing in the app builds that kind.
package transform;

public interface Transformer {
    Object apply(Source source);
}
