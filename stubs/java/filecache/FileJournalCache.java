package filecache;

/**
 * Stand-in for a non-public internal of a disk cache library that a branch of the merged app.link.ResultTask uses: the journal cache trimmed and rebuilt by its cleanup (kind 3).
 */
public abstract class FileJournalCache {
    public Object writer;
    public int opCount;
    
    public abstract void trim();
    
    public abstract void trimFiles();
    
    public abstract boolean needsRebuild();
    
    public abstract void rebuild();
}
