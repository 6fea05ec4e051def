/*
 * Dagger factory for PagesRocketInteractor. It stores one provider for the Rocket and one for
 * PagesScreenRocketInteractor. Each get call draws one value from each provider, in that order,
 * and passes both to a new PagesRocketInteractor.
 */
package ru.valvonex.client.screensimpl.pages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.pages.interactor.PagesScreenRocketInteractor;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PagesRocketInteractor_Factory implements Factory<Object> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<PagesScreenRocketInteractor> mRocketInteractorProvider;

  public PagesRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<PagesScreenRocketInteractor> mRocketInteractorProvider) {
    this.rocketProvider = rocketProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
  }

  @Override
  public final Object get() {
    // The argument order follows the PagesRocketInteractor constructor: the rocket first, then the
    // screen-level interactor. A new object is returned on every call.
    return new PagesRocketInteractor(rocketProvider.get(), mRocketInteractorProvider.get());
  }
}
