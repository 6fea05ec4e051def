/*
 * Builds a ChatAgeRestrictionsInteractor on demand for Dagger. It pulls a ProfilesRepository from
 * its one provider and passes it to the interactor's constructor.
 */
package ru.valvonex.client.screensimpl.chat.interactor.profiles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.rx.ProfilesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatAgeRestrictionsInteractor_Factory implements Factory<ChatAgeRestrictionsInteractor> {
  public final Provider<ProfilesRepository> mProfilesRepositoryProvider;

  public ChatAgeRestrictionsInteractor_Factory(Provider<ProfilesRepository> mProfilesRepositoryProvider) {
    this.mProfilesRepositoryProvider = mProfilesRepositoryProvider;
  }

  @Override
  public ChatAgeRestrictionsInteractor get() {
    // Each call constructs a fresh interactor. The repository provider is queried here rather than
    // in the constructor, so nothing is fetched until an instance is requested.
    return new ChatAgeRestrictionsInteractor(mProfilesRepositoryProvider.get());
  }
}
