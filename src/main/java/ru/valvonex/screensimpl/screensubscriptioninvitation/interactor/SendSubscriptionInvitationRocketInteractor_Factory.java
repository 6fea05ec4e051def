/*
 * Creates SendSubscriptionInvitationRocketInteractor objects for Dagger's Factory interface from a
 * Rocket provider and a string-resource provider.
 */
package ru.valvonex.screensimpl.screensubscriptioninvitation.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SendSubscriptionInvitationRocketInteractor_Factory implements Factory<SendSubscriptionInvitationRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  // Only stores both providers; neither is called until get().
  private SendSubscriptionInvitationRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public SendSubscriptionInvitationRocketInteractor get() {
    // Each call fetches a Rocket and a StringResourceWrapper afresh and builds a new interactor;
    // whether the Rocket is shared depends on how its provider is bound.
    return new SendSubscriptionInvitationRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
