/*
 * Creates a new OnboardingContentUserPreferenceInteractor on every get() call and hands it the
 * repository taken from the single stored provider.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.screensubscriptiononboarding.repository.OnboardingContentUserPreferenceRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("unchecked")
public final class OnboardingContentUserPreferenceInteractor_Factory implements Factory<OnboardingContentUserPreferenceInteractor> {
  public final Provider<OnboardingContentUserPreferenceRepository> mOnboardingContentUserPreferenceRepositoryProvider;

  /**
   * Stores the repository provider without resolving it, so the repository is obtained only when
   * an interactor is requested.
   */
  public OnboardingContentUserPreferenceInteractor_Factory(
      Provider<OnboardingContentUserPreferenceRepository> mOnboardingContentUserPreferenceRepositoryProvider) {
    this.mOnboardingContentUserPreferenceRepositoryProvider = mOnboardingContentUserPreferenceRepositoryProvider;
  }

  @Override
  public OnboardingContentUserPreferenceInteractor get() {
    // Each call asks the provider again, so whether successive interactors share one repository
    // depends on how that provider is bound.
    return new OnboardingContentUserPreferenceInteractor(mOnboardingContentUserPreferenceRepositoryProvider.get());
  }
}
