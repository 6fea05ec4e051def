/*
 * Provides SaveChildSettingsUseCase objects built from a profiles controller and a user
 * controller, both read from providers kept in final fields. The providers are read lazily in get,
 * once per call, so each returned use case is new, while the controllers are whatever the
 * providers yield at that moment.
 */
package ru.valvonex.client.tv.domain.usecase.profilewatching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.profilewatching.ProfilesController;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SaveChildSettingsUseCase_Factory implements Factory<SaveChildSettingsUseCase> {
  public final Provider<ProfilesController> mProfilesControllerProvider;
  public final Provider<UserController> mUserControllerProvider;

  public SaveChildSettingsUseCase_Factory(Provider<ProfilesController> mProfilesControllerProvider,
      Provider<UserController> mUserControllerProvider) {
    this.mProfilesControllerProvider = mProfilesControllerProvider;
    this.mUserControllerProvider = mUserControllerProvider;
  }

  @Override
  public final SaveChildSettingsUseCase get() {
    // The argument order, profiles controller then user controller, has to match the use case
    // constructor.
    return new SaveChildSettingsUseCase(mProfilesControllerProvider.get(), mUserControllerProvider.get());
  }

  public static SaveChildSettingsUseCase_Factory create(Provider<ProfilesController> mProfilesControllerProvider,
      Provider<UserController> mUserControllerProvider) {
    return new SaveChildSettingsUseCase_Factory(mProfilesControllerProvider, mUserControllerProvider);
  }
}
