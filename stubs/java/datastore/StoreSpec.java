package datastore;

/**
 * Stand-in for a non-public internal of AndroidX DataStore (the preferences data store delegate): its name.
 */
public abstract class StoreSpec {
    public String name;
}
