/*
 * Builds CancelPreorderRepository objects for Dagger, taking one VersionInfoProvider.Runner from
 * the stored provider each time get() runs and passing it through newInstance.
 */
package ru.valvonex.client.screensimpl.contentcard.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;

@DaggerGenerated
public final class CancelPreorderRepository_Factory implements Factory<CancelPreorderRepository> {
  public final Provider<VersionInfoProvider.Runner> mVersionProvider;

  public CancelPreorderRepository_Factory(Provider<VersionInfoProvider.Runner> mVersionProvider) {
    this.mVersionProvider = mVersionProvider;
  }

  @Override
  public CancelPreorderRepository get() {
    // The provider is read per call, and a new repository is built each time, since newInstance
    // always uses new.
    return newInstance(mVersionProvider.get());
  }

  public static CancelPreorderRepository_Factory create(
      Provider<VersionInfoProvider.Runner> mVersionProvider) {
    return new CancelPreorderRepository_Factory(mVersionProvider);
  }

  public static CancelPreorderRepository newInstance(VersionInfoProvider.Runner mVersionProvider) {
    return new CancelPreorderRepository(mVersionProvider);
  }
}
