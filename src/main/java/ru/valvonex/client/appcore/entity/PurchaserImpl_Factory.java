/*
 * Dagger factory that builds a PurchaserImpl from an activity, a string resource wrapper and an
 * Auth, each taken from its provider at the moment get() runs.
 */
package ru.valvonex.client.appcore.entity;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.tools.StringResourceWrapper;

public final class PurchaserImpl_Factory implements Factory<PurchaserImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<StringResourceWrapper> stringsProvider;

  private final Provider<Auth> authProvider;

  public PurchaserImpl_Factory(Provider<Activity> activityProvider,
                               Provider<StringResourceWrapper> stringsProvider,
                               Provider<Auth> authProvider) {
    this.activityProvider = activityProvider;
    this.stringsProvider = stringsProvider;
    this.authProvider = authProvider;
  }

  @Override
  public PurchaserImpl get() {
    // Nothing is cached here, so two calls build two separate PurchaserImpl instances, each from
    // whatever values the providers return at that time.
    return new PurchaserImpl(activityProvider.get(), stringsProvider.get(), authProvider.get());
  }
}
