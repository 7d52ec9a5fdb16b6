package uploads;

/**
 * Stand-in for a non-public internal of a library that a branch of the merged app.animation.TaskDispatcher reads: a request body written part by part (kind 24).
 */
public abstract class UploadBody {
    public java.util.Map parts;
    
    public abstract void writeTo(okio.BufferedSink sink);
}
