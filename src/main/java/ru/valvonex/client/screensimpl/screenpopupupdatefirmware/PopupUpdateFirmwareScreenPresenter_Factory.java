/*
 * Dagger Factory that builds PopupUpdateFirmwareScreenPresenter from six javax.inject providers
 * handed in at construction. The constructor only stores them, so nothing is resolved until get().
 * That method pulls one value from each provider and passes them to the presenter constructor, so
 * every get() call produces a separate presenter.
 */
package ru.valvonex.client.screensimpl.screenpopupupdatefirmware;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screenpopupupdatefirmware.interactor.PopupUpdateFirmwareRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PopupUpdateFirmwareScreenPresenter_Factory implements Factory<PopupUpdateFirmwareScreenPresenter> {
  // Each provider is public final and set once in the constructor; it is queried on every get()
  // call and never cached here.
  public final Provider<BaseNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<IntentStarter> mIntentStarterProvider;

  public final Provider<PopupUpdateFirmwareRocketInteractor> rocketInteractorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  // Parameter order mirrors the presenter's constructor arguments, so the caller must pass
  // providers in this same sequence.
  public PopupUpdateFirmwareScreenPresenter_Factory(
      Provider<BaseNavigationInteractor> mNavigationInteractorProvider,
      Provider<IntentStarter> mIntentStarterProvider,
      Provider<PopupUpdateFirmwareRocketInteractor> rocketInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mIntentStarterProvider = mIntentStarterProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PopupUpdateFirmwareScreenPresenter get() {
    // Arguments are positional: navigation interactor, intent starter, rocket interactor, screen
    // result provider, error handler, navigator. If a provider fails to supply its value, get()
    // fails before any presenter exists.
    return new PopupUpdateFirmwareScreenPresenter(mNavigationInteractorProvider.get(), mIntentStarterProvider.get(), rocketInteractorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get());
  }
}
