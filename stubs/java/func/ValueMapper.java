package func;

/**
 * Stand-in for a library's one-argument mapper that app.link.ResultTask implements.
 */
public interface ValueMapper {
    Object apply(Object input);
}
