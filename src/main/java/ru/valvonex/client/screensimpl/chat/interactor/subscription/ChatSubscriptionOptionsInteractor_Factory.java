/*
 * Supplies ChatSubscriptionOptionsInteractor instances to Dagger. It holds a StringResourceWrapper
 * provider and a SubscriptionProductOptionsInteractor provider, and each get() combines one value
 * from each into a new interactor, so this interactor is built on top of another one.
 */
package ru.valvonex.client.screensimpl.chat.interactor.subscription;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screens.interactor.SubscriptionProductOptionsInteractor;
import ru.valvonex.tools.StringResourceWrapper;

public final class ChatSubscriptionOptionsInteractor_Factory implements Factory<ChatSubscriptionOptionsInteractor> {
  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  private final Provider<SubscriptionProductOptionsInteractor> subscriptionProductOptionsInteractorProvider;

  public ChatSubscriptionOptionsInteractor_Factory(
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<SubscriptionProductOptionsInteractor> subscriptionProductOptionsInteractorProvider) {
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.subscriptionProductOptionsInteractorProvider = subscriptionProductOptionsInteractorProvider;
  }

  @Override
  public ChatSubscriptionOptionsInteractor get() {
    return new ChatSubscriptionOptionsInteractor(stringResourceWrapperProvider.get(), subscriptionProductOptionsInteractorProvider.get());
  }
}
