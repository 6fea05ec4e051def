/*
 * Produces EditProfileNickUseCase objects whose only dependency is a profiles controller taken
 * from the stored provider.
 */
package ru.valvonex.client.tv.domain.usecase.profilewatching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.profilewatching.ProfilesController;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EditProfileNickUseCase_Factory implements Factory<EditProfileNickUseCase> {
  public final Provider<ProfilesController> mProfilesControllerProvider;

  public EditProfileNickUseCase_Factory(Provider<ProfilesController> mProfilesControllerProvider) {
    this.mProfilesControllerProvider = mProfilesControllerProvider;
  }

  @Override
  public final EditProfileNickUseCase get() {
    // The provider is read on every call rather than at construction, so each call builds a new
    // use case with the controller the provider returns for that call.
    return new EditProfileNickUseCase(mProfilesControllerProvider.get());
  }

  /**
   * Static factory that mirrors the constructor and does not touch the provider.
   */
  public static EditProfileNickUseCase_Factory create(Provider<ProfilesController> mProfilesControllerProvider) {
    return new EditProfileNickUseCase_Factory(mProfilesControllerProvider);
  }
}
