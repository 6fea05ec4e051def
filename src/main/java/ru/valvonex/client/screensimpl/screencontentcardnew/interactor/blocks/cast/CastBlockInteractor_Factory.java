/*
 * Builds a CastBlockInteractor on demand from five injected providers. A caller obtains the
 * factory through create, which keeps the providers unchanged in public final fields. Each later
 * get call asks every provider for its current value and passes the five results straight to the
 * interactor's constructor. Nothing is cached, so two get calls yield two distinct interactors;
 * whether those share their dependencies depends on the providers supplied.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.cast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.CastUiSdkHelper;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer.TrailerRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CastBlockInteractor_Factory implements Factory<CastBlockInteractor> {
  // Each provider field is read only in get, once per call, and being final stays bound to
  // whatever create received.
  public final Provider<TrailerRocketInteractor> rocketInteractorProvider;

  public final Provider<CastUiSdkHelper> castUiSdkHelperProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  // Private, so create is the only entry point; no provider is null-checked, so a null one
  // surfaces as a NullPointerException only when get dereferences it.
  private CastBlockInteractor_Factory(Provider<TrailerRocketInteractor> rocketInteractorProvider,
      Provider<CastUiSdkHelper> castUiSdkHelperProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.castUiSdkHelperProvider = castUiSdkHelperProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
  }

  @Override
  public CastBlockInteractor get() {
    // Providers are queried left to right in the constructor's parameter order; if any of their
    // get calls throws, no interactor is built.
    return new CastBlockInteractor(rocketInteractorProvider.get(), castUiSdkHelperProvider.get(), subscriptionControllerProvider.get(), navigatorProvider.get(), appBuildConfigurationProvider.get());
  }

  public static CastBlockInteractor_Factory create(
      Provider<TrailerRocketInteractor> rocketInteractorProvider,
      Provider<CastUiSdkHelper> castUiSdkHelperProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider) {
    return new CastBlockInteractor_Factory(rocketInteractorProvider, castUiSdkHelperProvider, subscriptionControllerProvider, navigatorProvider, appBuildConfigurationProvider);
  }
}
