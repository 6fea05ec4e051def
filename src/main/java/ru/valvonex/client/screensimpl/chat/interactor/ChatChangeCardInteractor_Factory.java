/*
 * Builds a ChatChangeCardInteractor for Dagger. It keeps five providers and resolves each one on
 * every get() call, passing their values straight to the interactor's constructor. The factory
 * holds no state besides these providers.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.billing.card.BankCardPurchaser;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatChangeCardInteractor_Factory implements Factory<ChatChangeCardInteractor> {
  public final Provider<BankCardPurchaser> mBankCardPurchaserProvider;

  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  // Despite its name, this field supplies VersionInfoProvider.Runner instances, not a
  // VersionInfoProvider.
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public final Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider;

  // Only the providers are stored here, so no dependency is resolved until get() runs.
  public ChatChangeCardInteractor_Factory(
      Provider<BankCardPurchaser> mBankCardPurchaserProvider,
      Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider) {
    this.mBankCardPurchaserProvider = mBankCardPurchaserProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
    this.mChatContextDataInteractorProvider = mChatContextDataInteractorProvider;
  }

  @Override
  public final ChatChangeCardInteractor get() {
    // The arguments must follow the order of ChatChangeCardInteractor's constructor parameters.
    // Nothing is cached, so each call makes a new interactor, though a provider may still return a
    // shared instance.
    return new ChatChangeCardInteractor(mBankCardPurchaserProvider.get(), mRepositoryProvider.get(), mVersionInfoProvider.get(), mBillingRepositoryProvider.get(), mChatContextDataInteractorProvider.get());
  }
}
