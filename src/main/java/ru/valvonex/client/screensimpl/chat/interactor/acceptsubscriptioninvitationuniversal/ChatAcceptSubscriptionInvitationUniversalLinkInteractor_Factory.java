/*
 * Builds a ChatAcceptSubscriptionInvitationUniversalLinkInteractor from exactly three providers,
 * one for each payment-method link interactor whose factory sits beside this one. The resulting
 * type matches what linkInteractorProvider supplies to the universal interactor factory.
 */
package ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatAcceptSubscriptionInvitationUniversalLinkInteractor_Factory implements Factory<ChatAcceptSubscriptionInvitationUniversalLinkInteractor> {
  public final Provider<ChatAcceptSubscriptionInvitationUniversalLinkBankCardInteractor> linkBankCardInteractorProvider;

  public final Provider<ChatAcceptSubscriptionInvitationUniversalLinkSberPayInteractor> linkSberPayInteractorProvider;

  public final Provider<ChatAcceptSubscriptionInvitationUniversalLinkSbpInteractor> linkSbpInteractorProvider;

  // Stores the three providers without calling them, so none of the link interactors exists yet.
  public ChatAcceptSubscriptionInvitationUniversalLinkInteractor_Factory(
      Provider<ChatAcceptSubscriptionInvitationUniversalLinkBankCardInteractor> linkBankCardInteractorProvider,
      Provider<ChatAcceptSubscriptionInvitationUniversalLinkSberPayInteractor> linkSberPayInteractorProvider,
      Provider<ChatAcceptSubscriptionInvitationUniversalLinkSbpInteractor> linkSbpInteractorProvider) {
    this.linkBankCardInteractorProvider = linkBankCardInteractorProvider;
    this.linkSberPayInteractorProvider = linkSberPayInteractorProvider;
    this.linkSbpInteractorProvider = linkSbpInteractorProvider;
  }

  // One get() here asks all three providers, so one interactor of each variant is requested on
  // every call. The order is bank card first, then linkSberPayInteractorProvider, then
  // linkSbpInteractorProvider.
  @Override
  public ChatAcceptSubscriptionInvitationUniversalLinkInteractor get() {
    return new ChatAcceptSubscriptionInvitationUniversalLinkInteractor(linkBankCardInteractorProvider.get(), linkSberPayInteractorProvider.get(), linkSbpInteractorProvider.get());
  }
}
