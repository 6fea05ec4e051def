/*
 * Supplies a BroadcastsRocketInteractor on demand. It keeps a single ContentCardRocketInteractor
 * provider and resolves it only inside get(), not when the factory is built.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BroadcastsRocketInteractor_Factory implements Factory<BroadcastsRocketInteractor> {
  public final Provider<ContentCardRocketInteractor> contentCardRocketInteractorProvider;

  public BroadcastsRocketInteractor_Factory(
      Provider<ContentCardRocketInteractor> contentCardRocketInteractorProvider) {
    this.contentCardRocketInteractorProvider = contentCardRocketInteractorProvider;
  }

  @Override
  public BroadcastsRocketInteractor get() {
    // Each call constructs a new interactor. Whether the inner rocket interactor is shared between
    // calls depends on the provider passed in.
    return new BroadcastsRocketInteractor(contentCardRocketInteractorProvider.get());
  }
}
