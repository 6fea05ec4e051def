/*
 * Builds OnboardingContentUserPreferenceRepository objects from a VersionInfoProvider.Runner
 * provider and a FlowRequester provider. create stores the two providers, and each get() call
 * reads both and constructs a new repository with the runner first and the requester second.
 */
package ru.valvonex.client.screensimpl.onboarding.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.requester.FlowRequester;
import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingContentUserPreferenceRepository_Factory implements Factory<OnboardingContentUserPreferenceRepository> {
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<FlowRequester> flowRequesterProvider;

  private OnboardingContentUserPreferenceRepository_Factory(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<FlowRequester> flowRequesterProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.flowRequesterProvider = flowRequesterProvider;
  }

  @Override
  public final OnboardingContentUserPreferenceRepository get() {
    // The providers are read only here, so a runner or FlowRequester is obtained when a repository
    // is requested, not when the factory is created. A null provider surfaces as a
    // NullPointerException at this point.
    return new OnboardingContentUserPreferenceRepository(versionInfoProvider.get(), flowRequesterProvider.get());
  }

  public static OnboardingContentUserPreferenceRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<FlowRequester> flowRequesterProvider) {
    return new OnboardingContentUserPreferenceRepository_Factory(versionInfoProvider, flowRequesterProvider);
  }
}
