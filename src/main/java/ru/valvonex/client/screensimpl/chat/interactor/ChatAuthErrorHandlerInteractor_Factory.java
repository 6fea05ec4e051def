/*
 * Builds a ChatAuthErrorHandlerInteractor on demand from eight dependency providers. The
 * constructor only stores the providers and resolves none of them. Each get() call takes one value
 * from every provider, passes them in a fixed order to the interactor's constructor, and returns a
 * fresh instance made with new. Whether the dependencies are shared between calls depends only on
 * how the supplied providers behave, not on this factory.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor;
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCertificateActivationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCodeLoginInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;

/**
 * These annotations carry Dagger's binding metadata; here they name no scope and no qualifier for
 * this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatAuthErrorHandlerInteractor_Factory implements Factory<ChatAuthErrorHandlerInteractor> {
  /**
   * Supplies the interactor's first constructor argument. Fields are declared in the same order as
   * the interactor's constructor parameters, and get() relies on that order.
   */
  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  public final Provider<RocketAuthInteractor> mChatRocketAuthInteractorProvider;

  public final Provider<ChatRegisterEmailInteractor> mChatRegisterEmailInteractorProvider;

  public final Provider<ChatLoginEmailInteractor> mChatLoginEmailInteractorProvider;

  public final Provider<RocketCodeLoginInteractor> mRocketCodeLoginInteractorProvider;

  public final Provider<RocketCertificateActivationInteractor> mRocketActivateCertificateInteractorProvider;

  public final Provider<RocketPaymentContentInteractor> mRocketPaymentContentInteractorProvider;

  public final Provider<RocketPaymentSubscriptionInteractor> mRocketPaymentSubscriptionInteractorProvider;

  /**
   * Stores the eight providers as given, with no null checks. A null provider fails only later,
   * with a NullPointerException, when get() dereferences it.
   */
  public ChatAuthErrorHandlerInteractor_Factory(
      Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<RocketAuthInteractor> mChatRocketAuthInteractorProvider,
      Provider<ChatRegisterEmailInteractor> mChatRegisterEmailInteractorProvider,
      Provider<ChatLoginEmailInteractor> mChatLoginEmailInteractorProvider,
      Provider<RocketCodeLoginInteractor> mRocketCodeLoginInteractorProvider,
      Provider<RocketCertificateActivationInteractor> mRocketActivateCertificateInteractorProvider,
      Provider<RocketPaymentContentInteractor> mRocketPaymentContentInteractorProvider,
      Provider<RocketPaymentSubscriptionInteractor> mRocketPaymentSubscriptionInteractorProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mChatRocketAuthInteractorProvider = mChatRocketAuthInteractorProvider;
    this.mChatRegisterEmailInteractorProvider = mChatRegisterEmailInteractorProvider;
    this.mChatLoginEmailInteractorProvider = mChatLoginEmailInteractorProvider;
    this.mRocketCodeLoginInteractorProvider = mRocketCodeLoginInteractorProvider;
    this.mRocketActivateCertificateInteractorProvider = mRocketActivateCertificateInteractorProvider;
    this.mRocketPaymentContentInteractorProvider = mRocketPaymentContentInteractorProvider;
    this.mRocketPaymentSubscriptionInteractorProvider = mRocketPaymentSubscriptionInteractorProvider;
  }

  @Override
  public ChatAuthErrorHandlerInteractor get() {
    // Java evaluates arguments left to right, so the providers are called in field order. If any
    // provider throws, the later ones are not called and no interactor is built.
    return new ChatAuthErrorHandlerInteractor(mRepositoryProvider.get(), mChatRocketAuthInteractorProvider.get(), mChatRegisterEmailInteractorProvider.get(), mChatLoginEmailInteractorProvider.get(), mRocketCodeLoginInteractorProvider.get(), mRocketActivateCertificateInteractorProvider.get(), mRocketPaymentContentInteractorProvider.get(), mRocketPaymentSubscriptionInteractorProvider.get());
  }
}
