package coroutines;

/**
 * Stand-in for a non-public internal of Compose foundation (a lazy layout's pinned item list).
 */
public abstract class SectionClickListener {
}
