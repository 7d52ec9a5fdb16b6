/*
 * Describes queued elements: class, version, size and queue file.
 */
package com.criteo.publisher.storage;

public interface ElementSpec {
    Class<?> getElementClass();

    int getVersion();

    int getElementSize();

    String getQueueFileName();
}
