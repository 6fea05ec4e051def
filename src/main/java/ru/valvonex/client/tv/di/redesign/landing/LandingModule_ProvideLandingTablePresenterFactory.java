/*
 * Binds LandingTablePresenter to LandingTablePresenterImpl the same way: each get() takes an Impl
 * from the supplied Provider and returns it through LandingModule.provideLandingTablePresenter.
 */
package ru.valvonex.client.tv.di.redesign.landing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.redesign.presentaion.presenter.landing.LandingTablePresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.landing.LandingTablePresenterImpl;

public final class LandingModule_ProvideLandingTablePresenterFactory
    implements Factory<LandingTablePresenter> {
  private final LandingModule module;

  private final Provider<LandingTablePresenterImpl> landingTablePresenterProvider;

  public LandingModule_ProvideLandingTablePresenterFactory(
      LandingModule module,
      Provider<LandingTablePresenterImpl> landingTablePresenterProvider) {
    this.module = module;
    this.landingTablePresenterProvider = landingTablePresenterProvider;
  }

  /**
   * Nothing is cached here, so every call asks the Impl provider again; DaggerLandingComponent's
   * DoubleCheck wrapper is what makes injected table fragments share one presenter.
   */
  @Override
  public LandingTablePresenter get() {
    return Preconditions.checkNotNull(
        LandingModule.provideLandingTablePresenter(landingTablePresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
