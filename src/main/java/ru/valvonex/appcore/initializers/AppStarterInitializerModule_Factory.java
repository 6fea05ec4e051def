/*
 * Dagger Factory that builds an AppStarterInitializerModule from an AppStarter and an
 * AppStatesGraph. The two providers are stored at construction and queried only inside get, which
 * passes their results to the module constructor in that order.
 */
package ru.valvonex.appcore.initializers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.appstart.AppStarter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppStarterInitializerModule_Factory implements Factory<AppStarterInitializerModule> {
  public final Provider<AppStarter> appStarterProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public AppStarterInitializerModule_Factory(Provider<AppStarter> appStarterProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    this.appStarterProvider = appStarterProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  // Creates a new module on every call; whether the AppStarter and graph instances are shared
  // depends on their providers' own scoping.
  @Override
  public final AppStarterInitializerModule get() {
    return new AppStarterInitializerModule(appStarterProvider.get(), appStatesGraphProvider.get());
  }
}
