/*
 * Builds a NotStartedBroadcastScreenPresenter from five providers: its rocket interactor, a
 * Navigator, string resources, a ScreenResultProvider and a PresenterErrorHandler. The constructor
 * only keeps references to these providers. All resolution happens inside get(), and each call
 * produces a new presenter with freshly requested dependencies.
 */
package ru.valvonex.client.screensimpl.screennotstartedbroadcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotStartedBroadcastScreenPresenter_Factory implements Factory<NotStartedBroadcastScreenPresenter> {
  public final Provider<NotStartedBroadcastRocketInteractor> rocketInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public NotStartedBroadcastScreenPresenter_Factory(
      Provider<NotStartedBroadcastRocketInteractor> rocketInteractorProvider,
      Provider<Navigator> navigatorProvider, Provider<StringResourceWrapper> stringsProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  /**
   * The lookups run in constructor-parameter order, interactor first and error handler last. If
   * any provider throws, the exception leaves get() and no presenter is created.
   */
  @Override
  public NotStartedBroadcastScreenPresenter get() {
    return new NotStartedBroadcastScreenPresenter(rocketInteractorProvider.get(), navigatorProvider.get(), stringsProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }
}
