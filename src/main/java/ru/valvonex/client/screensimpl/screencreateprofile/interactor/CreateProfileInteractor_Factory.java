/*
 * Dagger factory for CreateProfileInteractor, wiring it to a VersionInfoProvider.Runner, a
 * UserController and a ProfilesController. The constructor just keeps the three providers, and
 * get() resolves them in argument order and returns a new interactor on every call. Any sharing of
 * the underlying objects comes from their own bindings.
 */
package ru.valvonex.client.screensimpl.screencreateprofile.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.profilewatching.ProfilesController;
import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateProfileInteractor_Factory implements Factory<CreateProfileInteractor> {
  /**
   * Named versionProvider here, whereas the presenter factory calls the same Runner provider type
   * versionInfoProvider.
   */
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<ProfilesController> profilesControllerProvider;

  public CreateProfileInteractor_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<UserController> userControllerProvider,
      Provider<ProfilesController> profilesControllerProvider) {
    this.versionProvider = versionProvider;
    this.userControllerProvider = userControllerProvider;
    this.profilesControllerProvider = profilesControllerProvider;
  }

  @Override
  public CreateProfileInteractor get() {
    return new CreateProfileInteractor(versionProvider.get(), userControllerProvider.get(), profilesControllerProvider.get());
  }
}
