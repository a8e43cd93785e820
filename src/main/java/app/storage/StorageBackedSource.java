/*
 * Calls prepare on the given StorageManager when built and exposes an always empty annotations
 * list.
 */
package app.storage;

import collections.EmptyList;

import store.StorageManager;

public final class StorageBackedSource implements Annotated {

    public final Iterable<Object> annotations;

    public StorageBackedSource(StorageManager storageManager) {
        annotations = EmptyList.INSTANCE;
        storageManager.prepare();
    }
}
