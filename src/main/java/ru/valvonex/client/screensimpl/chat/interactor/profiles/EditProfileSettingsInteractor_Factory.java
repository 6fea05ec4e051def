/*
 * Produces EditProfileSettingsInteractor instances for Dagger from a single ProfilesController
 * provider, which is resolved on each get() call.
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
public final class EditProfileSettingsInteractor_Factory implements Factory<EditProfileSettingsInteractor> {
  public final Provider<ProfilesController> mProfilesControllerProvider;

  public EditProfileSettingsInteractor_Factory(Provider<ProfilesController> mProfilesControllerProvider) {
    this.mProfilesControllerProvider = mProfilesControllerProvider;
  }

  /**
   * No caching happens here, so two calls give two distinct interactor objects. They may still
   * share a controller if its provider returns the same one.
   */
  @Override
  public EditProfileSettingsInteractor get() {
    return new EditProfileSettingsInteractor(mProfilesControllerProvider.get());
  }
}
