/*
 * Builds DevModeController from a coroutine scope, a user controller and a preferences manager,
 * each taken from its own provider. The private constructor stores the three providers, and get
 * reads them.
 */
package ru.valvonex.client.devmode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

import ru.valvonex.auth.UserController;
import ru.valvonex.preference.PreferencesManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DevModeController_Factory implements Factory<DevModeController> {
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  private DevModeController_Factory(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<UserController> userControllerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.userControllerProvider = userControllerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public DevModeController get() {
    // Resolves the scope first, then the user controller, then the preferences manager, and builds
    // a new controller on every call. Controllers made by one factory share a scope only if that
    // provider returns the same one.
    return new DevModeController(coroutineScopeProvider.get(), userControllerProvider.get(), preferencesManagerProvider.get());
  }
}
