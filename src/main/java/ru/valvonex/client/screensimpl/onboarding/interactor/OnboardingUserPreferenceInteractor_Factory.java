/*
 * Creates OnboardingUserPreferenceInteractor objects from two repository providers. One supplies
 * onboarding content user preferences, and the other supplies the repository that saves whether
 * onboarding was passed. create stores the providers without reading them, and every get() call
 * fetches one repository from each and builds a fresh interactor.
 */
package ru.valvonex.client.screensimpl.onboarding.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.repository.SaveOnboardingPassedRepository;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.repository.OnboardingContentUserPreferenceRepository;
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingUserPreferenceInteractor_Factory implements Factory<OnboardingUserPreferenceInteractor> {
  /**
   * This type comes from the screensubscriptiononboarding.repository package, not from
   * onboarding.repository, where OnboardingContentUserPreferenceRepository_Factory builds a class
   * with the same name.
   */
  public final Provider<OnboardingContentUserPreferenceRepository> userPreferenceRepositoryProvider;

  public final Provider<SaveOnboardingPassedRepository> onboardingPassedRepositoryProvider;

  private OnboardingUserPreferenceInteractor_Factory(
      Provider<OnboardingContentUserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<SaveOnboardingPassedRepository> onboardingPassedRepositoryProvider) {
    this.userPreferenceRepositoryProvider = userPreferenceRepositoryProvider;
    this.onboardingPassedRepositoryProvider = onboardingPassedRepositoryProvider;
  }

  @Override
  public final OnboardingUserPreferenceInteractor get() {
    // The repositories are fetched on each call and passed with the preference repository first
    // and the onboarding-passed repository second.
    return new OnboardingUserPreferenceInteractor(userPreferenceRepositoryProvider.get(), onboardingPassedRepositoryProvider.get());
  }

  public static OnboardingUserPreferenceInteractor_Factory create(
      Provider<OnboardingContentUserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<SaveOnboardingPassedRepository> onboardingPassedRepositoryProvider) {
    return new OnboardingUserPreferenceInteractor_Factory(userPreferenceRepositoryProvider, onboardingPassedRepositoryProvider);
  }
}
