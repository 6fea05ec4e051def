/*
 * Dagger factory for GetDefaultSearchLinksInteractor. Each get() builds a new interactor around a
 * repository from the provider, so every new instance starts with an empty preset cache.
 */
package ru.valvonex.client.screensimpl.search.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.search.repository.DefaultSearchPresetRepository;

public final class GetDefaultSearchLinksInteractor_Factory implements Factory<GetDefaultSearchLinksInteractor> {
    private final Provider<DefaultSearchPresetRepository> defaultSearchPresetRepositoryProvider;

    public GetDefaultSearchLinksInteractor_Factory(Provider<DefaultSearchPresetRepository> defaultSearchPresetRepositoryProvider) {
        this.defaultSearchPresetRepositoryProvider = defaultSearchPresetRepositoryProvider;
    }

    @Override
    public final GetDefaultSearchLinksInteractor get() {
        // The interactor constructor is package-private, so this factory must stay in the same
        // package.
        return new GetDefaultSearchLinksInteractor(defaultSearchPresetRepositoryProvider.get());
    }
}
