/*
 * Supplies the landing presenter binding by taking a LandingTablePresenterImpl from the injected
 * provider and returning it unchanged as an Object.
 */
package ru.valvonex.client.tv.di.landing;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.landing.LandingTablePresenterImpl;

public final class LandingModule_ProvideLandingPresenterFactory implements Provider {
  public final LandingModule module;

  public final Provider<LandingTablePresenterImpl> landingTablePresenterProvider;

  public LandingModule_ProvideLandingPresenterFactory(LandingModule module, Provider<LandingTablePresenterImpl> landingTablePresenterProvider) {
    this.module = module;
    this.landingTablePresenterProvider = landingTablePresenterProvider;
  }

  @Override
  public final Object get() {
    // The presenter is requested before the module check, so the provider runs even when module is
    // null.
    LandingTablePresenterImpl presenter = landingTablePresenterProvider.get();
    // This only checks that module is non-null, and none of its fields are read for this binding.
    Objects.requireNonNull(module);
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
