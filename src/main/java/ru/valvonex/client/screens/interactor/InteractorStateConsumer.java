/*
 * Implements an RxJava Consumer used for side effects in interactor chains, with the action chosen
 * by classId. Id 0 stores each emitted PurchasedSeason as SeasonInfoInteractor's cached season.
 * Any other id counts a subscription on OfflineFilesInteractor and registers its change listener
 * with the offline catalog.
 */
package ru.valvonex.client.screens.interactor;

import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.models.content.PurchasedSeason;

public final class InteractorStateConsumer implements Consumer {
    public final /* synthetic */ int classId;
    public final /* synthetic */ Interactor interactor;

    public /* synthetic */ InteractorStateConsumer(Interactor interactor, int classId) {
        this.classId = classId;
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object value) {
        switch (this.classId) {
            case 0:
                ((SeasonInfoInteractor) this.interactor).mCachedSeason = (PurchasedSeason) value;
                return;
            default:
                OfflineFilesInteractor offlineFilesInteractor = (OfflineFilesInteractor) this.interactor;
                // The counter goes up once per accepted value, and the listener registration
                // follows it on the same call.
                offlineFilesInteractor.mSubscriptions.incrementAndGet();
                offlineFilesInteractor.mOfflineCatalog.addChangesListener(offlineFilesInteractor.mChangedListener);
                return;
        }
    }
}
