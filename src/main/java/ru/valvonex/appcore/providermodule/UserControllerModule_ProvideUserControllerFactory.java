/*
 * Supplies the UserController: get() goes through the static provideUserController, which asks the
 * module, and create() builds the factory for a module. The result is not stored here, so the
 * module is asked on every get().
 */
package ru.valvonex.appcore.providermodule;

import ru.valvonex.auth.UserController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserControllerModule_ProvideUserControllerFactory implements Factory<UserController> {
  // Fixed at construction; all UserController values come from it.
  private final UserControllerModule module;

  public UserControllerModule_ProvideUserControllerFactory(UserControllerModule module) {
    this.module = module;
  }

  @Override
  public UserController get() {
    return provideUserController(module);
  }

  public static UserControllerModule_ProvideUserControllerFactory create(UserControllerModule module) {
    return new UserControllerModule_ProvideUserControllerFactory(module);
  }

  public static UserController provideUserController(UserControllerModule instance) {
    // Rejects a null from the module with a NullPointerException here instead of passing it on.
    return Preconditions.checkNotNullFromProvides(instance.provideUserController());
  }
}
