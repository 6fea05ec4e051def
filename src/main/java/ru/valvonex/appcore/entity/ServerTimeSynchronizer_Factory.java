/*
 * A Dagger factory that builds a new ServerTimeSynchronizer on every get call. It takes the
 * PreferencesManager from its provider at that moment, not when the factory itself is created.
 */
package ru.valvonex.appcore.entity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.tools.PreferencesManager;

public final class ServerTimeSynchronizer_Factory implements Factory<ServerTimeSynchronizer> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public ServerTimeSynchronizer_Factory(Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public ServerTimeSynchronizer get() {
    return new ServerTimeSynchronizer(preferencesManagerProvider.get());
  }
}
