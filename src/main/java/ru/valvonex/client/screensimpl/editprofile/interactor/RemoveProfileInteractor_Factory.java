/*
 * Dagger factory that builds a RemoveProfileInteractor from a profiles controller and a user
 * controller, both held as providers since construction. Each get call resolves the two providers
 * and hands the results to the interactor constructor in that order.
 */
package ru.valvonex.client.screensimpl.editprofile.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.profilewatching.ProfilesController;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class RemoveProfileInteractor_Factory implements Factory<RemoveProfileInteractor> {
  public final Provider<ProfilesController> mProfilesControllerProvider;

  public final Provider<UserController> mUserControllerProvider;

  public RemoveProfileInteractor_Factory(
      Provider<ProfilesController> mProfilesControllerProvider,
      Provider<UserController> mUserControllerProvider) {
    this.mProfilesControllerProvider = mProfilesControllerProvider;
    this.mUserControllerProvider = mUserControllerProvider;
  }

  @Override
  public RemoveProfileInteractor get() {
    // Both providers are asked on every call, so two interactors share a controller only if that
    // controller's provider is scoped.
    return new RemoveProfileInteractor(mProfilesControllerProvider.get(), mUserControllerProvider.get());
  }
}
