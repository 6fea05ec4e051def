/*
 * Dagger factory that builds a new FilterInteractor from the provided repository on each get()
 * call, caching nothing itself.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.main.repository.FilterRepository;

public final class FilterInteractor_Factory implements Factory<FilterInteractor> {
    private final Provider<FilterRepository> repositoryProvider;

    public FilterInteractor_Factory(Provider<FilterRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final FilterInteractor get() {
        return new FilterInteractor(repositoryProvider.get());
    }
}
