/*
 * Builds RocketSendSubscriptionInvitationInteractor from one Rocket provider. Unlike the
 * accept-invitation factory, it takes no string wrapper.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RocketSendSubscriptionInvitationInteractor_Factory implements Factory<RocketSendSubscriptionInvitationInteractor> {
  public final Provider<Rocket> rocketProvider;

  /**
   * Keeps the single provider as given, and it is resolved later, on each get().
   */
  public RocketSendSubscriptionInvitationInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public RocketSendSubscriptionInvitationInteractor get() {
    // A new interactor is returned on each call, and no instance is cached by the factory.
    return new RocketSendSubscriptionInvitationInteractor(rocketProvider.get());
  }
}
