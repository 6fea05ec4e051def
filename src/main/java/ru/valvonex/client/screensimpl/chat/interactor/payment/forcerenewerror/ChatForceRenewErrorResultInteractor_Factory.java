/*
 * Builds a ChatForceRenewErrorResultInteractor on demand from two stored providers, one for the
 * Navigator and one for the ChatContextDataInteractor. Each get() call asks both providers and
 * constructs a new interactor from their results.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.forcerenewerror;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ChatForceRenewErrorResultInteractor_Factory implements Factory {
  public final Provider navigatorProvider;

  public final Provider contextDataInteractorProvider;

  public ChatForceRenewErrorResultInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<ChatContextDataInteractor> contextDataInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.contextDataInteractorProvider = contextDataInteractorProvider;
  }

  @Override
  public final Object get() {
    // The casts are needed because the stored providers are raw. A provider wired to the wrong
    // type fails here with a ClassCastException, not when the factory is constructed.
    return new ChatForceRenewErrorResultInteractor((Navigator) navigatorProvider.get(), (ChatContextDataInteractor) contextDataInteractorProvider.get());
  }
}
