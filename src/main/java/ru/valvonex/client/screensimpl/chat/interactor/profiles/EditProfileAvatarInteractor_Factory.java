/*
 * Creates EditProfileAvatarInteractor objects for Dagger, each wired to the ProfilesController
 * taken from the stored provider at call time.
 */
package ru.valvonex.client.screensimpl.chat.interactor.profiles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.profilewatching.ProfilesController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditProfileAvatarInteractor_Factory implements Factory<EditProfileAvatarInteractor> {
  /**
   * Held as a provider rather than a controller, so no controller is obtained until get() runs.
   */
  public final Provider<ProfilesController> mProfilesControllerProvider;

  public EditProfileAvatarInteractor_Factory(Provider<ProfilesController> mProfilesControllerProvider) {
    this.mProfilesControllerProvider = mProfilesControllerProvider;
  }

  @Override
  public EditProfileAvatarInteractor get() {
    return new EditProfileAvatarInteractor(mProfilesControllerProvider.get());
  }
}
