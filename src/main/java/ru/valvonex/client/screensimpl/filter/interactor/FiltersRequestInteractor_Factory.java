/*
 * Dagger factory that creates a new FiltersRequestInteractor on every get() call. It fetches the
 * repository from its provider each time rather than keeping one.
 */
package ru.valvonex.client.screensimpl.filter.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.filter.repository.FiltersRepository;

public final class FiltersRequestInteractor_Factory implements Factory<FiltersRequestInteractor> {
    private final Provider<FiltersRepository> filtersRepositoryProvider;

    public FiltersRequestInteractor_Factory(Provider<FiltersRepository> filtersRepositoryProvider) {
        this.filtersRepositoryProvider = filtersRepositoryProvider;
    }

    @Override
    public final FiltersRequestInteractor get() {
        return new FiltersRequestInteractor(filtersRepositoryProvider.get());
    }
}
