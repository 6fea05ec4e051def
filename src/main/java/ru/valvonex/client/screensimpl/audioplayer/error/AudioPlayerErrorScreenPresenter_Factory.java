/*
 * Assembles an AudioPlayerErrorScreenPresenter from five providers: the error screen's rocket
 * interactor, string resources, screen results, the presenter error handler and the navigator.
 * create() stores the providers in public final fields and resolves none of them. Each get() then
 * takes one value from every provider and hands them to a new presenter. Nothing is cached here,
 * so two get() calls yield two presenters, and whether those presenters share dependencies depends
 * on what each provider returns.
 */
package ru.valvonex.client.screensimpl.audioplayer.error;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AudioPlayerErrorScreenPresenter_Factory implements Factory<AudioPlayerErrorScreenPresenter> {
  public final Provider<AudioPlayerErrorRocketInteractor> screenRocketInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  private AudioPlayerErrorScreenPresenter_Factory(
      Provider<AudioPlayerErrorRocketInteractor> screenRocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    this.screenRocketInteractorProvider = screenRocketInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AudioPlayerErrorScreenPresenter get() {
    // Java evaluates the arguments left to right, so the providers are queried in the order
    // listed, and each argument's position must match the presenter constructor's parameters.
    return new AudioPlayerErrorScreenPresenter(screenRocketInteractorProvider.get(), stringsProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get());
  }

  /**
   * Entry point in place of the private constructor. No provider is null-checked, so a null
   * provider only fails when get() calls it.
   */
  public static AudioPlayerErrorScreenPresenter_Factory create(
      Provider<AudioPlayerErrorRocketInteractor> screenRocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    return new AudioPlayerErrorScreenPresenter_Factory(screenRocketInteractorProvider, stringsProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider);
  }
}
