/*
 * Creates OnboardingContentUserPreferenceRepository for Dagger, passing each new repository the
 * VersionInfoProvider.Runner taken from the single provider held here.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingContentUserPreferenceRepository_Factory implements Factory {
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public OnboardingContentUserPreferenceRepository_Factory(
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
  }

  @Override
  public final Object get() {
    // No instance is cached here. Two calls give two repositories, which may still share one
    // Runner if that provider returns the same object.
    return new OnboardingContentUserPreferenceRepository(mVersionInfoProvider.get());
  }
}
