package na;

/**
 * Stand-in for an unidentified library's shared handler of failures (no class of this tree builds the view-model lambda kind that uses it).
 */
public abstract class F_2 {
    public static F_2 b;
    
    public abstract void a(Object result);
}
