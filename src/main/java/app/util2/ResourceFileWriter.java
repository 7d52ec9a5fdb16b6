/*
 * Stores data under a cache key and resolves that key's file.
 */
package app.util2;

import app.holder.ViewHolderRef;
import app.load.CacheKey;

import java.io.File;

public interface ResourceFileWriter
{
    void write(CacheKey key, ViewHolderRef data);

    File getFile(CacheKey key);
}
