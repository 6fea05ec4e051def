/*
 * Dagger factory that builds an AgeCategoriesInteractor from a single ProfilesRepository provider,
 * which is resolved only when get() runs.
 */
package ru.valvonex.client.screensimpl.settings.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.rx.ProfilesRepository;

@DaggerGenerated
public final class AgeCategoriesInteractor_Factory implements Factory<AgeCategoriesInteractor> {
  public final Provider<ProfilesRepository> mProfilesRepositoryProvider;

  public AgeCategoriesInteractor_Factory(
      Provider<ProfilesRepository> mProfilesRepositoryProvider) {
    this.mProfilesRepositoryProvider = mProfilesRepositoryProvider;
  }

  @Override
  public AgeCategoriesInteractor get() {
    // Resolves the provider at call time, and newInstance always invokes the constructor, so each
    // get() yields a separate interactor.
    return newInstance(mProfilesRepositoryProvider.get());
  }

  public static AgeCategoriesInteractor_Factory create(
      Provider<ProfilesRepository> mProfilesRepositoryProvider) {
    return new AgeCategoriesInteractor_Factory(mProfilesRepositoryProvider);
  }

  /**
   * Lets a caller that already holds a ProfilesRepository build the interactor without going
   * through a provider.
   */
  public static AgeCategoriesInteractor newInstance(ProfilesRepository mProfilesRepository) {
    return new AgeCategoriesInteractor(mProfilesRepository);
  }
}
