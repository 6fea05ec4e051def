/*
 * Callable whose body depends on classId: 0 copies the checked positions of a
 * CheckedItemsInteractor into a new Integer array, the same snapshot that interactor builds. Any
 * other id returns the target cast to DownloadsCatalogInteractor.Parameters.
 */
package ru.valvonex.client.screens.interactor;

import java.util.HashSet;
import java.util.concurrent.Callable;

// Shared callable; classId selects which body runs on the captured target
public final class InteractorSnapshotCallable implements Callable {
    public final Object target;

    public final int classId;

    public InteractorSnapshotCallable(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (this.classId) {
            case 0:
                // The set is read only when call runs, so changes made before then are included; a
                // target of another type fails the cast.
                HashSet hashSet = ((CheckedItemsInteractor) this.target).mPositions;
                return (Integer[]) hashSet.toArray(new Integer[hashSet.size()]);
            default:
                return (DownloadsCatalogInteractor.Parameters) this.target;
        }
    }
}
