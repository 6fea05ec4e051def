/*
 * Builds YandexLoginResultScreenPresenter objects from six dependency providers held in final
 * fields. The constructor is private, so create is the only way to obtain the factory, and it
 * stores the providers without checking them. Each get call asks every provider for a value, in
 * the order of the presenter's constructor parameters, and passes them straight to a new
 * presenter. The factory itself caches nothing.
 */
package ru.valvonex.client.screensimpl.screenyandexloginresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.YandexLoginSdkController;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screenyandexloginresult.interactor.YandexLoginResultRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class YandexLoginResultScreenPresenter_Factory implements Factory<YandexLoginResultScreenPresenter> {
  /**
   * Supplies the Navigator. Like the other five provider fields, it is public and final, fixed
   * once create returns, and read on every get call.
   */
  public final Provider<Navigator> navigatorProvider;

  public final Provider<YandexLoginResultRocketInteractor> rocketInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<YandexLoginSdkController> yandexLoginSdkControllerProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Private so that instances come only from create. A null provider is stored as is and fails
   * with a NullPointerException only when get dereferences it.
   */
  private YandexLoginResultScreenPresenter_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<YandexLoginResultRocketInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<YandexLoginSdkController> yandexLoginSdkControllerProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.yandexLoginSdkControllerProvider = yandexLoginSdkControllerProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public final YandexLoginResultScreenPresenter get() {
    // Arguments follow the presenter constructor's parameter order, and a fresh presenter is
    // returned on every call. Whether the dependencies are shared between presenters depends on
    // the providers passed in, not on this factory.
    return new YandexLoginResultScreenPresenter(navigatorProvider.get(), rocketInteractorProvider.get(), stringsProvider.get(), yandexLoginSdkControllerProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }

  public static YandexLoginResultScreenPresenter_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<YandexLoginResultRocketInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<YandexLoginSdkController> yandexLoginSdkControllerProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    return new YandexLoginResultScreenPresenter_Factory(navigatorProvider, rocketInteractorProvider, stringsProvider, yandexLoginSdkControllerProvider, screenResultProvider, presenterErrorHandlerProvider);
  }
}
