/*
 * Supplies the module's stored AuthContext on each get(), throwing NullPointerException with the
 * message below if it is null. DaggerLandingComponent wraps this factory in DoubleCheck, so it is
 * read once.
 */
package ru.valvonex.client.tv.di.redesign.landing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.valvonex.models.screen.AuthContext;

public final class LandingModule_ProvideAuthContextFactory implements Factory<AuthContext> {
  private final LandingModule module;

  public LandingModule_ProvideAuthContextFactory(LandingModule module) {
    this.module = module;
  }

  @Override
  public AuthContext get() {
    return Preconditions.checkNotNull(
        module.mAuthContext, "Cannot return null from a non-@Nullable @Provides method");
  }
}
