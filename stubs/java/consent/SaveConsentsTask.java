package consent;

/**
 * Stand-in for the Usercentrics consent SDK (not served by Maven Central): the task that saves consents.
 */
public final class SaveConsentsTask {
    public final ConsentRepository repository;
    public final Object data;
    
    public SaveConsentsTask(ConsentRepository repository, Object data, kotlin.coroutines.Continuation continuation) {
        this.repository = repository;
        this.data = data;
    }
}
