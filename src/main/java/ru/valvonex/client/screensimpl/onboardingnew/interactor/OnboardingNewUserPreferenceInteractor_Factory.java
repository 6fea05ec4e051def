/*
 * Supplies OnboardingNewUserPreferenceInteractor instances built from a content user-preference
 * repository and a repository that saves whether onboarding was passed. create keeps both
 * providers, and get() asks each provider for a value and passes the two straight to the
 * interactor constructor. A new interactor therefore results from every call.
 */
package ru.valvonex.client.screensimpl.onboardingnew.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.repository.SaveOnboardingPassedRepository;
import ru.valvonex.client.screensimpl.onboardingnew.repository.OnboardingNewContentUserPreferenceRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingNewUserPreferenceInteractor_Factory implements Factory {
  public final Provider<OnboardingNewContentUserPreferenceRepository> userPreferenceRepositoryProvider;

  public final Provider<SaveOnboardingPassedRepository> onboardingPassedRepositoryProvider;

  /**
   * Private, so instances come only from create, which keeps the two providers in fixed positions.
   */
  private OnboardingNewUserPreferenceInteractor_Factory(
      Provider<OnboardingNewContentUserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<SaveOnboardingPassedRepository> onboardingPassedRepositoryProvider) {
    this.userPreferenceRepositoryProvider = userPreferenceRepositoryProvider;
    this.onboardingPassedRepositoryProvider = onboardingPassedRepositoryProvider;
  }

  @Override
  public final Object get() {
    // The preference repository is read before the onboarding-passed repository, matching the
    // constructor's parameter order. The two types differ, so swapping them would not compile.
    return new OnboardingNewUserPreferenceInteractor(
        userPreferenceRepositoryProvider.get(), onboardingPassedRepositoryProvider.get());
  }

  public static OnboardingNewUserPreferenceInteractor_Factory create(
      Provider<OnboardingNewContentUserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<SaveOnboardingPassedRepository> onboardingPassedRepositoryProvider) {
    return new OnboardingNewUserPreferenceInteractor_Factory(
        userPreferenceRepositoryProvider, onboardingPassedRepositoryProvider);
  }
}
