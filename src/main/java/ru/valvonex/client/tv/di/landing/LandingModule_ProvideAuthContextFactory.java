/*
 * Supplies the landing module's AuthContext to the graph on each get() call, as a raw Provider
 * that returns Object.
 */
package ru.valvonex.client.tv.di.landing;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.models.screen.AuthContext;

public final class LandingModule_ProvideAuthContextFactory implements Provider {
  public final LandingModule module;

  public LandingModule_ProvideAuthContextFactory(LandingModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    AuthContext authContext = module.mAuthContext;
    // A LandingModule built with a null authContext fails here, not in its constructor, and it
    // fails again on each call.
    Objects.requireNonNull(authContext, "Cannot return null from a non-@Nullable @Provides method");
    return authContext;
  }
}
