/*
 * Creates SeasonPaymentVariantsRocketInteractor objects for Dagger from a ResourcesWrapper
 * provider and a Rocket provider. Both are fixed at construction and queried each time get() runs.
 */
package ru.valvonex.client.screensimpl.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SeasonPaymentVariantsRocketInteractor_Factory implements Factory<SeasonPaymentVariantsRocketInteractor> {
  // Supplies the ResourcesWrapper that becomes the interactor's first constructor argument, ahead
  // of the Rocket.
  public final Provider<ResourcesWrapper> mStringsProvider;

  public final Provider<Rocket> mRocketProvider;

  public SeasonPaymentVariantsRocketInteractor_Factory(Provider<ResourcesWrapper> mStringsProvider,
      Provider<Rocket> mRocketProvider) {
    this.mStringsProvider = mStringsProvider;
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public SeasonPaymentVariantsRocketInteractor get() {
    // Each call returns a new interactor built from fresh provider lookups.
    return new SeasonPaymentVariantsRocketInteractor(mStringsProvider.get(), mRocketProvider.get());
  }
}
