/*
 * Filter for the downloads catalog stream, chosen by mode. Mode 0 passes items only while no
 * removal is in progress. Other modes pass only once the interactor holds an mResult.
 */
package ru.valvonex.client.screens.interactor;

import io.reactivex.rxjava3.functions.Predicate;

public final class DownloadsCatalogStateFilter implements Predicate {
    public final int mode;
    public final DownloadsCatalogInteractor interactor;

    public DownloadsCatalogStateFilter(final DownloadsCatalogInteractor interactor, final int mode) {
        this.mode = mode;
        this.interactor = interactor;
    }

    @Override
    public final boolean test(final Object object) {
        switch (this.mode) {
            case 0: {
                return !this.interactor.mIsInRemovingState;
            }
            default: {
                return this.interactor.mResult != null;
            }
        }
    }
}
