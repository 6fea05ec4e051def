/*
 * Builds UseCaseShowForeignCountryScreenOnWhoAmIFail for Dagger from eight stored providers,
 * fetching each dependency only when get() runs. That use case subscribes to the state graph
 * inside its own constructor. As a result, every get() call on this factory creates an instance
 * with its own live subscription, and nothing here reuses an earlier instance.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.VpnNotificationController;
import ru.valvonex.modelrepository.rx.CountryRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseShowForeignCountryScreenOnWhoAmIFail_Factory implements Factory<UseCaseShowForeignCountryScreenOnWhoAmIFail> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<DialogsController> dialogsControllerProvider;

  public final Provider<CountryRepository> countryRepositoryProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ConnectionController> connectionControllerProvider;

  public final Provider<ConnectionAwareResultRetrier> resultRetrierProvider;

  public final Provider<VpnNotificationController> vpnNotificationControllerProvider;

  /**
   * Keeps the providers as passed, unchecked. A null one surfaces as an exception only when get()
   * dereferences it.
   */
  public UseCaseShowForeignCountryScreenOnWhoAmIFail_Factory(
      Provider<AliveRunner> aliveRunnerProvider, Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<CountryRepository> countryRepositoryProvider, Provider<Navigator> navigatorProvider,
      Provider<ConnectionController> connectionControllerProvider,
      Provider<ConnectionAwareResultRetrier> resultRetrierProvider,
      Provider<VpnNotificationController> vpnNotificationControllerProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.connectionControllerProvider = connectionControllerProvider;
    this.resultRetrierProvider = resultRetrierProvider;
    this.vpnNotificationControllerProvider = vpnNotificationControllerProvider;
  }

  @Override
  public UseCaseShowForeignCountryScreenOnWhoAmIFail get() {
    // The order mirrors the use case constructor's parameters. resultRetrierProvider supplies the
    // retrier that goes, together with the country repository, into the flatMap function.
    // vpnNotificationControllerProvider supplies the controller used by the success consumer.
    // Providers are invoked left to right, exactly once per call.
    return new UseCaseShowForeignCountryScreenOnWhoAmIFail(aliveRunnerProvider.get(), appStatesGraphProvider.get(), dialogsControllerProvider.get(), countryRepositoryProvider.get(), navigatorProvider.get(), connectionControllerProvider.get(), resultRetrierProvider.get(), vpnNotificationControllerProvider.get());
  }
}
