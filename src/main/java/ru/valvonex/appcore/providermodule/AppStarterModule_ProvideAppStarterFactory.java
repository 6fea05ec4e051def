/*
 * Dagger factory for the AppStarter binding: get() asks the held AppStarterModule for its stored
 * AppStarter and checks it for null.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.appstart.AppStarter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppStarterModule_ProvideAppStarterFactory implements Factory<AppStarter> {
  private final AppStarterModule module;

  public AppStarterModule_ProvideAppStarterFactory(AppStarterModule module) {
    this.module = module;
  }

  @Override
  public AppStarter get() {
    return provideAppStarter(module);
  }

  public static AppStarterModule_ProvideAppStarterFactory create(AppStarterModule module) {
    return new AppStarterModule_ProvideAppStarterFactory(module);
  }

  public static AppStarter provideAppStarter(AppStarterModule instance) {
    // The AppStarter is the one passed to the module's constructor, so a module built with null
    // throws NullPointerException here on the first request.
    return Preconditions.checkNotNullFromProvides(instance.provideAppStarter());
  }
}
