package brushes;

/**
 * Stand-in for a non-public internal of Compose UI that a branch of the merged app.animation.TaskDispatcher reads: a shader brush and the size state it is drawn at (kind 7).
 */
public abstract class SizedBrushHolder {
    public SizeState size;
    public Brush brush;
    
    public static final class SizeState {
        public Packed value;
    }
    
    public static final class Packed {
        public long packedValue;
    }
    
    public interface Brush {
        Object createShader(long size);
    }
}
