/*
 * Builds an AppVersionReader for dependency injection, taking the UserController from its provider
 * on every get() call and creating a new reader each time; this factory keeps no instance.
 */
package ru.valvonex.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppVersionReader_Factory implements Factory<AppVersionReader> {
  public final Provider<UserController> userControllerProvider;

  public AppVersionReader_Factory(Provider<UserController> userControllerProvider) {
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public AppVersionReader get() {
    return new AppVersionReader(userControllerProvider.get());
  }
}
