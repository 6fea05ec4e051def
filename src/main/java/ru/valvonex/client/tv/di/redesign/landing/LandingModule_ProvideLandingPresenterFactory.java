/*
 * Binds LandingPresenter to LandingPresenterImpl: get() asks the supplied Provider for an Impl,
 * passes it through LandingModule.provideLandingPresenter and rejects a null result with
 * NullPointerException. The factory keeps no instance itself, so caching depends on the caller;
 * DaggerLandingComponent wraps it in DoubleCheck.
 */
package ru.valvonex.client.tv.di.redesign.landing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.redesign.presentaion.presenter.landing.LandingPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.landing.LandingPresenterImpl;

public final class LandingModule_ProvideLandingPresenterFactory
    implements Factory<LandingPresenter> {
  private final LandingModule module;

  private final Provider<LandingPresenterImpl> landingPresenterProvider;

  public LandingModule_ProvideLandingPresenterFactory(
      LandingModule module, Provider<LandingPresenterImpl> landingPresenterProvider) {
    this.module = module;
    this.landingPresenterProvider = landingPresenterProvider;
  }

  @Override
  public LandingPresenter get() {
    return Preconditions.checkNotNull(
        LandingModule.provideLandingPresenter(landingPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
