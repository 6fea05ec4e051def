/*
 * Wraps a single Rocket provider and turns it into a new SpecialOfferRocketInteractor on each
 * get() call.
 */
package ru.valvonex.client.screensimpl.specialoffer.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpecialOfferRocketInteractor_Factory implements Factory<SpecialOfferRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public SpecialOfferRocketInteractor_Factory(Provider<Rocket> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public SpecialOfferRocketInteractor get() {
    // The Rocket is fetched when get() is called, not in the constructor. The interactor receives
    // whatever the binding yields at that moment.
    return new SpecialOfferRocketInteractor(mRocketProvider.get());
  }
}
