/*
 * Dagger factory for GetPollRepository; each get call takes a version runner from the provider and
 * wraps it in a new repository.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;

public final class GetPollRepository_Factory implements Factory<GetPollRepository> {
    private final Provider<VersionInfoProvider.Runner> versionProvider;

    public GetPollRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider) {

        this.versionProvider = versionProvider;
    }

    @Override
    public GetPollRepository get() {
        return new GetPollRepository(versionProvider.get());
    }
}
