/*
 * Dagger factory for GdprInteractor, whose only dependency is a VersionInfoProvider.Runner. get()
 * fetches a runner from the stored provider on each call and builds a new GdprInteractor through
 * newInstance. create wraps a provider in a new factory without fetching from it.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;

@DaggerGenerated
public final class GdprInteractor_Factory implements Factory<GdprInteractor> {
  public final Provider<VersionInfoProvider.Runner> mAppVersionProvider;

  public GdprInteractor_Factory(Provider<VersionInfoProvider.Runner> mAppVersionProvider) {
    this.mAppVersionProvider = mAppVersionProvider;
  }

  @Override
  public GdprInteractor get() {
    return newInstance(mAppVersionProvider.get());
  }

  public static GdprInteractor_Factory create(
      Provider<VersionInfoProvider.Runner> mAppVersionProvider) {
    return new GdprInteractor_Factory(mAppVersionProvider);
  }

  public static GdprInteractor newInstance(VersionInfoProvider.Runner appVersionProvider) {
    return new GdprInteractor(appVersionProvider);
  }
}
