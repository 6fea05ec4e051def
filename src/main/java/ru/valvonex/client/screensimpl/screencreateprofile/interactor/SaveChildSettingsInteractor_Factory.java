/*
 * Dagger factory for SaveChildSettingsInteractor, built from a UserController and a
 * ProfilesController. The providers are stored at construction and resolved only when get() runs,
 * which creates a new interactor on each call.
 */
package ru.valvonex.client.screensimpl.screencreateprofile.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.profilewatching.ProfilesController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveChildSettingsInteractor_Factory implements Factory<SaveChildSettingsInteractor> {
  public final Provider<UserController> userControllerProvider;

  public final Provider<ProfilesController> profilesControllerProvider;

  public SaveChildSettingsInteractor_Factory(Provider<UserController> userControllerProvider,
      Provider<ProfilesController> profilesControllerProvider) {
    this.userControllerProvider = userControllerProvider;
    this.profilesControllerProvider = profilesControllerProvider;
  }

  @Override
  public SaveChildSettingsInteractor get() {
    // Here the user controller comes first and the profiles controller second, the reverse of
    // ChangeAvatarInteractor_Factory, because the arguments follow this interactor's own
    // constructor order.
    return new SaveChildSettingsInteractor(userControllerProvider.get(), profilesControllerProvider.get());
  }
}
