/*
 * Builds ChatAddCardInteractor objects from four injected providers: a card purchaser, the chat
 * state-machine repository, the certificate-activation interactor and the payment interactor. The
 * constructor and the static create method only store the providers, and nothing is resolved until
 * get() is called. Each get() call asks every provider for one value, in constructor-argument
 * order, and hands the four values to newInstance, which calls the interactor's constructor.
 * Whether repeated get() calls share dependency instances depends on how the passed-in providers
 * behave.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.billing.interactors.CardPurchaser;
import ru.valvonex.client.screens.interactor.RocketPaymentInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatAddCardInteractor_Factory implements Factory<ChatAddCardInteractor> {
  public final Provider<CardPurchaser> mCardPurchaserProvider;

  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  public final Provider<ChatActivateCertificateInteractor> mChatActivateCertificateInteractorProvider;

  public final Provider<RocketPaymentInteractor> mRocketPaymentInteractorProvider;

  // Providers are stored as given with no null check, so a null provider fails with a
  // NullPointerException at the first get() call rather than here.
  public ChatAddCardInteractor_Factory(Provider<CardPurchaser> mCardPurchaserProvider,
      Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<ChatActivateCertificateInteractor> mChatActivateCertificateInteractorProvider,
      Provider<RocketPaymentInteractor> mRocketPaymentInteractorProvider) {
    this.mCardPurchaserProvider = mCardPurchaserProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mChatActivateCertificateInteractorProvider = mChatActivateCertificateInteractorProvider;
    this.mRocketPaymentInteractorProvider = mRocketPaymentInteractorProvider;
  }

  @Override
  public ChatAddCardInteractor get() {
    // Java evaluates these arguments left to right, so if the repository provider throws, the
    // remaining two providers are never queried and no interactor is built.
    return newInstance(mCardPurchaserProvider.get(), mRepositoryProvider.get(), mChatActivateCertificateInteractorProvider.get(), mRocketPaymentInteractorProvider.get());
  }

  public static ChatAddCardInteractor_Factory create(
      Provider<CardPurchaser> mCardPurchaserProvider,
      Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<ChatActivateCertificateInteractor> mChatActivateCertificateInteractorProvider,
      Provider<RocketPaymentInteractor> mRocketPaymentInteractorProvider) {
    return new ChatAddCardInteractor_Factory(mCardPurchaserProvider, mRepositoryProvider, mChatActivateCertificateInteractorProvider, mRocketPaymentInteractorProvider);
  }

  public static ChatAddCardInteractor newInstance(CardPurchaser mCardPurchaser,
      ChatStateMachineRepository mRepository,
      ChatActivateCertificateInteractor mChatActivateCertificateInteractor,
      RocketPaymentInteractor mRocketPaymentInteractor) {
    return new ChatAddCardInteractor(mCardPurchaser, mRepository, mChatActivateCertificateInteractor, mRocketPaymentInteractor);
  }
}
