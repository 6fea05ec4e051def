/*
 * Dagger factory that builds a SeasonButtonsStateInteractor from a single ResourcesWrapper
 * dependency. It pulls that dependency from its provider each time get() is called, not when the
 * factory is constructed.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SeasonButtonsStateInteractor_Factory implements Factory<SeasonButtonsStateInteractor> {
  public final Provider<ResourcesWrapper> mResourcesProvider;

  public SeasonButtonsStateInteractor_Factory(Provider<ResourcesWrapper> mResourcesProvider) {
    this.mResourcesProvider = mResourcesProvider;
  }

  @Override
  public final SeasonButtonsStateInteractor get() {
    // Constructs a new interactor on every call, and the provider is asked afresh each time.
    return new SeasonButtonsStateInteractor(mResourcesProvider.get());
  }
}
