/*
 * Builds an AppKeysInitializerModule from two injected dependencies for Dagger's object graph. A
 * caller gets the factory through create, then each get call resolves both providers and passes
 * the results to the module's constructor, so every call yields a new module instance.
 */
package ru.valvonex.appcore.initializers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.initializer.AppKeysInitializer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppKeysInitializerModule_Factory implements Factory<AppKeysInitializerModule> {
  /**
   * Resolved only inside get, not at construction, so an initializer is fetched each time a module
   * is built.
   */
  public final Provider<AppKeysInitializer> appKeysInitializerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  private AppKeysInitializerModule_Factory(Provider<AppKeysInitializer> appKeysInitializerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    this.appKeysInitializerProvider = appKeysInitializerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public AppKeysInitializerModule get() {
    return new AppKeysInitializerModule(appKeysInitializerProvider.get(), appStatesGraphProvider.get());
  }

  public static AppKeysInitializerModule_Factory create(
      Provider<AppKeysInitializer> appKeysInitializerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    return new AppKeysInitializerModule_Factory(appKeysInitializerProvider, appStatesGraphProvider);
  }
}
