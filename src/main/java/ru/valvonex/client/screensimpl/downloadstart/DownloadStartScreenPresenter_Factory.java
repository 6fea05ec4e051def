/*
 * Dagger factory for DownloadStartScreenPresenter. It keeps one Provider for each of the eleven
 * constructor arguments, and on every get call it asks each provider for a value and builds a new
 * presenter from them. It holds no presenter instance of its own.
 */
package ru.valvonex.client.screensimpl.downloadstart;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.DownloadsSettingsProvider;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.ClickWhenNoConnectionInteractor;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadChooseInteractor;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadStartInteractor;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadStartNavigationInteractor;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadStartRocketInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * The metadata annotations carry scope and qualifier information for Dagger; this class applies no
 * scope itself, since get constructs a fresh presenter each time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadStartScreenPresenter_Factory implements Factory<DownloadStartScreenPresenter> {
  /**
   * Each provider field is set once in the constructor and read only in get; the provider decides
   * whether it hands back a shared object or a new one.
   */
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<DownloadStartNavigationInteractor> navigationInteractorProvider;

  public final Provider<DownloadStartInteractor> downloadStartInteractorProvider;

  public final Provider<DownloadChooseInteractor> downloadChooseInteractorProvider;

  public final Provider<DownloadStartRocketInteractor> rocketInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<ClickWhenNoConnectionInteractor> clickWhenNoConnectionInteractorProvider;

  public final Provider<DownloadsSettingsProvider> downloadsSettingsProvider;

  /**
   * Parameters arrive in the same order as the presenter's constructor parameters, and each is
   * stored unchanged.
   */
  public DownloadStartScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<DownloadStartNavigationInteractor> navigationInteractorProvider,
      Provider<DownloadStartInteractor> downloadStartInteractorProvider,
      Provider<DownloadChooseInteractor> downloadChooseInteractorProvider,
      Provider<DownloadStartRocketInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<ClickWhenNoConnectionInteractor> clickWhenNoConnectionInteractorProvider,
      Provider<DownloadsSettingsProvider> downloadsSettingsProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.downloadStartInteractorProvider = downloadStartInteractorProvider;
    this.downloadChooseInteractorProvider = downloadChooseInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.clickWhenNoConnectionInteractorProvider = clickWhenNoConnectionInteractorProvider;
    this.downloadsSettingsProvider = downloadsSettingsProvider;
  }

  @Override
  public DownloadStartScreenPresenter get() {
    // Each call queries all eleven providers in the constructor's parameter order and returns a
    // new presenter; nothing is cached here, so two calls give two distinct presenters.
    return new DownloadStartScreenPresenter(rocketProvider.get(), screenResultProvider.get(), versionInfoProvider.get(), navigationInteractorProvider.get(), downloadStartInteractorProvider.get(), downloadChooseInteractorProvider.get(), rocketInteractorProvider.get(), stringsProvider.get(), baseScreenDependenciesProvider.get(), clickWhenNoConnectionInteractorProvider.get(), downloadsSettingsProvider.get());
  }
}
