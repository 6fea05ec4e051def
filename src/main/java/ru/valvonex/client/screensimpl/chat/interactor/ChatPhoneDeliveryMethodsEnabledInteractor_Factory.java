/*
 * Dagger factory that builds ChatPhoneDeliveryMethodsEnabledInteractor from an AbTestsManager and
 * a ChatPhoneDeliveryMethodInteractor. The constructor only stores the two providers. Nothing is
 * resolved until get, which asks each provider for a value and passes both to newInstance, so
 * every get call yields a new interactor. create is equivalent to the constructor, and newInstance
 * serves callers that already hold both dependencies.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.mapi.AbTestsManager;

@SuppressWarnings("unchecked")
public final class ChatPhoneDeliveryMethodsEnabledInteractor_Factory implements Factory<ChatPhoneDeliveryMethodsEnabledInteractor> {
  private final Provider<AbTestsManager> abTestsManagerProvider;

  private final Provider<ChatPhoneDeliveryMethodInteractor> chatPhoneDeliveryMethodInteractorProvider;

  public ChatPhoneDeliveryMethodsEnabledInteractor_Factory(Provider<AbTestsManager> abTestsManagerProvider,
      Provider<ChatPhoneDeliveryMethodInteractor> chatPhoneDeliveryMethodInteractorProvider) {
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.chatPhoneDeliveryMethodInteractorProvider = chatPhoneDeliveryMethodInteractorProvider;
  }

  @Override
  public ChatPhoneDeliveryMethodsEnabledInteractor get() {
    // Providers are read here rather than at construction, so each call uses whatever the
    // providers return at that moment.
    return newInstance(abTestsManagerProvider.get(), chatPhoneDeliveryMethodInteractorProvider.get());
  }

  public static ChatPhoneDeliveryMethodsEnabledInteractor_Factory create(
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<ChatPhoneDeliveryMethodInteractor> chatPhoneDeliveryMethodInteractorProvider) {
    return new ChatPhoneDeliveryMethodsEnabledInteractor_Factory(abTestsManagerProvider, chatPhoneDeliveryMethodInteractorProvider);
  }

  public static ChatPhoneDeliveryMethodsEnabledInteractor newInstance(AbTestsManager abTestsManager,
      ChatPhoneDeliveryMethodInteractor chatPhoneDeliveryMethodInteractor) {
    return new ChatPhoneDeliveryMethodsEnabledInteractor(abTestsManager, chatPhoneDeliveryMethodInteractor);
  }
}
