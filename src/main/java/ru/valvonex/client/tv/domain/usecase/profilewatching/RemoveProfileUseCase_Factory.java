/*
 * Builds RemoveProfileUseCase instances for injection, handing each one a profiles controller and
 * a user controller obtained from stored providers. Nothing is resolved when the factory is built;
 * each get call reads both providers again and returns a new use case.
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
public final class RemoveProfileUseCase_Factory implements Factory<RemoveProfileUseCase> {
  public final Provider<ProfilesController> mProfilesControllerProvider;
  public final Provider<UserController> mUserControllerProvider;

  public RemoveProfileUseCase_Factory(Provider<ProfilesController> mProfilesControllerProvider,
      Provider<UserController> mUserControllerProvider) {
    this.mProfilesControllerProvider = mProfilesControllerProvider;
    this.mUserControllerProvider = mUserControllerProvider;
  }

  @Override
  public final RemoveProfileUseCase get() {
    // The profiles controller goes first and the user controller second, matching the use case
    // constructor.
    return new RemoveProfileUseCase(mProfilesControllerProvider.get(), mUserControllerProvider.get());
  }

  /**
   * Static shortcut to the constructor that leaves the providers unresolved.
   */
  public static RemoveProfileUseCase_Factory create(Provider<ProfilesController> mProfilesControllerProvider,
      Provider<UserController> mUserControllerProvider) {
    return new RemoveProfileUseCase_Factory(mProfilesControllerProvider, mUserControllerProvider);
  }
}
