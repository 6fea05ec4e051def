/*
 * Produces OnboardingNewContentUserPreferenceRepository objects from a version-info runner and a
 * flow requester. The two providers are fixed at create time and consulted again on every get().
 * The factory itself never holds a built repository.
 */
package ru.valvonex.client.screensimpl.onboardingnew.repository;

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
public final class OnboardingNewContentUserPreferenceRepository_Factory implements Factory {
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<FlowRequester> flowRequesterProvider;

  private OnboardingNewContentUserPreferenceRepository_Factory(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<FlowRequester> flowRequesterProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.flowRequesterProvider = flowRequesterProvider;
  }

  @Override
  public final Object get() {
    // Both dependencies are resolved eagerly here, when the repository is constructed, rather than
    // being wrapped for later use.
    return new OnboardingNewContentUserPreferenceRepository(
        versionInfoProvider.get(), flowRequesterProvider.get());
  }

  public static OnboardingNewContentUserPreferenceRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<FlowRequester> flowRequesterProvider) {
    return new OnboardingNewContentUserPreferenceRepository_Factory(
        versionInfoProvider, flowRequesterProvider);
  }
}
