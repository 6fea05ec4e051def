/*
 * Supplies FamilyManagementScreenPresenter instances to dependency injection through the Factory
 * interface. Ten providers are handed in once at construction and held in final fields, and none
 * of them is resolved until get() runs. Each get() then pulls one value from every provider and
 * passes the values in a fixed positional order to the presenter's constructor. The factory keeps
 * no presenter of its own, so every call returns a new one.
 */
package ru.valvonex.client.screensimpl.familymanagement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.FeatureToggleInteractor;
import ru.valvonex.client.screens.interactor.ProfilesInteractor;
import ru.valvonex.client.screensimpl.familymanagement.interactor.FamilyManagementNavigationInteractor;
import ru.valvonex.client.screensimpl.familymanagement.interactor.FamilyManagementRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FamilyManagementScreenPresenter_Factory implements Factory<FamilyManagementScreenPresenter> {
  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Auth> authProvider;

  public final Provider<FeatureToggleInteractor> featureToggleInteractorProvider;

  public final Provider<FamilyManagementNavigationInteractor> navigationInteractorProvider;

  public final Provider<ProfilesInteractor> profilesInteractorProvider;

  public final Provider<FamilyManagementRocketInteractor> rocketInteractorProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Only stores the providers. No provider is called here and none is checked for null, so a null
   * provider surfaces as a NullPointerException on the first get() rather than at construction.
   */
  public FamilyManagementScreenPresenter_Factory(Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<Auth> authProvider,
      Provider<FeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<FamilyManagementNavigationInteractor> navigationInteractorProvider,
      Provider<ProfilesInteractor> profilesInteractorProvider,
      Provider<FamilyManagementRocketInteractor> rocketInteractorProvider,
      Provider<UserController> userControllerProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.authProvider = authProvider;
    this.featureToggleInteractorProvider = featureToggleInteractorProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.profilesInteractorProvider = profilesInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.userControllerProvider = userControllerProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public FamilyManagementScreenPresenter get() {
    // Arguments are positional, so this order must match the presenter constructor's parameter
    // order exactly: app states graph, auth, feature toggles, navigation interactor, profiles,
    // rocket interactor, user controller, screen results, error handler, navigator. Providers are
    // queried left to right, so a provider whose get() throws stops construction before any later
    // provider is touched.
    return new FamilyManagementScreenPresenter(appStatesGraphProvider.get(), authProvider.get(), featureToggleInteractorProvider.get(), navigationInteractorProvider.get(), profilesInteractorProvider.get(), rocketInteractorProvider.get(), userControllerProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get());
  }
}
