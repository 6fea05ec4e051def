/*
 * Supplies FavouriteScreenPresenter instances by holding twenty-two dependency providers and, in
 * get(), asking each one for a value and passing all of them by position to the presenter's
 * constructor. Six of the providers yield the favourite-screen interactors whose own factories
 * appear alongside this one; the rest supply controllers, wrappers, settings and the navigator.
 * The constructor only copies references, so creating the factory builds no dependencies. Every
 * dependency is resolved on each get() call, in argument order.
 */
package ru.valvonex.client.screensimpl.favourite;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.appcore.entity.WatchHistoryController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screens.interactor.DownloadProgressInteractor;
import ru.valvonex.client.screensimpl.favourite.interactor.DownloadsFavouriteItemsInteractor;
import ru.valvonex.client.screensimpl.favourite.interactor.FavouriteUnfinishedInteractor;
import ru.valvonex.client.screensimpl.favourite.interactor.HistoryFavouritesItemsInteractor;
import ru.valvonex.client.screensimpl.favourite.interactor.PurchasesFavouriteInteractor;
import ru.valvonex.client.screensimpl.favourite.interactor.WatchLaterFavouritesItemsInteractor;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavouriteScreenPresenter_Factory implements Factory<FavouriteScreenPresenter> {
  /**
   * FavouriteRocketInteractor_Factory builds this type from a Rocket and a StringResourceWrapper,
   * and stringsProvider below also hands the presenter a StringResourceWrapper of its own.
   */
  public final Provider<FavouriteRocketInteractor> rocketInteractorProvider;

  /**
   * Going by their factories here, the watch-later and history interactors take identical inputs,
   * a Prefetcher and a version runner, and differ only in the class built.
   */
  public final Provider<WatchLaterFavouritesItemsInteractor> watchLaterItemsInteractorProvider;

  public final Provider<PurchasesFavouriteInteractor> purchasesInteractorProvider;

  public final Provider<DownloadsFavouriteItemsInteractor> downloadsInteractorProvider;

  public final Provider<HistoryFavouritesItemsInteractor> historyInteractorProvider;

  /**
   * FavouriteUnfinishedInteractor is built from a FavouriteUnfinishedRepository and a
   * ResourcesWrapper, so a ResourcesWrapper also reaches the presenter separately through
   * resourcesProvider.
   */
  public final Provider<FavouriteUnfinishedInteractor> unfinishedInteractorProvider;

  public final Provider<WatchHistoryController> watchHistoryControllerProvider;

  public final Provider<DownloadProgressInteractor> downloadProgressInteractorProvider;

  public final Provider<DialogsController> dialogsControllerProvider;

  public final Provider<DownloadStorageHandler> storageHandlerProvider;

  /**
   * StringResourceWrapper here and ResourcesWrapper at resourcesProvider are separate types; both
   * are passed, each in its own argument slot.
   */
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<UserSettings> userSettingsProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  /**
   * The field name mirrors the type: calling get() on it yields a ScreenResultProvider object, not
   * a screen result.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<ConnectionController> connectionControllerProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * The parameters follow the same order as the presenter's constructor arguments in get(). All 22
   * parameter types are distinct, so each provider is identified by its type and not only by its
   * position.
   */
  public FavouriteScreenPresenter_Factory(Provider<FavouriteRocketInteractor> rocketInteractorProvider,
      Provider<WatchLaterFavouritesItemsInteractor> watchLaterItemsInteractorProvider,
      Provider<PurchasesFavouriteInteractor> purchasesInteractorProvider,
      Provider<DownloadsFavouriteItemsInteractor> downloadsInteractorProvider,
      Provider<HistoryFavouritesItemsInteractor> historyInteractorProvider,
      Provider<FavouriteUnfinishedInteractor> unfinishedInteractorProvider,
      Provider<WatchHistoryController> watchHistoryControllerProvider,
      Provider<DownloadProgressInteractor> downloadProgressInteractorProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<DownloadStorageHandler> storageHandlerProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<UserSettings> userSettingsProvider, Provider<UserController> userControllerProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Navigator> navigatorProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<ConnectionController> connectionControllerProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    // These are plain field copies with no null checks; a null provider is noticed only when get()
    // dereferences it, as a NullPointerException.
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.watchLaterItemsInteractorProvider = watchLaterItemsInteractorProvider;
    this.purchasesInteractorProvider = purchasesInteractorProvider;
    this.downloadsInteractorProvider = downloadsInteractorProvider;
    this.historyInteractorProvider = historyInteractorProvider;
    this.unfinishedInteractorProvider = unfinishedInteractorProvider;
    this.watchHistoryControllerProvider = watchHistoryControllerProvider;
    this.downloadProgressInteractorProvider = downloadProgressInteractorProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.storageHandlerProvider = storageHandlerProvider;
    this.stringsProvider = stringsProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.userControllerProvider = userControllerProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.screenResultProvider = screenResultProvider;
    this.connectionControllerProvider = connectionControllerProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public FavouriteScreenPresenter get() {
    // Java evaluates these arguments left to right, so the providers are called in field order,
    // from the rocket interactor to the error handler. If any get() throws, the later providers
    // are not called and no presenter is made. Each successful call yields a new presenter.
    return new FavouriteScreenPresenter(rocketInteractorProvider.get(),
        watchLaterItemsInteractorProvider.get(), purchasesInteractorProvider.get(),
        downloadsInteractorProvider.get(), historyInteractorProvider.get(),
        unfinishedInteractorProvider.get(), watchHistoryControllerProvider.get(),
        downloadProgressInteractorProvider.get(), dialogsControllerProvider.get(),
        storageHandlerProvider.get(), stringsProvider.get(),
        subscriptionControllerProvider.get(), userSettingsProvider.get(),
        userControllerProvider.get(), abTestsManagerProvider.get(),
        aliveRunnerProvider.get(), appStatesGraphProvider.get(), navigatorProvider.get(),
        resourcesProvider.get(), screenResultProvider.get(),
        connectionControllerProvider.get(), presenterErrorHandlerProvider.get());
  }
}
