/*
 * One RxJava Action type serves three interactors, and classId picks which one. Value 0 releases a
 * subscriber slot of OfflineFilesInteractor, value 1 unsubscribes DownloadProgressInteractor, and
 * any other value tells GetSerialEpisodesInteractor that all episodes are loaded. target must be
 * an instance of the class that matches classId, or the cast throws ClassCastException.
 */
package ru.valvonex.client.screens.interactor;

import io.reactivex.rxjava3.functions.Action;

import ru.valvonex.client.appcore.interactor.Interactor;

public final class InteractorAction implements Action {
    public final int classId;
    public final Interactor target;

    /**
     * @param classId Id of anonymous inner class
     */
    public InteractorAction(Interactor target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public void run() {
        switch (classId) {
            case 0: // OfflineFilesInteractor
                OfflineFilesInteractor offlineFilesInteractor = ((OfflineFilesInteractor) target);
                // This is the same release that OfflineFilesInteractor's doFinally performs: the
                // last holder detaches the change listener and the count is pinned at 0.
                if (offlineFilesInteractor.mSubscriptions.decrementAndGet() <= 0) {
                    offlineFilesInteractor.mOfflineCatalog.removeChangesListener(offlineFilesInteractor.mChangedListener);
                    offlineFilesInteractor.mSubscriptions.set(0);
                }
                break;
            case 1: // DownloadProgressInteractor
                ((DownloadProgressInteractor) target).unsubscribe();
                break;
            default: // GetSerialEpisodesInteractor
                ((GetSerialEpisodesInteractor) target).mAllEpisodesLoadedSubject.onNext(true);
                break;
        }
    }
}
