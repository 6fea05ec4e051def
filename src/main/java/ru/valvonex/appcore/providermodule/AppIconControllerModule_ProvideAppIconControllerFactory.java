/*
 * Dagger factory for the AppIconController binding: get() passes the held AppIconControllerModule
 * to the static provideAppIconController, which calls the module and rejects a null result.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AppIconController;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppIconControllerModule_ProvideAppIconControllerFactory implements Factory<AppIconController> {
  private final AppIconControllerModule module;

  public AppIconControllerModule_ProvideAppIconControllerFactory(AppIconControllerModule module) {
    this.module = module;
  }

  @Override
  public AppIconController get() {
    return provideAppIconController(module);
  }

  public static AppIconControllerModule_ProvideAppIconControllerFactory create(
      AppIconControllerModule module) {
    return new AppIconControllerModule_ProvideAppIconControllerFactory(module);
  }

  public static AppIconController provideAppIconController(AppIconControllerModule instance) {
    // Static so generated code can reach the binding without a factory instance; a null from the
    // module makes checkNotNullFromProvides throw NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideAppIconController());
  }
}
