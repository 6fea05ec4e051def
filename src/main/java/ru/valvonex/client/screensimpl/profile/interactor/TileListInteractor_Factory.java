/*
 * Creates TileListInteractor objects for Dagger from five providers: user controller, build
 * configuration, resources wrapper, AB tests manager and app states graph. The providers are fixed
 * in the constructor, since the fields are final. get() is the only place they are resolved, once
 * each per call, and every call yields a new interactor.
 */
package ru.valvonex.client.screensimpl.profile.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.mapi.AbTestsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TileListInteractor_Factory implements Factory<TileListInteractor> {
  public final Provider<UserController> userControllerProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public final Provider<ResourcesWrapper> resourceWrapperProvider;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public TileListInteractor_Factory(Provider<UserController> userControllerProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<ResourcesWrapper> resourceWrapperProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    this.userControllerProvider = userControllerProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    this.resourceWrapperProvider = resourceWrapperProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public TileListInteractor get() {
    // Arguments are evaluated left to right, so the user controller is obtained first and the app
    // states graph last. If any provider throws, the interactor is not built and the exception
    // reaches the caller of get().
    return new TileListInteractor(userControllerProvider.get(), appBuildConfigurationProvider.get(), resourceWrapperProvider.get(), abTestsManagerProvider.get(), appStatesGraphProvider.get());
  }
}
