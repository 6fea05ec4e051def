/*
 * Supplies ChatLinkPaymentMethodResultInteractor to Dagger from a chat context data provider and a
 * navigator provider. create wraps the two providers, and every get builds a new interactor from
 * one fresh value of each.
 */
package ru.valvonex.client.screensimpl.chat.interactor.link;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatLinkPaymentMethodResultInteractor_Factory implements Factory<ChatLinkPaymentMethodResultInteractor> {
  public final Provider<ChatContextDataInteractor> contextDataInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  private ChatLinkPaymentMethodResultInteractor_Factory(
      Provider<ChatContextDataInteractor> contextDataInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    this.contextDataInteractorProvider = contextDataInteractorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ChatLinkPaymentMethodResultInteractor get() {
    // Context data is resolved before the navigator, matching the constructor's parameter order. A
    // null provider given to create throws NullPointerException here, not when the factory is
    // created.
    return new ChatLinkPaymentMethodResultInteractor(contextDataInteractorProvider.get(), navigatorProvider.get());
  }

  /**
   * The only way to obtain the factory, as the constructor is private.
   */
  public static ChatLinkPaymentMethodResultInteractor_Factory create(
      Provider<ChatContextDataInteractor> contextDataInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    return new ChatLinkPaymentMethodResultInteractor_Factory(contextDataInteractorProvider, navigatorProvider);
  }
}
