/*
 * Builds ChatPaymentContentInteractor instances for Dagger's Factory contract from ten injected
 * providers. The constructor only stores the providers, and nothing is resolved until get() runs.
 * get() pulls one value from each provider in a fixed order and passes them straight to the
 * interactor's constructor. No state is shared between calls apart from the providers themselves,
 * so any reuse of dependencies comes from what those providers return.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.content;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByExistingBankCardInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByExistingSberPayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByExistingSbpInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByGooglePlayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByIviAccountInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewBankCardInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSberPayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSbpInteractor;

@SuppressWarnings("unchecked")
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatPaymentContentInteractor_Factory implements Factory<ChatPaymentContentInteractor> {
  /**
   * Each provider is kept unresolved, so creating this factory builds none of the payment
   * interactors; they are requested only inside get().
   */
  public final Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

  public final Provider<ChatPaymentByGooglePlayInteractor> paymentByGooglePlayInteractorProvider;

  public final Provider<ChatPaymentByIviAccountInteractor> paymentByIviAccountInteractorProvider;

  public final Provider<ChatPaymentByNewBankCardInteractor> paymentByNewBankCardInteractorProvider;

  public final Provider<ChatPaymentByNewSberPayInteractor> paymentByNewSberPayInteractorProvider;

  public final Provider<ChatPaymentByNewSbpInteractor> paymentByNewSbpInteractorProvider;

  /**
   * Fields named Saved hold the ChatPaymentByExisting interactor types, so the name and the type
   * differ; match by type when editing the argument list.
   */
  public final Provider<ChatPaymentByExistingBankCardInteractor> paymentBySavedBankCardInteractorProvider;

  public final Provider<ChatPaymentByExistingSberPayInteractor> paymentBySavedSberPayInteractorProvider;

  public final Provider<ChatPaymentByExistingSbpInteractor> paymentBySavedSbpInteractorProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  /**
   * Stores the ten providers as given with no null check, so a null provider surfaces only as a
   * NullPointerException on the first get() call, not here.
   */
  public ChatPaymentContentInteractor_Factory(
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider,
      Provider<ChatPaymentByGooglePlayInteractor> paymentByGooglePlayInteractorProvider,
      Provider<ChatPaymentByIviAccountInteractor> paymentByIviAccountInteractorProvider,
      Provider<ChatPaymentByNewBankCardInteractor> paymentByNewBankCardInteractorProvider,
      Provider<ChatPaymentByNewSberPayInteractor> paymentByNewSberPayInteractorProvider,
      Provider<ChatPaymentByNewSbpInteractor> paymentByNewSbpInteractorProvider,
      Provider<ChatPaymentByExistingBankCardInteractor> paymentBySavedBankCardInteractorProvider,
      Provider<ChatPaymentByExistingSberPayInteractor> paymentBySavedSberPayInteractorProvider,
      Provider<ChatPaymentByExistingSbpInteractor> paymentBySavedSbpInteractorProvider,
      Provider<ResourcesWrapper> resourcesProvider) {
    // Each assignment pairs a parameter with the field of the same name, and no provider is
    // invoked during construction.
    this.chatContextDataInteractorProvider = chatContextDataInteractorProvider;
    this.paymentByGooglePlayInteractorProvider = paymentByGooglePlayInteractorProvider;
    this.paymentByIviAccountInteractorProvider = paymentByIviAccountInteractorProvider;
    this.paymentByNewBankCardInteractorProvider = paymentByNewBankCardInteractorProvider;
    this.paymentByNewSberPayInteractorProvider = paymentByNewSberPayInteractorProvider;
    this.paymentByNewSbpInteractorProvider = paymentByNewSbpInteractorProvider;
    this.paymentBySavedBankCardInteractorProvider = paymentBySavedBankCardInteractorProvider;
    this.paymentBySavedSberPayInteractorProvider = paymentBySavedSberPayInteractorProvider;
    this.paymentBySavedSbpInteractorProvider = paymentBySavedSbpInteractorProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Every call resolves all ten providers again and returns a new ChatPaymentContentInteractor, so
   * callers get distinct instances even when a provider returns a shared object.
   */
  @Override
  public ChatPaymentContentInteractor get() {
    // Arguments follow the interactor constructor's parameter order, with context data first and
    // resources last; since every type differs, a reordering that mismatches types fails at
    // compile time rather than at runtime.
    return new ChatPaymentContentInteractor(chatContextDataInteractorProvider.get(), paymentByGooglePlayInteractorProvider.get(), paymentByIviAccountInteractorProvider.get(), paymentByNewBankCardInteractorProvider.get(), paymentByNewSberPayInteractorProvider.get(), paymentByNewSbpInteractorProvider.get(), paymentBySavedBankCardInteractorProvider.get(), paymentBySavedSberPayInteractorProvider.get(), paymentBySavedSbpInteractorProvider.get(), resourcesProvider.get());
  }
}
