/*
 * Holds the collection ID given at construction and exposes it, along with BundlesPresenterImpl
 * bound as BundlesPresenter, in the presenter scope.
 */
package ru.valvonex.client.tv.di.bundles;

import dagger.Provides;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.presentation.presenter.bundles.BundlesPresenter;
import ru.valvonex.client.tv.presentation.presenter.bundles.BundlesPresenterImpl;

@dagger.Module
public class BundlesModule {
    private final int mCollectionID;

    public BundlesModule(int collectionID) {
        mCollectionID = collectionID;
    }

    @Provides
    @PresenterScope
    public BundlesPresenter provideBundlesPresenter(BundlesPresenterImpl bundlesPresenter) {
        return bundlesPresenter;
    }

    /**
     * This plain int binding has no qualifier, so it is the int any consumer in this graph
     * receives.
     */
    @Provides
    @PresenterScope
    public int provideCollectionID() {
        return mCollectionID;
    }
}
