/*
 * Dagger factory that builds a TrailerDataInteractor from a VersionInfoProvider.Runner provider
 * and a RequesterContentCard provider. create stores them, and each get resolves both and
 * constructs a new interactor with them, version runner first.
 */
package ru.valvonex.pages.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.requester.RequesterContentCard;
import ru.valvonex.mapi.requester.RequesterContentCard_Factory;
import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrailerDataInteractor_Factory implements Factory<TrailerDataInteractor> {
    public final Provider<VersionInfoProvider.Runner> versionProvider;
    public final Provider<RequesterContentCard> requesterContentCardProvider;

    private TrailerDataInteractor_Factory(Provider<VersionInfoProvider.Runner> versionProvider, Provider<RequesterContentCard> requesterContentCardProvider) {
        this.versionProvider = versionProvider;
        this.requesterContentCardProvider = requesterContentCardProvider;
    }

    @Override
    public TrailerDataInteractor get() {
        return new TrailerDataInteractor(versionProvider.get(), requesterContentCardProvider.get());
    }

    /**
     * The second argument is the concrete RequesterContentCard_Factory. As a Factory it is
     * accepted by the Provider field, but only that generated factory can be passed here.
     */
    public static TrailerDataInteractor_Factory create(Provider<VersionInfoProvider.Runner> versionProvider, RequesterContentCard_Factory requesterContentCardProvider) {
        return new TrailerDataInteractor_Factory(versionProvider, requesterContentCardProvider);
    }
}
