/*
 * Builds ChatMoveToQualityWarningIfNeededInteractor objects for Dagger from five stored providers:
 * purchase options, chat navigation, the chat state machine repository, rocket payment and chat
 * context data. The constructor or create only keeps the providers. Each get call reads every
 * provider once, in that fixed order, and passes the values to newInstance, which calls the
 * interactor constructor. Apart from the providers, the factory holds no state between get calls.
 */
package ru.valvonex.client.screensimpl.chat.interactor.quality;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.interactor.billing.PurchaseOptionsInteractor;
import ru.valvonex.client.screens.interactor.RocketPaymentInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;

/**
 * This silences unchecked, raw-type, cast and Kotlin-internal warnings for the whole class, and
 * none of them changes behaviour at run time.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChatMoveToQualityWarningIfNeededInteractor_Factory implements Factory<ChatMoveToQualityWarningIfNeededInteractor> {
  // The providers are held here but not read at construction time, so a failing provider raises
  // its error from get, not from the constructor.
  public final Provider<PurchaseOptionsInteractor> mPurchaseOptionsInteractorProvider;

  public final Provider<ChatNavigatorInteractor> mChatNavigatorInteractorProvider;

  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  public final Provider<RocketPaymentInteractor> mRocketPaymentInteractorProvider;

  public final Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider;

  // Only plain assignments happen here, with no null checks, so a null provider fails later with a
  // NullPointerException inside get.
  public ChatMoveToQualityWarningIfNeededInteractor_Factory(
      Provider<PurchaseOptionsInteractor> mPurchaseOptionsInteractorProvider,
      Provider<ChatNavigatorInteractor> mChatNavigatorInteractorProvider,
      Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<RocketPaymentInteractor> mRocketPaymentInteractorProvider,
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider) {
    this.mPurchaseOptionsInteractorProvider = mPurchaseOptionsInteractorProvider;
    this.mChatNavigatorInteractorProvider = mChatNavigatorInteractorProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mRocketPaymentInteractorProvider = mRocketPaymentInteractorProvider;
    this.mChatContextDataInteractorProvider = mChatContextDataInteractorProvider;
  }

  @Override
  public ChatMoveToQualityWarningIfNeededInteractor get() {
    // Every call reads all five providers again and constructs a new interactor; whether the five
    // dependency objects repeat across calls is up to the providers.
    return newInstance(mPurchaseOptionsInteractorProvider.get(), mChatNavigatorInteractorProvider.get(), mRepositoryProvider.get(), mRocketPaymentInteractorProvider.get(), mChatContextDataInteractorProvider.get());
  }

  // The static entry point behaves like the constructor and returns a factory that keeps the same
  // five providers in the same order.
  public static ChatMoveToQualityWarningIfNeededInteractor_Factory create(
      Provider<PurchaseOptionsInteractor> mPurchaseOptionsInteractorProvider,
      Provider<ChatNavigatorInteractor> mChatNavigatorInteractorProvider,
      Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<RocketPaymentInteractor> mRocketPaymentInteractorProvider,
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider) {
    return new ChatMoveToQualityWarningIfNeededInteractor_Factory(mPurchaseOptionsInteractorProvider, mChatNavigatorInteractorProvider, mRepositoryProvider, mRocketPaymentInteractorProvider, mChatContextDataInteractorProvider);
  }

  // The interactor is built directly from concrete values with no providers involved; get depends
  // on these parameters following the interactor constructor's order, because it passes its values
  // by position.
  public static ChatMoveToQualityWarningIfNeededInteractor newInstance(
      PurchaseOptionsInteractor mPurchaseOptionsInteractor,
      ChatNavigatorInteractor mChatNavigatorInteractor, ChatStateMachineRepository mRepository,
      RocketPaymentInteractor mRocketPaymentInteractor,
      ChatContextDataInteractor mChatContextDataInteractor) {
    return new ChatMoveToQualityWarningIfNeededInteractor(mPurchaseOptionsInteractor, mChatNavigatorInteractor, mRepository, mRocketPaymentInteractor, mChatContextDataInteractor);
  }
}
