/*
 * Builds DownloadStartSerialScreenPresenter objects for Dagger from seventeen providers, one for
 * each presenter constructor argument. The constructor only stores the providers and resolves
 * nothing. Each get call asks every provider for a value and passes the results, by position, into
 * a new presenter. Whether a value is shared between presenters or made fresh is decided by each
 * provider, not by this factory.
 */
package ru.valvonex.client.screensimpl.downloadstartserial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.DownloadsSettingsProvider;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.ClickWhenNoConnectionInteractor;
import ru.valvonex.client.screens.interactor.DownloadProgressInteractor;
import ru.valvonex.client.screens.interactor.GetSerialEpisodesInteractor;
import ru.valvonex.client.screens.interactor.SeasonInfoInteractor;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadChooseSerialInteractor;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadStartNavigationInteractor;
import ru.valvonex.client.screensimpl.downloadstartserial.interactor.DownloadStartErrorInteractor;
import ru.valvonex.client.screensimpl.downloadstartserial.interactor.DownloadStartSerialInteractor;
import ru.valvonex.client.screensimpl.downloadstartserial.interactor.DownloadStartSerialRocketInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DownloadStartSerialScreenPresenter_Factory implements Factory<DownloadStartSerialScreenPresenter> {
  /**
   * The fields keep the same order as the constructor parameters and the presenter arguments in
   * get, so a change to the presenter's constructor can be checked against this class line by
   * line.
   */
  public final Provider<Rocket> rocketProvider;

  /**
   * Despite the field name, this is a Provider whose get returns the ScreenResultProvider object
   * itself, which is then handed to the presenter.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<DownloadStartNavigationInteractor> navigationInteractorProvider;

  /**
   * The provided type is VersionInfoProvider.Runner, not VersionInfoProvider, so the presenter
   * receives the Runner.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<DownloadStartSerialInteractor> downloadStartSerialInteractorProvider;

  /**
   * Supplies the DownloadChooseSerialInteractor from the downloadstart package, although the field
   * name drops the word Serial.
   */
  public final Provider<DownloadChooseSerialInteractor> downloadChooseInteractorProvider;

  public final Provider<GetSerialEpisodesInteractor> getSerialEpisodesInteractorProvider;

  public final Provider<DownloadProgressInteractor> downloadProgressInteractorProvider;

  /**
   * Supplies the serial-specific DownloadStartSerialRocketInteractor, not the
   * DownloadStartRocketInteractor from the downloadstart package.
   */
  public final Provider<DownloadStartSerialRocketInteractor> rocketInteractorProvider;

  public final Provider<DownloadStartErrorInteractor> downloadStartErrorInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<ClickWhenNoConnectionInteractor> clickWhenNoConnectionInteractorProvider;

  /**
   * As with screenResultProvider, get here yields the DownloadsSettingsProvider object that the
   * presenter uses.
   */
  public final Provider<DownloadsSettingsProvider> downloadsSettingsProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<SeasonInfoInteractor> seasonInfoInteractorProvider;

  /**
   * Only stores the providers. Calling no get here means that creating the factory builds none of
   * the presenter's dependencies, and a null provider goes unnoticed until get is called.
   */
  public DownloadStartSerialScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<DownloadStartNavigationInteractor> navigationInteractorProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<DownloadStartSerialInteractor> downloadStartSerialInteractorProvider,
      Provider<DownloadChooseSerialInteractor> downloadChooseInteractorProvider,
      Provider<GetSerialEpisodesInteractor> getSerialEpisodesInteractorProvider,
      Provider<DownloadProgressInteractor> downloadProgressInteractorProvider,
      Provider<DownloadStartSerialRocketInteractor> rocketInteractorProvider,
      Provider<DownloadStartErrorInteractor> downloadStartErrorInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<UserController> userControllerProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<ClickWhenNoConnectionInteractor> clickWhenNoConnectionInteractorProvider,
      Provider<DownloadsSettingsProvider> downloadsSettingsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<SeasonInfoInteractor> seasonInfoInteractorProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.downloadStartSerialInteractorProvider = downloadStartSerialInteractorProvider;
    this.downloadChooseInteractorProvider = downloadChooseInteractorProvider;
    this.getSerialEpisodesInteractorProvider = getSerialEpisodesInteractorProvider;
    this.downloadProgressInteractorProvider = downloadProgressInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.downloadStartErrorInteractorProvider = downloadStartErrorInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.userControllerProvider = userControllerProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.clickWhenNoConnectionInteractorProvider = clickWhenNoConnectionInteractorProvider;
    this.downloadsSettingsProvider = downloadsSettingsProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.seasonInfoInteractorProvider = seasonInfoInteractorProvider;
  }

  @Override
  public DownloadStartSerialScreenPresenter get() {
    // Java evaluates arguments left to right, so the providers are asked in field order. Every
    // call builds a separate presenter, which does not share this factory's lifetime.
    return new DownloadStartSerialScreenPresenter(rocketProvider.get(), screenResultProvider.get(), navigationInteractorProvider.get(), versionInfoProvider.get(), downloadStartSerialInteractorProvider.get(), downloadChooseInteractorProvider.get(), getSerialEpisodesInteractorProvider.get(), downloadProgressInteractorProvider.get(), rocketInteractorProvider.get(), downloadStartErrorInteractorProvider.get(), stringsProvider.get(), userControllerProvider.get(), baseScreenDependenciesProvider.get(), clickWhenNoConnectionInteractorProvider.get(), downloadsSettingsProvider.get(), subscriptionControllerProvider.get(), seasonInfoInteractorProvider.get());
  }
}
