/*
 * Builds TrailerDataInteractor from a single VersionInfoProvider.Runner, resolving it through the
 * stored provider on each get() and returning a new interactor each time.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrailerDataInteractor_Factory implements Factory<TrailerDataInteractor> {
    public final Provider<VersionInfoProvider.Runner> mVersionProvider;

    public TrailerDataInteractor_Factory(Provider<VersionInfoProvider.Runner> mVersionProvider) {
        this.mVersionProvider = mVersionProvider;
    }

    // The factory caches nothing, so two get() calls give two interactors even if the provider
    // returns the same Runner both times.
    @Override
    public TrailerDataInteractor get() {
        return new TrailerDataInteractor(mVersionProvider.get());
    }
}
