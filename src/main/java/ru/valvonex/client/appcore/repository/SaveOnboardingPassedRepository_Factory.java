/*
 * Dagger factory that creates a new SaveOnboardingPassedRepository on every get, handing it the
 * version runner resolved from its provider at call time; this factory keeps no instance.
 */
package ru.valvonex.client.appcore.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveOnboardingPassedRepository_Factory implements Factory<SaveOnboardingPassedRepository> {
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public SaveOnboardingPassedRepository_Factory(
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
  }

  @Override
  public final SaveOnboardingPassedRepository get() {
    return new SaveOnboardingPassedRepository(mVersionInfoProvider.get());
  }
}
