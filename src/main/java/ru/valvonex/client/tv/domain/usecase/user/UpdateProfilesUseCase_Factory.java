/*
 * Dagger factory that builds an UpdateProfilesUseCase from a user controller and a profiles
 * controller, each taken from a provider held in a final field. Callers get the factory through
 * the constructor or the static create method, then call get() once for each instance they need.
 */
package ru.valvonex.client.tv.domain.usecase.user;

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
public final class UpdateProfilesUseCase_Factory implements Factory<UpdateProfilesUseCase> {
  public final Provider<UserController> mUserControllerProvider;

  public final Provider<ProfilesController> mProfilesControllerProvider;

  public UpdateProfilesUseCase_Factory(Provider<UserController> mUserControllerProvider,
      Provider<ProfilesController> mProfilesControllerProvider) {
    this.mUserControllerProvider = mUserControllerProvider;
    this.mProfilesControllerProvider = mProfilesControllerProvider;
  }

  @Override
  public UpdateProfilesUseCase get() {
    // A new use case is constructed each time, and only the providers decide whether the
    // controllers are shared.
    return new UpdateProfilesUseCase(mUserControllerProvider.get(), mProfilesControllerProvider.get());
  }

  public static UpdateProfilesUseCase_Factory create(Provider<UserController> mUserControllerProvider,
      Provider<ProfilesController> mProfilesControllerProvider) {
    return new UpdateProfilesUseCase_Factory(mUserControllerProvider, mProfilesControllerProvider);
  }
}
