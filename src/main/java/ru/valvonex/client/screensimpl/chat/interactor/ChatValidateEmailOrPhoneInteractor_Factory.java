/*
 * Creates ChatValidateEmailOrPhoneInteractor for Dagger from eight dependencies, among them the
 * email and phone registration interactors, the chat context data interactor and the chat state
 * machine repository. The providers are held in final fields set once by the constructor. Each
 * get() draws a value from all of them and constructs a new interactor, keeping nothing between
 * calls.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.AuthPiviRequester;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatValidateEmailOrPhoneInteractor_Factory implements Factory<ChatValidateEmailOrPhoneInteractor> {
  public final Provider<AbTestsManager> abTestsManagerProvider;

  public final Provider<AuthPiviRequester> authPiviRequesterProvider;

  public final Provider<ChatAcceptSubscriptionInvitationUniversalInteractor> acceptSubscriptionInvitationUniversalInteractorProvider;

  public final Provider<ChatRegisterEmailInteractor> chatRegisterEmailInteractorProvider;

  public final Provider<ChatRegisterPhoneInteractor> chatRegisterPhoneInteractorProvider;

  public final Provider<ChatContextDataInteractor> contextDataInteractorProvider;

  public final Provider<ChatStateMachineRepository> repositoryProvider;

  /**
   * Typed as the nested Runner of VersionInfoProvider rather than VersionInfoProvider itself, so
   * the binding that supplies it must be for that nested type.
   */
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  /**
   * Each parameter type differs, so a caller passing providers in the wrong order fails to compile
   * instead of miswiring them.
   */
  public ChatValidateEmailOrPhoneInteractor_Factory(
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<AuthPiviRequester> authPiviRequesterProvider,
      Provider<ChatAcceptSubscriptionInvitationUniversalInteractor> acceptSubscriptionInvitationUniversalInteractorProvider,
      Provider<ChatRegisterEmailInteractor> chatRegisterEmailInteractorProvider,
      Provider<ChatRegisterPhoneInteractor> chatRegisterPhoneInteractorProvider,
      Provider<ChatContextDataInteractor> contextDataInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<VersionInfoProvider.Runner> versionProvider) {
    // Each field is assigned exactly once, here, since all are final. A null argument is stored as
    // is and only fails inside get().
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.authPiviRequesterProvider = authPiviRequesterProvider;
    this.acceptSubscriptionInvitationUniversalInteractorProvider = acceptSubscriptionInvitationUniversalInteractorProvider;
    this.chatRegisterEmailInteractorProvider = chatRegisterEmailInteractorProvider;
    this.chatRegisterPhoneInteractorProvider = chatRegisterPhoneInteractorProvider;
    this.contextDataInteractorProvider = contextDataInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.versionProvider = versionProvider;
  }

  @Override
  public ChatValidateEmailOrPhoneInteractor get() {
    // Providers are queried in the order written, from abTestsManagerProvider to versionProvider.
    // An exception from any of them propagates out of get(), and no interactor is created.
    return new ChatValidateEmailOrPhoneInteractor(abTestsManagerProvider.get(), authPiviRequesterProvider.get(), acceptSubscriptionInvitationUniversalInteractorProvider.get(), chatRegisterEmailInteractorProvider.get(), chatRegisterPhoneInteractorProvider.get(), contextDataInteractorProvider.get(), repositoryProvider.get(), versionProvider.get());
  }
}
