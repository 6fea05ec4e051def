/*
 * Assembles a ContextMenuScreenPresenter for Dagger out of ten separately provided collaborators:
 * the rocket, unfinished and general context-menu interactors, a rate repository, a navigator, a
 * string resource wrapper, a long-click controller, an Android Context, a screen result provider
 * and an error handler. create only captures the ten providers, and get resolves every one of them
 * and hands the results to the presenter constructor in one step. No provider is touched until get
 * runs, and each get builds a new presenter.
 */
package ru.valvonex.client.screensimpl.contextmenu;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.LongClickContentController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.contextmenu.interactor.ContextMenuInteractor;
import ru.valvonex.client.screensimpl.contextmenu.interactor.ContextMenuRocketInteractor;
import ru.valvonex.client.screensimpl.contextmenu.interactor.ContextMenuUnfinishedInteractor;
import ru.valvonex.client.screensimpl.contextmenu.repository.ContextMenuRateRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContextMenuScreenPresenter_Factory implements Factory<ContextMenuScreenPresenter> {
  public final Provider<ContextMenuRocketInteractor> rocketInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ContextMenuUnfinishedInteractor> contextMenuUnfinishedInteractorProvider;

  public final Provider<ContextMenuInteractor> contextMenuInteractorProvider;

  public final Provider<ContextMenuRateRepository> contextMenuRateRepositoryProvider;

  public final Provider<LongClickContentController> longClickContentControllerProvider;

  /**
   * The factory stores only this provider and not a Context value, so the Context is obtained at
   * the moment each presenter is built.
   */
  public final Provider<Context> contextProvider;

  /**
   * Unlike the other fields, this name lacks the Provider suffix, but it still holds a
   * Provider<ScreenResultProvider>, and get calls get on it like the rest.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  private ContextMenuScreenPresenter_Factory(
      Provider<ContextMenuRocketInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<Navigator> navigatorProvider,
      Provider<ContextMenuUnfinishedInteractor> contextMenuUnfinishedInteractorProvider,
      Provider<ContextMenuInteractor> contextMenuInteractorProvider,
      Provider<ContextMenuRateRepository> contextMenuRateRepositoryProvider,
      Provider<LongClickContentController> longClickContentControllerProvider,
      Provider<Context> contextProvider, Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.navigatorProvider = navigatorProvider;
    this.contextMenuUnfinishedInteractorProvider = contextMenuUnfinishedInteractorProvider;
    this.contextMenuInteractorProvider = contextMenuInteractorProvider;
    this.contextMenuRateRepositoryProvider = contextMenuRateRepositoryProvider;
    this.longClickContentControllerProvider = longClickContentControllerProvider;
    this.contextProvider = contextProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public ContextMenuScreenPresenter get() {
    // The ten values are passed by position, so this order must match the presenter constructor:
    // rocket interactor, strings, navigator, unfinished interactor, menu interactor, rate
    // repository, long-click controller, context, screen result provider, error handler.
    // Evaluation runs left to right, so an exception from one provider skips all the later ones.
    return new ContextMenuScreenPresenter(rocketInteractorProvider.get(), stringsProvider.get(), navigatorProvider.get(), contextMenuUnfinishedInteractorProvider.get(), contextMenuInteractorProvider.get(), contextMenuRateRepositoryProvider.get(), longClickContentControllerProvider.get(), contextProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }

  /**
   * Static entry point used instead of the private constructor. It does no validation and returns
   * a new factory that wraps exactly the providers it was given.
   */
  public static ContextMenuScreenPresenter_Factory create(
      Provider<ContextMenuRocketInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<Navigator> navigatorProvider,
      Provider<ContextMenuUnfinishedInteractor> contextMenuUnfinishedInteractorProvider,
      Provider<ContextMenuInteractor> contextMenuInteractorProvider,
      Provider<ContextMenuRateRepository> contextMenuRateRepositoryProvider,
      Provider<LongClickContentController> longClickContentControllerProvider,
      Provider<Context> contextProvider, Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    return new ContextMenuScreenPresenter_Factory(rocketInteractorProvider, stringsProvider, navigatorProvider, contextMenuUnfinishedInteractorProvider, contextMenuInteractorProvider, contextMenuRateRepositoryProvider, longClickContentControllerProvider, contextProvider, screenResultProvider, presenterErrorHandlerProvider);
  }
}
