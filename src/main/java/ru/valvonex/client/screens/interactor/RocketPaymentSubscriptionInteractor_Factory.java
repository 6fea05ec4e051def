/*
 * Dagger factory for RocketPaymentSubscriptionInteractor. Each get() call builds a new one from
 * the values its two providers return at that moment, with Rocket first and StringResourceWrapper
 * second.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RocketPaymentSubscriptionInteractor_Factory implements Factory {
  public final Provider rocketProvider;

  /**
   * Supplies the string resource wrapper passed as the second constructor argument.
   */
  public final Provider stringsProvider;

  public RocketPaymentSubscriptionInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public Object get() {
    return new RocketPaymentSubscriptionInteractor((Rocket) rocketProvider.get(),
        (StringResourceWrapper) stringsProvider.get());
  }
}
