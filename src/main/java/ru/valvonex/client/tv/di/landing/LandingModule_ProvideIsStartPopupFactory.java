/*
 * Provides the module's start-popup flag, and because this raw Provider returns Object, the
 * boolean is autoboxed to Boolean on each get().
 */
package ru.valvonex.client.tv.di.landing;

import javax.inject.Provider;

public final class LandingModule_ProvideIsStartPopupFactory implements Provider {
  public final LandingModule module;

  public LandingModule_ProvideIsStartPopupFactory(LandingModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return module.mIsStartPopup;
  }
}
