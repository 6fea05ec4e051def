/*
 * Builds ReportProblemScreenPresenter instances through Dagger's Factory interface. It holds one
 * Provider per presenter constructor parameter. On each get() it asks every provider for a value
 * and passes the values to a new presenter. The factory keeps no presenter, so each get() returns
 * a fresh one. Whether the dependencies are shared depends on the providers handed in.
 */
package ru.valvonex.client.screensimpl.reportproblem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.ReportController;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.reportproblem.interactor.ReportProblemNavigationInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReportProblemScreenPresenter_Factory implements Factory<ReportProblemScreenPresenter> {
  public final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<UiKitInformerController> informerControllerProvider;

  public final Provider<Rocket> rocketProvider;

  /**
   * Although named without a Provider suffix, this is a provider of ScreenResultProvider like the
   * other fields.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<ReportProblemNavigationInteractor> navigationInteractorProvider;

  public final Provider<ReportController> reportControllerProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<ResourcesWrapper> resourcesWrapperProvider;

  /**
   * Providers arrive in the same order as the presenter's constructor parameters. Only the
   * references are stored; no provider is called here.
   */
  public ReportProblemScreenPresenter_Factory(Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UiKitInformerController> informerControllerProvider,
      Provider<Rocket> rocketProvider, Provider<ScreenResultProvider> screenResultProvider,
      Provider<ReportProblemNavigationInteractor> navigationInteractorProvider,
      Provider<ReportController> reportControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider) {
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.navigatorProvider = navigatorProvider;
    this.informerControllerProvider = informerControllerProvider;
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.reportControllerProvider = reportControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
  }

  @Override
  public final ReportProblemScreenPresenter get() {
    // Each provider is resolved at call time, so a dependency is obtained only when a presenter is
    // built. The arguments are positional and must keep the presenter constructor's order.
    return new ReportProblemScreenPresenter(stringResourceWrapperProvider.get(), navigatorProvider.get(), informerControllerProvider.get(), rocketProvider.get(), screenResultProvider.get(), navigationInteractorProvider.get(), reportControllerProvider.get(), userControllerProvider.get(), baseScreenDependenciesProvider.get(), resourcesWrapperProvider.get());
  }
}
