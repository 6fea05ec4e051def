/*
 * Dagger factory producing the accept-subscription-invitation result rocket interactor from a
 * Rocket provider.
 */
package ru.valvonex.client.screensimpl.screenacceptsubscriptioninvitationresult.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AcceptSubscriptionInvitationResultRocketInteractor_Factory implements Factory<AcceptSubscriptionInvitationResultRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public AcceptSubscriptionInvitationResultRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public AcceptSubscriptionInvitationResultRocketInteractor get() {
    // The Rocket is fetched from the provider on every call and wrapped in a new interactor. The
    // factory keeps no instance.
    return new AcceptSubscriptionInvitationResultRocketInteractor(rocketProvider.get());
  }
}
