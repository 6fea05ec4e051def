/*
 * Dagger factory that creates a new GetTextFromUrlInteractor on every get, taking the repository
 * its provider returns at that moment.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screens.repository.GetTextFromUrlRepository;

public final class GetTextFromUrlInteractor_Factory implements Factory<GetTextFromUrlInteractor> {
    private final Provider<GetTextFromUrlRepository> repositoryProvider;

    /**
     * The constructor is public and there is no create method; the provider is stored and not read
     * until get.
     */
    public GetTextFromUrlInteractor_Factory(final Provider<GetTextFromUrlRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final GetTextFromUrlInteractor get() {
        return new GetTextFromUrlInteractor(repositoryProvider.get());
    }
}
