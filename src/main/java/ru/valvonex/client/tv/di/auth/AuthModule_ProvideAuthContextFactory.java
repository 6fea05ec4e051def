/*
 * Generated Dagger factory that reads the AuthContext from an AuthModule instance through
 * AuthModule.provideAuthContext, with a null check added.
 */
package ru.valvonex.client.tv.di.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.models.screen.AuthContext;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthModule_ProvideAuthContextFactory implements Factory<AuthContext> {
  private final AuthModule module;

  public AuthModule_ProvideAuthContextFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public AuthContext get() {
    return provideAuthContext(module);
  }

  public static AuthModule_ProvideAuthContextFactory create(AuthModule module) {
    return new AuthModule_ProvideAuthContextFactory(module);
  }

  public static AuthContext provideAuthContext(AuthModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, because
    // the binding is not nullable. Otherwise it returns the module's own context object unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthContext());
  }
}
