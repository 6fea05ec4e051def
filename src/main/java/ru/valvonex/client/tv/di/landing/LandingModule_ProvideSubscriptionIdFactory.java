/*
 * Provides the module's subscription id, and the int is autoboxed to Integer because this raw
 * Provider returns Object.
 */
package ru.valvonex.client.tv.di.landing;

import javax.inject.Provider;

public final class LandingModule_ProvideSubscriptionIdFactory implements Provider {
  public final LandingModule module;

  public LandingModule_ProvideSubscriptionIdFactory(LandingModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return module.mSubscriptionId;
  }
}
