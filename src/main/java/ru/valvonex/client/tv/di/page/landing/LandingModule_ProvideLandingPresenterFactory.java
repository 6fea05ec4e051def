/*
 * Supplies a LandingPresenter by taking a LandingPresenterImpl from the given provider and
 * returning it as the interface type.
 */
package ru.valvonex.client.tv.di.page.landing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.page.landing.LandingPresenter;
import ru.valvonex.client.tv.presentation.presenter.page.landing.LandingPresenterImpl;

public final class LandingModule_ProvideLandingPresenterFactory implements Factory<LandingPresenter> {
  private final LandingModule module;
  private final Provider<LandingPresenterImpl> landingPresenterProvider;

  public LandingModule_ProvideLandingPresenterFactory(
      LandingModule module, Provider<LandingPresenterImpl> landingPresenterProvider) {
    this.module = module;
    this.landingPresenterProvider = landingPresenterProvider;
  }

  @Override
  public LandingPresenter get() {
    // Each call asks the provider again, so any caching comes from the caller, such as the
    // DoubleCheck wrapper in DaggerLandingComponent; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        landingPresenterProvider.get(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
