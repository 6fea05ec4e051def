/*
 * Assembles ChatPaymentInteractor from seven providers: the general payment interactor, the chat
 * result and event interactors, the payment interactor from the screens package, the chat
 * context-data interactor, the navigator and the billing problem resolver. The constructor and
 * create only record the providers. Each get() call resolves all seven once, in the fixed order of
 * the constructor's parameters, and passes them to newInstance, which forwards them by position to
 * the interactor's constructor. The same order appears in the constructor, create, get and
 * newInstance, and all four must stay aligned when a dependency is added or removed.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.billing.interactors.PlayBillingProblemResolverInteractor;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screens.interactor.RocketPaymentInteractor;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatPaymentInteractor_Factory implements Factory<ChatPaymentInteractor> {
  public final Provider<PaymentInteractor> mPaymentInteractorProvider;

  public final Provider<ChatResultInteractor> mChatResultInteractorProvider;

  public final Provider<RocketPaymentInteractor> mRocketPaymentInteractorProvider;

  public final Provider<ChatEventInteractor> mChatEventInteractorProvider;

  public final Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider;

  // The navigator is supplied through the same provider mechanism as the interactors; this factory
  // does nothing with it except pass it on.
  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<PlayBillingProblemResolverInteractor> mPlayBillingProblemResolverInteractorProvider;

  // No argument is validated: a null provider surfaces only as a NullPointerException when get()
  // reaches it, after the providers ahead of it in the list have already been queried.
  public ChatPaymentInteractor_Factory(
      Provider<PaymentInteractor> mPaymentInteractorProvider,
      Provider<ChatResultInteractor> mChatResultInteractorProvider,
      Provider<RocketPaymentInteractor> mRocketPaymentInteractorProvider,
      Provider<ChatEventInteractor> mChatEventInteractorProvider,
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<PlayBillingProblemResolverInteractor> mPlayBillingProblemResolverInteractorProvider) {
    this.mPaymentInteractorProvider = mPaymentInteractorProvider;
    this.mChatResultInteractorProvider = mChatResultInteractorProvider;
    this.mRocketPaymentInteractorProvider = mRocketPaymentInteractorProvider;
    this.mChatEventInteractorProvider = mChatEventInteractorProvider;
    this.mChatContextDataInteractorProvider = mChatContextDataInteractorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mPlayBillingProblemResolverInteractorProvider = mPlayBillingProblemResolverInteractorProvider;
  }

  @Override
  public ChatPaymentInteractor get() {
    // The seven types are distinct, so a wrong argument position fails to compile. Resolution runs
    // left to right, so a throwing navigator provider, for example, means the first five
    // dependencies were already fetched and the resolver provider is never asked.
    return newInstance(mPaymentInteractorProvider.get(), mChatResultInteractorProvider.get(), mRocketPaymentInteractorProvider.get(), mChatEventInteractorProvider.get(), mChatContextDataInteractorProvider.get(), mNavigatorProvider.get(), mPlayBillingProblemResolverInteractorProvider.get());
  }

  public static ChatPaymentInteractor_Factory create(
      Provider<PaymentInteractor> mPaymentInteractorProvider,
      Provider<ChatResultInteractor> mChatResultInteractorProvider,
      Provider<RocketPaymentInteractor> mRocketPaymentInteractorProvider,
      Provider<ChatEventInteractor> mChatEventInteractorProvider,
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<PlayBillingProblemResolverInteractor> mPlayBillingProblemResolverInteractorProvider) {
    return new ChatPaymentInteractor_Factory(mPaymentInteractorProvider, mChatResultInteractorProvider, mRocketPaymentInteractorProvider, mChatEventInteractorProvider, mChatContextDataInteractorProvider, mNavigatorProvider, mPlayBillingProblemResolverInteractorProvider);
  }

  public static ChatPaymentInteractor newInstance(PaymentInteractor mPaymentInteractor,
      ChatResultInteractor mChatResultInteractor, RocketPaymentInteractor mRocketPaymentInteractor,
      ChatEventInteractor mChatEventInteractor,
      ChatContextDataInteractor mChatContextDataInteractor, Navigator mNavigator,
      PlayBillingProblemResolverInteractor mPlayBillingProblemResolverInteractor) {
    return new ChatPaymentInteractor(mPaymentInteractor, mChatResultInteractor, mRocketPaymentInteractor, mChatEventInteractor, mChatContextDataInteractor, mNavigator, mPlayBillingProblemResolverInteractor);
  }
}
