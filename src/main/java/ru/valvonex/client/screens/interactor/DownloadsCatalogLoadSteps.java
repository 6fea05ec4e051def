/*
 * A mapping step of the downloads catalog stream, chosen by mode. Mode 0 turns a trigger into an
 * offline-files load, which switchMap subscribes to in doBusinessLogic. Other modes return the
 * interactor's stored mResult for the pass-through branch.
 */
package ru.valvonex.client.screens.interactor;

import io.reactivex.rxjava3.functions.Function;

public final class DownloadsCatalogLoadSteps implements Function {
    public final int mode;
    public final DownloadsCatalogInteractor interactor;

    public DownloadsCatalogLoadSteps(final DownloadsCatalogInteractor interactor, final int mode) {
        this.mode = mode;
        this.interactor = interactor;
    }

    @Override
    public final Object apply(final Object object) {
        switch (this.mode) {
            case 0: {
                // loads the offline files using the interactor's throttlers
                final OfflineFilesInteractor.Parameters parameters = new OfflineFilesInteractor.Parameters();
                // A fresh Parameters object is built for each trigger, and only the two throttlers
                // are set on it.
                parameters.mThrottler1 = this.interactor.mFilesThrottler1;
                parameters.mThrottler2 = this.interactor.mFilesThrottler2;
                return this.interactor.mOfflineFilesInteractor.doBusinessLogic(parameters);
            }
            default: {
                return this.interactor.mResult;
            }
        }
    }
}
