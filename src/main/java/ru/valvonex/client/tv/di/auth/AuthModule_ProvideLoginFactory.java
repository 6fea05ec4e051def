/*
 * Dagger factory supplying the auth module's mLogin, read on each get. A null login makes get
 * throw NullPointerException with the message shown.
 */
package ru.valvonex.client.tv.di.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthModule_ProvideLoginFactory implements Factory<String> {
  private final AuthModule module;

  public AuthModule_ProvideLoginFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.mLogin, "Cannot return null from a non-@Nullable @Provides method");
  }
}
