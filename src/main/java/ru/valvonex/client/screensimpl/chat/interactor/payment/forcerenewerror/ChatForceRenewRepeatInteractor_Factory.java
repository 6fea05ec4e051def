/*
 * Builds a ChatForceRenewRepeatInteractor from four providers captured at construction: chat
 * context data, the force-renew error-result interactor, the billing ForceRenewInteractor and chat
 * navigation. Nothing is resolved until get(), which pulls one value from every provider and
 * passes them, in the constructor's parameter order, to a new interactor.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.forcerenewerror;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.interactors.ForceRenewInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ChatForceRenewRepeatInteractor_Factory implements Factory {
  public final Provider contextDataInteractorProvider;

  public final Provider forceRenewErrorResultInteractorProvider;

  public final Provider forceRenewInteractorProvider;

  public final Provider navigationInteractorProvider;

  /**
   * The four providers are stored as given with no checks. A null provider is only noticed as a
   * NullPointerException when get() dereferences it.
   */
  public ChatForceRenewRepeatInteractor_Factory(
      Provider<ChatContextDataInteractor> contextDataInteractorProvider,
      Provider<ChatForceRenewErrorResultInteractor> forceRenewErrorResultInteractorProvider,
      Provider<ForceRenewInteractor> forceRenewInteractorProvider,
      Provider<ChatNavigatorInteractor> navigationInteractorProvider) {
    this.contextDataInteractorProvider = contextDataInteractorProvider;
    this.forceRenewErrorResultInteractorProvider = forceRenewErrorResultInteractorProvider;
    this.forceRenewInteractorProvider = forceRenewInteractorProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
  }

  @Override
  public final Object get() {
    // Java evaluates the four provider calls left to right, so dependencies are obtained in the
    // order listed. Every call yields a new interactor, and whether any dependency is shared
    // between calls is decided by the providers themselves.
    return new ChatForceRenewRepeatInteractor((ChatContextDataInteractor) contextDataInteractorProvider.get(), (ChatForceRenewErrorResultInteractor) forceRenewErrorResultInteractorProvider.get(), (ForceRenewInteractor) forceRenewInteractorProvider.get(), (ChatNavigatorInteractor) navigationInteractorProvider.get());
  }
}
