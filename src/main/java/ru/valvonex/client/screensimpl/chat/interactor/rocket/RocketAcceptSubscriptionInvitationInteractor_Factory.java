/*
 * Creates RocketAcceptSubscriptionInvitationInteractor by handing it one Rocket and one
 * StringResourceWrapper, taken from the two providers that the constructor stores.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RocketAcceptSubscriptionInvitationInteractor_Factory implements Factory<RocketAcceptSubscriptionInvitationInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  /**
   * The two providers are kept unchecked in final fields and are only read inside get().
   */
  public RocketAcceptSubscriptionInvitationInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public RocketAcceptSubscriptionInvitationInteractor get() {
    // Each call yields a distinct interactor, and the arguments go in the order rocket, then
    // strings.
    return new RocketAcceptSubscriptionInvitationInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
