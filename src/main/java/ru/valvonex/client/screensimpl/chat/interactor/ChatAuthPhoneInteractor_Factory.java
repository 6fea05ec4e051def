/*
 * Supplies ChatAuthPhoneInteractor instances by combining a delivery-method interactor and a
 * phone-registration interactor, each taken from its own provider. get() pulls one value from each
 * provider per call and forwards both to newInstance. create is a static alternative to the
 * constructor that returns an equivalent factory.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatAuthPhoneInteractor_Factory implements Factory<ChatAuthPhoneInteractor> {
  public final Provider<ChatPhoneDeliveryMethodInteractor> mChatPhoneDeliveryMethodInteractorProvider;

  public final Provider<ChatRegisterPhoneInteractor> mChatRegisterPhoneInteractorProvider;

  public ChatAuthPhoneInteractor_Factory(
      Provider<ChatPhoneDeliveryMethodInteractor> mChatPhoneDeliveryMethodInteractorProvider,
      Provider<ChatRegisterPhoneInteractor> mChatRegisterPhoneInteractorProvider) {
    this.mChatPhoneDeliveryMethodInteractorProvider = mChatPhoneDeliveryMethodInteractorProvider;
    this.mChatRegisterPhoneInteractorProvider = mChatRegisterPhoneInteractorProvider;
  }

  @Override
  public ChatAuthPhoneInteractor get() {
    // The delivery-method provider is queried first, so a failure there stops the call before the
    // registration provider is touched.
    return newInstance(mChatPhoneDeliveryMethodInteractorProvider.get(), mChatRegisterPhoneInteractorProvider.get());
  }

  public static ChatAuthPhoneInteractor_Factory create(
      Provider<ChatPhoneDeliveryMethodInteractor> mChatPhoneDeliveryMethodInteractorProvider,
      Provider<ChatRegisterPhoneInteractor> mChatRegisterPhoneInteractorProvider) {
    return new ChatAuthPhoneInteractor_Factory(mChatPhoneDeliveryMethodInteractorProvider, mChatRegisterPhoneInteractorProvider);
  }

  // Takes plain values instead of providers, so it can be used when both interactors are already
  // at hand; it adds no checks of its own.
  public static ChatAuthPhoneInteractor newInstance(
      ChatPhoneDeliveryMethodInteractor mChatPhoneDeliveryMethodInteractor,
      ChatRegisterPhoneInteractor mChatRegisterPhoneInteractor) {
    return new ChatAuthPhoneInteractor(mChatPhoneDeliveryMethodInteractor, mChatRegisterPhoneInteractor);
  }
}
