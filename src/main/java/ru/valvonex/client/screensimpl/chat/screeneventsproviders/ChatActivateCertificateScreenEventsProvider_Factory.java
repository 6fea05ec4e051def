/*
 * Supplies ChatActivateCertificateScreenEventsProvider instances built from two
 * certificate-activation interactors, the chat navigator interactor, RocketAuthInteractor and a
 * payment method controller. The constructor records the five providers. get() resolves them in
 * declaration order and passes the results straight to the target constructor, so each value is
 * whatever the injected provider returns at that moment.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCertificateActivationInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChatActivateCertificateScreenEventsProvider_Factory implements Factory {
  // Two certificate interactors are held side by side: this one is the Rocket type and the next
  // one is the chat type. Because they are distinct types, swapping them fails at compile time
  // rather than at runtime.
  public final Provider<RocketCertificateActivationInteractor> mCertificateActivationRocketInteractorProvider;

  public final Provider<ChatCertificateActivationInteractor> mChatActivateCertificateInteractorProvider;

  public final Provider<ChatNavigatorInteractor> mChatNavigatorInteractorProvider;

  public final Provider<RocketAuthInteractor> mRocketAuthInteractorProvider;

  public final Provider<PaymentMethodController> paymentMethodControllerProvider;

  public ChatActivateCertificateScreenEventsProvider_Factory(
      Provider<RocketCertificateActivationInteractor> mCertificateActivationRocketInteractorProvider,
      Provider<ChatCertificateActivationInteractor> mChatActivateCertificateInteractorProvider,
      Provider<ChatNavigatorInteractor> mChatNavigatorInteractorProvider,
      Provider<RocketAuthInteractor> mRocketAuthInteractorProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider) {
    this.mCertificateActivationRocketInteractorProvider = mCertificateActivationRocketInteractorProvider;
    this.mChatActivateCertificateInteractorProvider = mChatActivateCertificateInteractorProvider;
    this.mChatNavigatorInteractorProvider = mChatNavigatorInteractorProvider;
    this.mRocketAuthInteractorProvider = mRocketAuthInteractorProvider;
    this.paymentMethodControllerProvider = paymentMethodControllerProvider;
  }

  @Override
  public final Object get() {
    // Every call yields a new events provider. A provider that throws stops the call before
    // construction, and the providers after it are not queried.
    return new ChatActivateCertificateScreenEventsProvider(mCertificateActivationRocketInteractorProvider.get(), mChatActivateCertificateInteractorProvider.get(), mChatNavigatorInteractorProvider.get(), mRocketAuthInteractorProvider.get(), paymentMethodControllerProvider.get());
  }
}
