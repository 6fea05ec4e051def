/*
 * Dagger factory for ChatPaymentByNewCardInteractor, which needs six collaborators: two payment
 * interactors, a result interactor, the chat state machine repository, a rocket payment interactor
 * and a context data interactor. The factory stores one Provider for each. On every get() it pulls
 * one value from each provider and forwards them, in a fixed order, to newInstance, which calls
 * the interactor's constructor. The factory caches nothing itself, so any sharing of dependencies
 * comes from how the providers are bound.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screens.interactor.RocketPaymentInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;

@DaggerGenerated
public final class ChatPaymentByNewCardInteractor_Factory implements Factory<ChatPaymentByNewCardInteractor> {
  /**
   * Each field is final and assigned once in the constructor, in the same order as the
   * interactor's constructor parameters.
   */
  public final Provider<ChatPaymentInteractor> mChatPaymentInteractorProvider;

  public final Provider<PaymentInteractor> mPaymentInteractorProvider;

  public final Provider<ChatResultInteractor> mChatResultInteractorProvider;

  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  public final Provider<RocketPaymentInteractor> mRocketPaymentInteractorProvider;

  public final Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider;

  /**
   * Arguments are matched by position; keep this list, create, get and newInstance in the same
   * order when adding a dependency.
   */
  public ChatPaymentByNewCardInteractor_Factory(
      Provider<ChatPaymentInteractor> mChatPaymentInteractorProvider,
      Provider<PaymentInteractor> mPaymentInteractorProvider,
      Provider<ChatResultInteractor> mChatResultInteractorProvider,
      Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<RocketPaymentInteractor> mRocketPaymentInteractorProvider,
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider) {
    this.mChatPaymentInteractorProvider = mChatPaymentInteractorProvider;
    this.mPaymentInteractorProvider = mPaymentInteractorProvider;
    this.mChatResultInteractorProvider = mChatResultInteractorProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mRocketPaymentInteractorProvider = mRocketPaymentInteractorProvider;
    this.mChatContextDataInteractorProvider = mChatContextDataInteractorProvider;
  }

  @Override
  public ChatPaymentByNewCardInteractor get() {
    // Providers are called left to right, and a new ChatPaymentByNewCardInteractor is built each
    // time.
    return newInstance(mChatPaymentInteractorProvider.get(), mPaymentInteractorProvider.get(), mChatResultInteractorProvider.get(), mRepositoryProvider.get(), mRocketPaymentInteractorProvider.get(), mChatContextDataInteractorProvider.get());
  }

  /**
   * Equivalent to the constructor; it only exists as a static entry point with identical
   * parameters.
   */
  public static ChatPaymentByNewCardInteractor_Factory create(
      Provider<ChatPaymentInteractor> chatPaymentInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<ChatResultInteractor> chatResultInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<RocketPaymentInteractor> rocketPaymentInteractorProvider,
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider) {
    return new ChatPaymentByNewCardInteractor_Factory(chatPaymentInteractorProvider, paymentInteractorProvider, chatResultInteractorProvider, repositoryProvider, rocketPaymentInteractorProvider, chatContextDataInteractorProvider);
  }

  /**
   * Bypasses the providers entirely and wires already built instances into the interactor in
   * constructor order.
   */
  public static ChatPaymentByNewCardInteractor newInstance(
      ChatPaymentInteractor chatPaymentInteractor, PaymentInteractor paymentInteractor,
      ChatResultInteractor chatResultInteractor, ChatStateMachineRepository repository,
      RocketPaymentInteractor rocketPaymentInteractor,
      ChatContextDataInteractor chatContextDataInteractor) {
    return new ChatPaymentByNewCardInteractor(chatPaymentInteractor, paymentInteractor, chatResultInteractor, repository, rocketPaymentInteractor, chatContextDataInteractor);
  }
}
