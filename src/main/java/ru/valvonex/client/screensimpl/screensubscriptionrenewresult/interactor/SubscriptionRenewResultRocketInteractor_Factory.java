/*
 * Supplies SubscriptionRenewResultRocketInteractor instances to Dagger from providers of
 * Navigator, Rocket and StringResourceWrapper. create keeps the providers, and each get call draws
 * one value from each of them, navigator first, then builds a new interactor.
 */
package ru.valvonex.client.screensimpl.screensubscriptionrenewresult.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionRenewResultRocketInteractor_Factory implements Factory<SubscriptionRenewResultRocketInteractor> {
  // Unlike the purchase-gift result interactor, this one also receives a Navigator, listed first
  // to match its constructor.
  public final Provider<Navigator> navigatorProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  private SubscriptionRenewResultRocketInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<Rocket> rocketProvider, Provider<StringResourceWrapper> stringsProvider) {
    this.navigatorProvider = navigatorProvider;
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public SubscriptionRenewResultRocketInteractor get() {
    return new SubscriptionRenewResultRocketInteractor(navigatorProvider.get(), rocketProvider.get(), stringsProvider.get());
  }

  // Forwards the three providers unchanged; none of them is read until get runs.
  public static SubscriptionRenewResultRocketInteractor_Factory create(
      Provider<Navigator> navigatorProvider, Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    return new SubscriptionRenewResultRocketInteractor_Factory(navigatorProvider, rocketProvider, stringsProvider);
  }
}
