/*
 * Dagger factory for VerticalSeriesPlayerEpisodesListScreenPresenter, combining the episodes list
 * rocket and data interactors with a ScreenResultProvider, PresenterErrorHandler, Navigator and
 * StringResourceWrapper. create captures six providers; get resolves all six and passes them to
 * the presenter in a fixed order.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.episodes;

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
public final class VerticalSeriesPlayerEpisodesListScreenPresenter_Factory implements Factory<VerticalSeriesPlayerEpisodesListScreenPresenter> {
  public final Provider<ScreenResultProvider> screenResultProvider;

  /**
   * Typed to the rocket interactor, whose own construction takes a Rocket; the presenter never
   * receives a Rocket directly.
   */
  public final Provider<VerticalSeriesPlayerEpisodesListRocketInteractor> screenRocketInteractorProvider;

  /**
   * The data interactor likewise arrives already built with its two repositories, which this
   * factory never sees.
   */
  public final Provider<VerticalSeriesPlayerEpisodesListDataInteractor> dataInteractorProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  /**
   * Each field is assigned from the parameter of the same name; the six types are distinct, so two
   * positions cannot be swapped without a compile error.
   */
  private VerticalSeriesPlayerEpisodesListScreenPresenter_Factory(
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<VerticalSeriesPlayerEpisodesListRocketInteractor> screenRocketInteractorProvider,
      Provider<VerticalSeriesPlayerEpisodesListDataInteractor> dataInteractorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    this.screenResultProvider = screenResultProvider;
    this.screenRocketInteractorProvider = screenRocketInteractorProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
  }

  @Override
  public VerticalSeriesPlayerEpisodesListScreenPresenter get() {
    // Arguments are resolved left to right in constructor order, screen result provider first and
    // string wrapper last; an exception from any provider stops construction and skips the
    // providers after it.
    return new VerticalSeriesPlayerEpisodesListScreenPresenter(screenResultProvider.get(), screenRocketInteractorProvider.get(), dataInteractorProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get(), stringResourceWrapperProvider.get());
  }

  /**
   * Only way to obtain this factory, since the constructor is private; the providers are passed
   * through without validation.
   */
  public static VerticalSeriesPlayerEpisodesListScreenPresenter_Factory create(
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<VerticalSeriesPlayerEpisodesListRocketInteractor> screenRocketInteractorProvider,
      Provider<VerticalSeriesPlayerEpisodesListDataInteractor> dataInteractorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    return new VerticalSeriesPlayerEpisodesListScreenPresenter_Factory(screenResultProvider, screenRocketInteractorProvider, dataInteractorProvider, presenterErrorHandlerProvider, navigatorProvider, stringResourceWrapperProvider);
  }
}
