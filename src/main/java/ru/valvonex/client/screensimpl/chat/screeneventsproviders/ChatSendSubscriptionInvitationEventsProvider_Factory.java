/*
 * Builds ChatSendSubscriptionInvitationEventsProvider objects for Dagger from two stored
 * Providers, one for the chat invitation interactor and one for its Rocket counterpart. Nothing is
 * resolved until get(), and each call creates a new events provider.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.chat.interactor.ChatSendSubscriptionInvitationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketSendSubscriptionInvitationInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChatSendSubscriptionInvitationEventsProvider_Factory implements Factory<ChatSendSubscriptionInvitationEventsProvider> {
  public final Provider<ChatSendSubscriptionInvitationInteractor> chatSendSubscriptionInvitationInteractorProvider;

  public final Provider<RocketSendSubscriptionInvitationInteractor> rocketInteractorProvider;

  public ChatSendSubscriptionInvitationEventsProvider_Factory(
      Provider<ChatSendSubscriptionInvitationInteractor> chatSendSubscriptionInvitationInteractorProvider,
      Provider<RocketSendSubscriptionInvitationInteractor> rocketInteractorProvider) {
    this.chatSendSubscriptionInvitationInteractorProvider = chatSendSubscriptionInvitationInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
  }

  @Override
  public final ChatSendSubscriptionInvitationEventsProvider get() {
    // The chat interactor is fetched before the Rocket interactor, matching the constructor's
    // parameter order. A null provider fails here with a NullPointerException rather than when the
    // factory is constructed.
    return new ChatSendSubscriptionInvitationEventsProvider(chatSendSubscriptionInvitationInteractorProvider.get(), rocketInteractorProvider.get());
  }
}
