/*
 * Dagger Factory that builds a UserControllerInitializerModule from a UserController and an
 * AppStatesGraph. Both providers are stored at construction and queried only inside get, which
 * passes their results to the module constructor in that order.
 */
package ru.valvonex.appcore.initializers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.auth.UserController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserControllerInitializerModule_Factory implements Factory<UserControllerInitializerModule> {
  public final Provider<UserController> userControllerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public UserControllerInitializerModule_Factory(Provider<UserController> userControllerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    this.userControllerProvider = userControllerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  // Creates a new module on every call; whether the UserController and graph instances are shared
  // depends on their providers' own scoping.
  @Override
  public final UserControllerInitializerModule get() {
    return new UserControllerInitializerModule(userControllerProvider.get(), appStatesGraphProvider.get());
  }
}
