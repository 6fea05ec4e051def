/*
 * Builds a ChatChangePaymentMethodByNewPaymentOptionInteractor from three providers: the SberPay,
 * Sbp and bank-card change-payment-method interactors. The constructor only stores the providers.
 * Nothing is resolved until get(), which takes one instance from each provider and passes them to
 * the interactor's constructor in field order.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatChangePaymentMethodByNewPaymentOptionInteractor_Factory implements Factory<ChatChangePaymentMethodByNewPaymentOptionInteractor> {
  /**
   * The field is final, so the set of providers is fixed once the factory exists. Each get() asks
   * these providers again instead of reusing an earlier result.
   */
  public final Provider<ChatChangePaymentMethodToSberPayInteractor> changePaymentMethodToSberPayInteractorProvider;

  public final Provider<ChatChangePaymentMethodToSbpInteractor> changePaymentMethodToSbpInteractorProvider;

  public final Provider<ChatChangePaymentMethodToBankCardInteractor> changePaymentMethodToNewBankCardInteractorProvider;

  public ChatChangePaymentMethodByNewPaymentOptionInteractor_Factory(
      Provider<ChatChangePaymentMethodToSberPayInteractor> changePaymentMethodToSberPayInteractorProvider,
      Provider<ChatChangePaymentMethodToSbpInteractor> changePaymentMethodToSbpInteractorProvider,
      Provider<ChatChangePaymentMethodToBankCardInteractor> changePaymentMethodToNewBankCardInteractorProvider) {
    this.changePaymentMethodToSberPayInteractorProvider = changePaymentMethodToSberPayInteractorProvider;
    this.changePaymentMethodToSbpInteractorProvider = changePaymentMethodToSbpInteractorProvider;
    this.changePaymentMethodToNewBankCardInteractorProvider = changePaymentMethodToNewBankCardInteractorProvider;
  }

  @Override
  public ChatChangePaymentMethodByNewPaymentOptionInteractor get() {
    // Java evaluates arguments left to right, so the SberPay provider is called first and the
    // bank-card provider last. If any of them throws, the later ones are skipped and no interactor
    // is built. Each call creates a new interactor object.
    return new ChatChangePaymentMethodByNewPaymentOptionInteractor(changePaymentMethodToSberPayInteractorProvider.get(), changePaymentMethodToSbpInteractorProvider.get(), changePaymentMethodToNewBankCardInteractorProvider.get());
  }
}
