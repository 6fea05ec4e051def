/*
 * Dagger factory for AddOrRemoveFavouriteInteractor. It holds providers for the add and remove
 * repositories and builds the interactor from them on demand.
 */
package ru.valvonex.client.screensimpl.content.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.content.repository.AddToFavouriteRepository;
import ru.valvonex.client.screensimpl.content.repository.RemoveFromFavouriteRepository;

public final class AddOrRemoveFavouriteInteractor_Factory implements Factory<AddOrRemoveFavouriteInteractor> {
    private final Provider<AddToFavouriteRepository> addToFavouriteRepositoryProvider;
    private final Provider<RemoveFromFavouriteRepository> removeFromFavouriteRepositoryProvider;

    public AddOrRemoveFavouriteInteractor_Factory(
            Provider<AddToFavouriteRepository> addToFavouriteRepositoryProvider,
            Provider<RemoveFromFavouriteRepository> removeFromFavouriteRepositoryProvider) {
        this.addToFavouriteRepositoryProvider = addToFavouriteRepositoryProvider;
        this.removeFromFavouriteRepositoryProvider = removeFromFavouriteRepositoryProvider;
    }

    /**
     * Each call creates a new interactor and pulls fresh repository instances from both providers.
     * Whether those instances are shared depends on how the providers are scoped.
     */
    @Override
    public final AddOrRemoveFavouriteInteractor get()  {
        return new AddOrRemoveFavouriteInteractor(
                addToFavouriteRepositoryProvider.get(),
                removeFromFavouriteRepositoryProvider.get());
    }
}
