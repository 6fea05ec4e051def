/*
 * Dagger factory that wraps a Rocket provider into a SemanticSearchRocketInteractor.
 */
package ru.valvonex.client.screensimpl.semanticsearch.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SemanticSearchRocketInteractor_Factory implements Factory<SemanticSearchRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public SemanticSearchRocketInteractor_Factory(Provider<Rocket> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  /**
   * Each call resolves the Rocket provider and returns a new interactor. Whether the Rocket is
   * shared depends on the provider, since the factory caches nothing.
   */
  @Override
  public SemanticSearchRocketInteractor get() {
    return new SemanticSearchRocketInteractor(mRocketProvider.get());
  }
}
