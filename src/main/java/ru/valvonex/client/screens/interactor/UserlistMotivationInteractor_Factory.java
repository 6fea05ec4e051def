/*
 * Dagger factory that builds a new UserlistMotivationInteractor on every get(). It passes the
 * UserController read from its one provider at that moment, not at factory construction.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserlistMotivationInteractor_Factory implements Factory<UserlistMotivationInteractor> {
  public final Provider<UserController> mUserControllerProvider;

  public UserlistMotivationInteractor_Factory(Provider<UserController> mUserControllerProvider) {
    this.mUserControllerProvider = mUserControllerProvider;
  }

  @Override
  public final UserlistMotivationInteractor get() {
    return new UserlistMotivationInteractor(mUserControllerProvider.get());

  }
}
