/*
 * Dagger factory that hands out the auth module's mIsRegistration value, reading it afresh on each
 * get.
 */
package ru.valvonex.client.tv.di.auth;

import dagger.internal.Factory;

public final class AuthModule_ProvideIsRegistrationFactory implements Factory<Boolean> {
  private final AuthModule module;

  public AuthModule_ProvideIsRegistrationFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return module.mIsRegistration;
  }
}
