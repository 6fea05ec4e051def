/*
 * Dagger factory that builds a TipGuideRocketInteractor and hands it the Rocket that the stored
 * provider returns when get() runs.
 */
package ru.valvonex.client.appcore.tipguide.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TipGuideRocketInteractor_Factory implements Factory<TipGuideRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public TipGuideRocketInteractor_Factory(Provider<Rocket> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public TipGuideRocketInteractor get() {
    // Every call makes a new interactor; its only dependency, the Rocket, is fetched here rather
    // than earlier.
    return new TipGuideRocketInteractor(mRocketProvider.get());
  }
}
