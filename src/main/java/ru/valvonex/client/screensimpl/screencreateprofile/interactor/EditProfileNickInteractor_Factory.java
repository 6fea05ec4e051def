/*
 * Dagger factory for EditProfileNickInteractor, whose only dependency is a ProfilesController. The
 * provider is stored once in the constructor and resolved in get(), so each call yields a new
 * interactor backed by whatever controller the provider returns.
 */
package ru.valvonex.client.screensimpl.screencreateprofile.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.profilewatching.ProfilesController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditProfileNickInteractor_Factory implements Factory<EditProfileNickInteractor> {
  public final Provider<ProfilesController> profilesControllerProvider;

  public EditProfileNickInteractor_Factory(
      Provider<ProfilesController> profilesControllerProvider) {
    this.profilesControllerProvider = profilesControllerProvider;
  }

  @Override
  public EditProfileNickInteractor get() {
    return new EditProfileNickInteractor(profilesControllerProvider.get());
  }
}
