/*
 * Creates SendSubscriptionInvitationResultRocketInteractor objects for Dagger from a Rocket
 * provider and a string-resource provider. The constructor just stores both, and each get() call
 * fetches one value from each and builds a fresh interactor.
 */
package ru.valvonex.client.screensimpl.screensendsubscriptioninvitationresult.interactor;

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
public final class SendSubscriptionInvitationResultRocketInteractor_Factory implements Factory<SendSubscriptionInvitationResultRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public SendSubscriptionInvitationResultRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public SendSubscriptionInvitationResultRocketInteractor get() {
    // The Rocket value is fetched before the strings value, matching the interactor constructor's
    // argument order.
    return new SendSubscriptionInvitationResultRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
