/*
 * Builds ChangeAvatarUseCase objects for dependency injection from two providers, one for the
 * profiles controller and one for the user controller. Each get call asks both providers again, so
 * every use case receives whatever instances they hand out at that moment.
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
public final class ChangeAvatarUseCase_Factory implements Factory<ChangeAvatarUseCase> {
  public final Provider<ProfilesController> mProfilesControllerProvider;
  public final Provider<UserController> mUserControllerProvider;

  public ChangeAvatarUseCase_Factory(Provider<ProfilesController> mProfilesControllerProvider,
      Provider<UserController> mUserControllerProvider) {
    this.mProfilesControllerProvider = mProfilesControllerProvider;
    this.mUserControllerProvider = mUserControllerProvider;
  }

  @Override
  public final ChangeAvatarUseCase get() {
    // The profiles controller goes first and the user controller second; this order must match the
    // ChangeAvatarUseCase constructor's parameters.
    return new ChangeAvatarUseCase(mProfilesControllerProvider.get(), mUserControllerProvider.get());
  }

  /**
   * Static entry point that wraps the two providers without calling them, so nothing is resolved
   * until get runs.
   */
  public static ChangeAvatarUseCase_Factory create(Provider<ProfilesController> mProfilesControllerProvider,
      Provider<UserController> mUserControllerProvider) {
    return new ChangeAvatarUseCase_Factory(mProfilesControllerProvider, mUserControllerProvider);
  }
}
