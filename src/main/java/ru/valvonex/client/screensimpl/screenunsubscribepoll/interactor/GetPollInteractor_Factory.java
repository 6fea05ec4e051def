/*
 * Dagger factory that wraps whatever GetPollRepository the injected provider returns in a new
 * GetPollInteractor on each get call.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.screenunsubscribepoll.repository.GetPollRepository;

public final class GetPollInteractor_Factory implements Factory<GetPollInteractor> {
    private final Provider<GetPollRepository> repositoryProvider;

    public GetPollInteractor_Factory(Provider<GetPollRepository> repositoryProvider) {

        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetPollInteractor get() {
        return new GetPollInteractor(repositoryProvider.get());
    }
}
