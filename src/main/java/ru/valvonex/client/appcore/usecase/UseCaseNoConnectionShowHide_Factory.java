/*
 * Supplies UseCaseNoConnectionShowHide to Dagger. The constructor stores six providers, and get()
 * asks each of them for a value in field order and passes the results to a new
 * UseCaseNoConnectionShowHide.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.activity.ActivityViewController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseNoConnectionShowHide_Factory implements Factory<UseCaseNoConnectionShowHide> {
  public final Provider<ActivityViewController> activityViewControllerProvider;

  public final Provider<OfflineCatalogManager> offlineCatalogManagerProvider;

  /**
   * Named busProvider but typed as a provider of VersionInfoProvider.Sender; its value goes in as
   * the third constructor argument.
   */
  public final Provider<VersionInfoProvider.Sender> busProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  /**
   * Parameters arrive in the same order as the fields and as the argument list in get(); no
   * provider is invoked here.
   */
  public UseCaseNoConnectionShowHide_Factory(
      Provider<ActivityViewController> activityViewControllerProvider,
      Provider<OfflineCatalogManager> offlineCatalogManagerProvider,
      Provider<VersionInfoProvider.Sender> busProvider, Provider<Navigator> navigatorProvider,
      Provider<AliveRunner> aliveRunnerProvider, Provider<AppStatesGraph> appStatesGraphProvider) {
    this.activityViewControllerProvider = activityViewControllerProvider;
    this.offlineCatalogManagerProvider = offlineCatalogManagerProvider;
    this.busProvider = busProvider;
    this.navigatorProvider = navigatorProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public UseCaseNoConnectionShowHide get() {
    // Arguments are evaluated left to right, so activityViewControllerProvider is asked first and
    // appStatesGraphProvider last. A throw from any provider stops construction and skips the
    // providers after it.
    return new UseCaseNoConnectionShowHide(activityViewControllerProvider.get(), offlineCatalogManagerProvider.get(), busProvider.get(), navigatorProvider.get(), aliveRunnerProvider.get(), appStatesGraphProvider.get());
  }
}
