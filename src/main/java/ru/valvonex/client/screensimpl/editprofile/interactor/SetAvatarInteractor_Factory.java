/*
 * Creates SetAvatarInteractor objects from ProfilesController and UserController providers, which
 * are kept unresolved until get() is called.
 */
package ru.valvonex.client.screensimpl.editprofile.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.profilewatching.ProfilesController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetAvatarInteractor_Factory implements Factory<SetAvatarInteractor> {
  public final Provider<ProfilesController> profilesControllerProvider;

  public final Provider<UserController> userControllerProvider;

  public SetAvatarInteractor_Factory(Provider<ProfilesController> profilesControllerProvider,
      Provider<UserController> userControllerProvider) {
    this.profilesControllerProvider = profilesControllerProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public SetAvatarInteractor get() {
    // Nothing is cached, so two calls give two interactors, each built from the providers' current
    // results.
    return new SetAvatarInteractor(profilesControllerProvider.get(), userControllerProvider.get());
  }
}
