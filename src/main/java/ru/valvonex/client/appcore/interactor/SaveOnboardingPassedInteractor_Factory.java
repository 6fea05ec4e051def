/*
 * Builds SaveOnboardingPassedInteractor objects for Dagger: the constructor stores a provider of
 * the repository, and each get() call asks that provider for a repository and passes it to a new
 * interactor.
 */
package ru.valvonex.client.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.repository.SaveOnboardingPassedRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveOnboardingPassedInteractor_Factory implements Factory<SaveOnboardingPassedInteractor> {
  // Kept as a provider rather than a resolved repository, so the lookup happens on each get() and
  // not when the factory is built.
  public final Provider<SaveOnboardingPassedRepository> mSaveOnboardingPassedRepositoryProvider;

  public SaveOnboardingPassedInteractor_Factory(
      Provider<SaveOnboardingPassedRepository> mSaveOnboardingPassedRepositoryProvider) {
    this.mSaveOnboardingPassedRepositoryProvider = mSaveOnboardingPassedRepositoryProvider;
  }

  @Override
  public final SaveOnboardingPassedInteractor get() {
    return new SaveOnboardingPassedInteractor(mSaveOnboardingPassedRepositoryProvider.get());
  }
}
