/*
 * Dagger factory that builds a ChangeAvatarInteractor from a ProfilesController and a
 * UserController. It stores the providers when constructed and resolves them only inside get(),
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
public final class ChangeAvatarInteractor_Factory implements Factory<ChangeAvatarInteractor> {
  public final Provider<ProfilesController> profilesControllerProvider;

  public final Provider<UserController> userControllerProvider;

  public ChangeAvatarInteractor_Factory(Provider<ProfilesController> profilesControllerProvider,
      Provider<UserController> userControllerProvider) {
    this.profilesControllerProvider = profilesControllerProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public ChangeAvatarInteractor get() {
    // The profiles controller is resolved before the user controller, matching the constructor's
    // argument order.
    return new ChangeAvatarInteractor(profilesControllerProvider.get(), userControllerProvider.get());
  }
}
