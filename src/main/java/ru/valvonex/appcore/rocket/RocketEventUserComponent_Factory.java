/*
 * Builds RocketEventUserComponent for Dagger from seven dependency providers. create only stores
 * the providers, so nothing is resolved while the graph is wired; each get() resolves all seven in
 * constructor order and constructs a new component, so sharing one component has to come from
 * scoping around this factory.
 */
package ru.valvonex.appcore.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.UserDonorController;
import ru.valvonex.appcore.providermodule.RocketProviderModule_ProvideGaidProviderFactory;
import ru.valvonex.auth.UserController;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RocketEventUserComponent_Factory implements Factory<RocketEventUserComponent> {
  public final Provider<UserController> userControllerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  /**
   * Typed as the general Provider interface, while create accepts only the concrete
   * RocketProviderModule_ProvideGaidProviderFactory; a Dagger Factory is itself a Provider, which
   * makes that assignment compile.
   */
  public final Provider<Rocket.GaidProvider> rocketGaidProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<UserDonorController> userDonorControllerProvider;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  public final Provider<ConnectionController> connectionControllerProvider;

  /**
   * Private so construction goes through create; the fields are public final, so component code
   * can read the providers directly but never reassign them.
   */
  private RocketEventUserComponent_Factory(Provider<UserController> userControllerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<Rocket.GaidProvider> rocketGaidProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<UserDonorController> userDonorControllerProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<ConnectionController> connectionControllerProvider) {
    this.userControllerProvider = userControllerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.rocketGaidProvider = rocketGaidProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.userDonorControllerProvider = userDonorControllerProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.connectionControllerProvider = connectionControllerProvider;
  }

  @Override
  public RocketEventUserComponent get() {
    // Arguments are evaluated left to right, so the user controller is resolved first and the
    // connection controller last; if any provider throws, no component is created and the
    // providers after it are not called.
    return new RocketEventUserComponent(userControllerProvider.get(), appStatesGraphProvider.get(), rocketGaidProvider.get(), subscriptionControllerProvider.get(), userDonorControllerProvider.get(), abTestsManagerProvider.get(), connectionControllerProvider.get());
  }

  /**
   * The GAID parameter is the concrete factory type, so callers cannot pass some other
   * Provider<Rocket.GaidProvider> here even though the field would hold one.
   */
  public static RocketEventUserComponent_Factory create(
      Provider<UserController> userControllerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      RocketProviderModule_ProvideGaidProviderFactory rocketGaidProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<UserDonorController> userDonorControllerProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<ConnectionController> connectionControllerProvider) {
    return new RocketEventUserComponent_Factory(userControllerProvider, appStatesGraphProvider, rocketGaidProvider, subscriptionControllerProvider, userDonorControllerProvider, abTestsManagerProvider, connectionControllerProvider);
  }
}
