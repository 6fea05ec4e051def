/*
 * Creates InfinityContextMenuScreenPresenter objects from seven providers. Two of those providers
 * supply the context-menu interactor and the rocket interactor that the factories above in this
 * package build. The constructor stores all providers unresolved. Each get() resolves them left to
 * right and builds a new presenter, so resolving the interactor providers may in turn build new
 * interactors.
 */
package ru.valvonex.client.screensimpl.infinitycontextmenu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.LongClickContentController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screens.interactor.ContentRequestInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InfinityContextMenuScreenPresenter_Factory implements Factory<InfinityContextMenuScreenPresenter> {
  /**
   * Supplies the ScreenResultProvider, the presenter's first argument.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Supplies the rocket interactor. If this provider wraps
   * InfinityContextMenuRocketInteractor_Factory, each presenter gets its own interactor.
   */
  public final Provider<InfinityContextMenuRocketInteractor> rocketInteractorProvider;

  /**
   * Supplies the context-menu interactor, which is resolved after the rocket interactor, in
   * argument order.
   */
  public final Provider<InfinityContextMenuInteractor> contextMenuInteractorProvider;

  public final Provider<LongClickContentController> longClickContentControllerProvider;

  public final Provider<ContentRequestInteractor> contentRequestInteractorProvider;

  /**
   * Supplies the Navigator, the last argument and the last provider resolved.
   */
  public final Provider<Navigator> navigatorProvider;

  /**
   * Stores the seven providers as given without calling them, so nothing is resolved until a
   * presenter is requested.
   */
  public InfinityContextMenuScreenPresenter_Factory(
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<InfinityContextMenuRocketInteractor> rocketInteractorProvider,
      Provider<InfinityContextMenuInteractor> contextMenuInteractorProvider,
      Provider<LongClickContentController> longClickContentControllerProvider,
      Provider<ContentRequestInteractor> contentRequestInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.contextMenuInteractorProvider = contextMenuInteractorProvider;
    this.longClickContentControllerProvider = longClickContentControllerProvider;
    this.contentRequestInteractorProvider = contentRequestInteractorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public InfinityContextMenuScreenPresenter get() {
    // Resolves the providers left to right, from screenResultProvider to navigatorProvider, and
    // passes them to a new presenter. If any provider throws, no presenter is created and the
    // later providers are never asked.
    return new InfinityContextMenuScreenPresenter(screenResultProvider.get(), presenterErrorHandlerProvider.get(), rocketInteractorProvider.get(), contextMenuInteractorProvider.get(), longClickContentControllerProvider.get(), contentRequestInteractorProvider.get(), navigatorProvider.get());
  }
}
