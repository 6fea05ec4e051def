/*
 * Creates TrailerRocketInteractor from the content card rocket interactor, the trailer data
 * interactor and the content params holder. Providers are stored at construction and queried only
 * inside get(), which builds a new interactor per call.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrailerRocketInteractor_Factory implements Factory<TrailerRocketInteractor> {
    public final Provider<ContentCardRocketInteractor> mContentCardRocketInteractorProvider;

    public final Provider<TrailerDataInteractor> mDataInteractorProvider;

    // This is the same ContentParamsHolder type that the trailer block, title and tech shields
    // factories take. Whether they share it depends on the provider's binding, not on this
    // factory.
    public final Provider<ContentParamsHolder> mContentParamsHolderProvider;

    public TrailerRocketInteractor_Factory(
            Provider<ContentCardRocketInteractor> mContentCardRocketInteractorProvider,
            Provider<TrailerDataInteractor> mDataInteractorProvider,
            Provider<ContentParamsHolder> mContentParamsHolderProvider) {
        this.mContentCardRocketInteractorProvider = mContentCardRocketInteractorProvider;
        this.mDataInteractorProvider = mDataInteractorProvider;
        this.mContentParamsHolderProvider = mContentParamsHolderProvider;
    }

    // Each get() makes three provider calls in constructor order: rocket interactor, data
    // interactor, params holder.
    @Override
    public TrailerRocketInteractor get() {
        return new TrailerRocketInteractor(mContentCardRocketInteractorProvider.get(), mDataInteractorProvider.get(), mContentParamsHolderProvider.get());
    }
}
