/*
 * Builds ActivityViewControllerImpl objects for Dagger. The constructor stores thirteen providers,
 * one per dependency. get asks each provider for a value and passes all thirteen values to a new
 * controller. Nothing is resolved when the factory is created; each provider is called only inside
 * get, once per call. The factory holds no other state, so one factory can serve any number of get
 * calls.
 */
package ru.valvonex.client.activity;

import android.app.Activity;
import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.AdjustResizeController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.download.process.DownloadsQueue;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * These annotations are metadata for Dagger's own processing. The empty scope and qualifier
 * metadata record no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityViewControllerImpl_Factory implements Factory<ActivityViewControllerImpl> {
  // The provider fields are public and final and are set once in the constructor. Field names
  // don't always echo their type: activityLifecycleProvider supplies an ActivityCallbacksProvider
  // and informerProvider supplies a UiKitInformerController.
  public final Provider<Activity> activityProvider;

  public final Provider<ActivityCallbacksProvider> activityLifecycleProvider;

  public final Provider<AdjustResizeController> adjustResizeControllerProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<ContentDownloader> contentDownloaderProvider;

  public final Provider<DownloadsQueue> downloadsQueueProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<OfflineCatalogManager> catalogManagerProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<UiKitInformerController> informerProvider;

  // This is the last of the thirteen providers, and its value becomes the controller constructor's
  // last argument.
  public final Provider<View> contentViewProvider;

  public ActivityViewControllerImpl_Factory(Provider<Activity> activityProvider,
      Provider<ActivityCallbacksProvider> activityLifecycleProvider,
      Provider<AdjustResizeController> adjustResizeControllerProvider,
      Provider<AliveRunner> aliveRunnerProvider, Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<ContentDownloader> contentDownloaderProvider,
      Provider<DownloadsQueue> downloadsQueueProvider, Provider<Navigator> navigatorProvider,
      Provider<OfflineCatalogManager> catalogManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<UiKitInformerController> informerProvider, Provider<View> contentViewProvider) {
    // The constructor only stores the providers. Calling get on any of them here would resolve
    // dependencies before a controller is ever requested.
    this.activityProvider = activityProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.adjustResizeControllerProvider = adjustResizeControllerProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.contentDownloaderProvider = contentDownloaderProvider;
    this.downloadsQueueProvider = downloadsQueueProvider;
    this.navigatorProvider = navigatorProvider;
    this.catalogManagerProvider = catalogManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.stringsProvider = stringsProvider;
    this.informerProvider = informerProvider;
    this.contentViewProvider = contentViewProvider;
  }

  @Override
  public final ActivityViewControllerImpl get() {
    // Calls the providers in field-declaration order and returns a new controller on every call.
    // Whether the dependencies are new or shared depends on each provider. If any provider's get
    // throws, the exception propagates and no controller is built.
    return new ActivityViewControllerImpl(activityProvider.get(), activityLifecycleProvider.get(), adjustResizeControllerProvider.get(), aliveRunnerProvider.get(), appStatesGraphProvider.get(), contentDownloaderProvider.get(), downloadsQueueProvider.get(), navigatorProvider.get(), catalogManagerProvider.get(), preferencesManagerProvider.get(), stringsProvider.get(), informerProvider.get(), contentViewProvider.get());
  }
}
