/*
 * Creates AgeCategoriesInteractor instances from a ProfilesRepository provider. create only stores
 * the provider, get() resolves it per call, and newInstance hands the repository to the
 * constructor.
 */
package ru.valvonex.client.appcore.interactor.profile;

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
    // Each call constructs a separate interactor; any sharing of the repository comes from the
    // provider, not from this factory.
    return newInstance(mProfilesRepositoryProvider.get());
  }

  public static AgeCategoriesInteractor_Factory create(
      Provider<ProfilesRepository> mProfilesRepositoryProvider) {
    return new AgeCategoriesInteractor_Factory(mProfilesRepositoryProvider);
  }

  public static AgeCategoriesInteractor newInstance(ProfilesRepository mProfilesRepository) {
    return new AgeCategoriesInteractor(mProfilesRepository);
  }
}
