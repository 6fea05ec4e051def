/*
 * Supplies the ICurrentUserProvider by asking the module each time: get() calls the static
 * provideCurrentUserProvider, which calls the module's method of the same name, and create()
 * builds the factory around a module. This factory holds no instance of its own between calls.
 */
package ru.valvonex.appcore.providermodule;

import ru.valvonex.models.user.ICurrentUserProvider;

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
public final class UserControllerModule_ProvideCurrentUserProviderFactory implements Factory<ICurrentUserProvider> {
  // The module is fixed for the factory's life and is the only source of the provider it returns.
  private final UserControllerModule module;

  public UserControllerModule_ProvideCurrentUserProviderFactory(UserControllerModule module) {
    this.module = module;
  }

  @Override
  public ICurrentUserProvider get() {
    return provideCurrentUserProvider(module);
  }

  public static UserControllerModule_ProvideCurrentUserProviderFactory create(UserControllerModule module) {
    return new UserControllerModule_ProvideCurrentUserProviderFactory(module);
  }

  public static ICurrentUserProvider provideCurrentUserProvider(UserControllerModule instance) {
    // Checked so that a null from the module ends in a NullPointerException at this point, not
    // later in the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentUserProvider());
  }
}
