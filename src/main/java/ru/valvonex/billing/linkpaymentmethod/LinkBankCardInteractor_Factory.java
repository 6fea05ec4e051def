/*
 * Supplies LinkBankCardInteractor objects that combine a BankCardTemplateProvider with a
 * LinkPaymentMethodInteractor. create stores a provider for each of the two. Each get call
 * resolves both again and builds a new interactor.
 */
package ru.valvonex.billing.linkpaymentmethod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.interactors.BankCardTemplateProvider;
import ru.valvonex.billing.interactors.LinkPaymentMethodInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LinkBankCardInteractor_Factory implements Factory<LinkBankCardInteractor> {
  /**
   * This field holds a Provider of BankCardTemplateProvider, not the template provider itself, so
   * get must call get() on it to obtain the object the interactor needs.
   */
  public final Provider<BankCardTemplateProvider> bankCardTemplateProvider;

  public final Provider<LinkPaymentMethodInteractor> linkPaymentMethodInteractorProvider;

  private LinkBankCardInteractor_Factory(
      Provider<BankCardTemplateProvider> bankCardTemplateProvider,
      Provider<LinkPaymentMethodInteractor> linkPaymentMethodInteractorProvider) {
    this.bankCardTemplateProvider = bankCardTemplateProvider;
    this.linkPaymentMethodInteractorProvider = linkPaymentMethodInteractorProvider;
  }

  @Override
  public LinkBankCardInteractor get() {
    // The template provider is passed first and the linking interactor second. Neither is cached
    // between calls.
    return new LinkBankCardInteractor(bankCardTemplateProvider.get(), linkPaymentMethodInteractorProvider.get());
  }

  public static LinkBankCardInteractor_Factory create(
      Provider<BankCardTemplateProvider> bankCardTemplateProvider,
      Provider<LinkPaymentMethodInteractor> linkPaymentMethodInteractorProvider) {
    return new LinkBankCardInteractor_Factory(bankCardTemplateProvider, linkPaymentMethodInteractorProvider);
  }
}
