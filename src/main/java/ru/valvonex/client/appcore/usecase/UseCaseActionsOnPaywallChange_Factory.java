/*
 * A Dagger Factory that builds a UseCaseActionsOnPaywallChange from twelve providers. The
 * constructor only stores the providers, and nothing is resolved until get() is called. Each get()
 * call pulls one value from every provider and passes them to a new instance in a fixed order.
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
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.VpnNotificationController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.CountryRepository;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.ICache;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseActionsOnPaywallChange_Factory implements Factory<UseCaseActionsOnPaywallChange> {
  /**
   * Providers are kept unresolved, so each dependency is fetched only when get() runs, not when
   * the factory is built.
   */
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<DialogsController> dialogControllerProvider;

  public final Provider<EventBus> eventBusProvider;

  /**
   * Supplies the VersionInfoProvider.Sender that is passed as the fifth constructor argument,
   * after the EventBus.
   */
  public final Provider<VersionInfoProvider.Sender> busProvider;

  public final Provider<CountryRepository> countryRepositoryProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ConnectionController> connectionControllerProvider;

  public final Provider<Auth> authProvider;

  public final Provider<ConnectionAwareResultRetrier> resultRetrierProvider;

  public final Provider<ICache> cacheProvider;

  public final Provider<VpnNotificationController> vpnNotificationControllerProvider;

  /**
   * Only stores the twelve providers and calls none of them, so building the factory has no side
   * effects on the dependencies.
   */
  public UseCaseActionsOnPaywallChange_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<DialogsController> dialogControllerProvider, Provider<EventBus> eventBusProvider,
      Provider<VersionInfoProvider.Sender> busProvider,
      Provider<CountryRepository> countryRepositoryProvider, Provider<Navigator> navigatorProvider,
      Provider<ConnectionController> connectionControllerProvider, Provider<Auth> authProvider,
      Provider<ConnectionAwareResultRetrier> resultRetrierProvider, Provider<ICache> cacheProvider,
      Provider<VpnNotificationController> vpnNotificationControllerProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.dialogControllerProvider = dialogControllerProvider;
    this.eventBusProvider = eventBusProvider;
    this.busProvider = busProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.connectionControllerProvider = connectionControllerProvider;
    this.authProvider = authProvider;
    this.resultRetrierProvider = resultRetrierProvider;
    this.cacheProvider = cacheProvider;
    this.vpnNotificationControllerProvider = vpnNotificationControllerProvider;
  }

  @Override
  public final UseCaseActionsOnPaywallChange get() {
    // Every call creates a new UseCaseActionsOnPaywallChange and calls get() once on each of the
    // twelve providers. The factory keeps no instance of its own. The argument order here must
    // match the parameter order of UseCaseActionsOnPaywallChange's constructor, so adding or
    // moving a dependency means changing the fields, the constructor and this call together.
    return new UseCaseActionsOnPaywallChange(aliveRunnerProvider.get(), appStatesGraphProvider.get(), dialogControllerProvider.get(), eventBusProvider.get(), busProvider.get(), countryRepositoryProvider.get(), navigatorProvider.get(), connectionControllerProvider.get(), authProvider.get(), resultRetrierProvider.get(), cacheProvider.get(), vpnNotificationControllerProvider.get());
  }
}
