/*
 * Assembles a ChatSetupFsmInteractor on demand from twenty-five dependency providers. The
 * constructor only keeps the providers. get() resolves each provider and hands the results, by
 * position, to the interactor's constructor. Field declarations, constructor parameters and get()
 * arguments all follow one sequence, so the three must change together. Each get() yields a new
 * interactor, and any sharing of its dependencies is decided by the providers passed in.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.screens.interactor.ProfilesInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitation.ChatMoveToAcceptSubscriptionInvitationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginSetupInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.deleteaccount.ChatDeleteAccountInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.editinfo.ChatChangeAuthDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatLinkBankCardInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatLinkSberPayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatLinkSbpInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatMoveToPaymentContentInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatMoveToPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatSetupPaymentContentInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ChatAvatarsInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileAdvancedInputNameInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileInputNameInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.quality.ChatQualityWarningInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;

/**
 * These annotations carry Dagger's binding metadata; they give no scope and no qualifier values
 * for this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatSetupFsmInteractor_Factory implements Factory<ChatSetupFsmInteractor> {
  /**
   * This is the first of twenty-five providers, and its position matches the first parameter of
   * the interactor's constructor. To add a dependency, add a field, a constructor parameter and a
   * get() argument, all at the same index.
   */
  public final Provider<AbTestsManager> mAbTestsManagerProvider;

  /**
   * The type is the same as the repository provider used by
   * ChatAuthErrorHandlerInteractor_Factory. Whether both interactors see one repository instance
   * depends on the binding behind these providers, not on either factory.
   */
  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  public final Provider<UserController> mUserControllerProvider;

  /**
   * No two of the twenty-five parameter types are the same. Because of that, putting two arguments
   * in the wrong order in get() fails to compile instead of quietly swapping dependencies.
   */
  public final Provider<ChatMoveToPaymentContentInteractor> mChatMoveToPaymentContentInteractorProvider;

  public final Provider<ChatSetupPaymentContentInteractor> mChatSetupPaymentContentInteractorProvider;

  public final Provider<ChatMoveToPaymentSubscriptionInteractor> mChatMoveToPaymentSubscriptionInteractorProvider;

  public final Provider<ChatLinkBankCardInteractor> mChatLinkBankCardInteractorProvider;

  public final Provider<ChatLinkSbpInteractor> mChatLinkSbpInteractorProvider;

  public final Provider<ChatQualityWarningInteractor> mChatQualityWarningInteractorProvider;

  public final Provider<ChatLinkSberPayInteractor> mChatLinkSberPayInteractorProvider;

  public final Provider<ChatChangePaymentMethodInteractor> mChatChangePaymentMethodInteractorProvider;

  public final Provider<ChatChangeAuthDataInteractor> mChatChangeAuthDataInteractorProvider;

  public final Provider<ProfileInputNameInteractor> mProfileInputNameInteractorProvider;

  public final Provider<ProfileAdvancedInputNameInteractor> mProfileAdvancedInputNameInteractorProvider;

  /**
   * ChatContextDataInteractor needs no import, so it resolves from the same package as this
   * factory.
   */
  public final Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider;

  public final Provider<ChatCodeLoginSetupInteractor> mChatCodeLoginSetupInteractorProvider;

  public final Provider<ChatAvatarsInteractor> mChatAvatarsInteractorProvider;

  public final Provider<ProfilesInteractor> mProfilesInteractorProvider;

  /**
   * Yields the nested VersionInfoProvider.Runner type, not VersionInfoProvider itself, so the
   * interactor's constructor receives a Runner.
   */
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  /**
   * This is a provider that wraps a TimeProvider. get() asks it once for each interactor built and
   * passes on the TimeProvider it returns.
   */
  public final Provider<TimeProvider> mTimeProvider;

  public final Provider<ChatCertificateActivationInteractor> mChatCertificateActivationInteractorProvider;

  public final Provider<ChatMoveToAcceptSubscriptionInvitationInteractor> mChatMoveToAcceptSubscriptionInvitationInteractorProvider;

  /**
   * Like ChatContextDataInteractor, this type is used without an import and so resolves from this
   * package.
   */
  public final Provider<ChatSendSubscriptionInvitationInteractor> mChatSendSubscriptionInvitationInteractorProvider;

  /**
   * The last two fields drop the m prefix the others use. Names play no part in wiring, because
   * get() passes values purely by position.
   */
  public final Provider<ChatDeleteAccountInteractor> chatDeleteAccountInteractorProvider;

  public final Provider<ChatAcceptSubscriptionInvitationUniversalInteractor> chatSharingAcceptSubscriptionInvitationUniversalInteractorProvider;

  /**
   * Takes the providers in field order and assigns each one unchanged, with no null checks. A null
   * provider shows up only as a NullPointerException when get() dereferences it.
   */
  public ChatSetupFsmInteractor_Factory(Provider<AbTestsManager> mAbTestsManagerProvider,
      Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<ChatMoveToPaymentContentInteractor> mChatMoveToPaymentContentInteractorProvider,
      Provider<ChatSetupPaymentContentInteractor> mChatSetupPaymentContentInteractorProvider,
      Provider<ChatMoveToPaymentSubscriptionInteractor> mChatMoveToPaymentSubscriptionInteractorProvider,
      Provider<ChatLinkBankCardInteractor> mChatLinkBankCardInteractorProvider,
      Provider<ChatLinkSbpInteractor> mChatLinkSbpInteractorProvider,
      Provider<ChatQualityWarningInteractor> mChatQualityWarningInteractorProvider,
      Provider<ChatLinkSberPayInteractor> mChatLinkSberPayInteractorProvider,
      Provider<ChatChangePaymentMethodInteractor> mChatChangePaymentMethodInteractorProvider,
      Provider<ChatChangeAuthDataInteractor> mChatChangeAuthDataInteractorProvider,
      Provider<ProfileInputNameInteractor> mProfileInputNameInteractorProvider,
      Provider<ProfileAdvancedInputNameInteractor> mProfileAdvancedInputNameInteractorProvider,
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider,
      Provider<ChatCodeLoginSetupInteractor> mChatCodeLoginSetupInteractorProvider,
      Provider<ChatAvatarsInteractor> mChatAvatarsInteractorProvider,
      Provider<ProfilesInteractor> mProfilesInteractorProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<TimeProvider> mTimeProvider,
      Provider<ChatCertificateActivationInteractor> mChatCertificateActivationInteractorProvider,
      Provider<ChatMoveToAcceptSubscriptionInvitationInteractor> mChatMoveToAcceptSubscriptionInvitationInteractorProvider,
      Provider<ChatSendSubscriptionInvitationInteractor> mChatSendSubscriptionInvitationInteractorProvider,
      Provider<ChatDeleteAccountInteractor> chatDeleteAccountInteractorProvider,
      Provider<ChatAcceptSubscriptionInvitationUniversalInteractor> chatSharingAcceptSubscriptionInvitationUniversalInteractorProvider) {
    // These are plain final-field stores. Once the factory is built its providers cannot be
    // replaced, so changing a dependency means constructing a new factory.
    this.mAbTestsManagerProvider = mAbTestsManagerProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mChatMoveToPaymentContentInteractorProvider = mChatMoveToPaymentContentInteractorProvider;
    this.mChatSetupPaymentContentInteractorProvider = mChatSetupPaymentContentInteractorProvider;
    this.mChatMoveToPaymentSubscriptionInteractorProvider = mChatMoveToPaymentSubscriptionInteractorProvider;
    this.mChatLinkBankCardInteractorProvider = mChatLinkBankCardInteractorProvider;
    this.mChatLinkSbpInteractorProvider = mChatLinkSbpInteractorProvider;
    this.mChatQualityWarningInteractorProvider = mChatQualityWarningInteractorProvider;
    this.mChatLinkSberPayInteractorProvider = mChatLinkSberPayInteractorProvider;
    this.mChatChangePaymentMethodInteractorProvider = mChatChangePaymentMethodInteractorProvider;
    this.mChatChangeAuthDataInteractorProvider = mChatChangeAuthDataInteractorProvider;
    this.mProfileInputNameInteractorProvider = mProfileInputNameInteractorProvider;
    this.mProfileAdvancedInputNameInteractorProvider = mProfileAdvancedInputNameInteractorProvider;
    this.mChatContextDataInteractorProvider = mChatContextDataInteractorProvider;
    this.mChatCodeLoginSetupInteractorProvider = mChatCodeLoginSetupInteractorProvider;
    this.mChatAvatarsInteractorProvider = mChatAvatarsInteractorProvider;
    this.mProfilesInteractorProvider = mProfilesInteractorProvider;
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mTimeProvider = mTimeProvider;
    this.mChatCertificateActivationInteractorProvider = mChatCertificateActivationInteractorProvider;
    this.mChatMoveToAcceptSubscriptionInvitationInteractorProvider = mChatMoveToAcceptSubscriptionInvitationInteractorProvider;
    this.mChatSendSubscriptionInvitationInteractorProvider = mChatSendSubscriptionInvitationInteractorProvider;
    this.chatDeleteAccountInteractorProvider = chatDeleteAccountInteractorProvider;
    this.chatSharingAcceptSubscriptionInvitationUniversalInteractorProvider = chatSharingAcceptSubscriptionInvitationUniversalInteractorProvider;
  }

  /**
   * Each call resolves all twenty-five providers again. A provider that creates new objects on
   * every call therefore gives each interactor its own new dependencies.
   */
  @Override
  public ChatSetupFsmInteractor get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order, from
    // mAbTestsManagerProvider to
    // chatSharingAcceptSubscriptionInvitationUniversalInteractorProvider. An exception from any of
    // them stops the rest, and no interactor is constructed.
    return new ChatSetupFsmInteractor(mAbTestsManagerProvider.get(), mRepositoryProvider.get(), mUserControllerProvider.get(), mChatMoveToPaymentContentInteractorProvider.get(), mChatSetupPaymentContentInteractorProvider.get(), mChatMoveToPaymentSubscriptionInteractorProvider.get(), mChatLinkBankCardInteractorProvider.get(), mChatLinkSbpInteractorProvider.get(), mChatQualityWarningInteractorProvider.get(), mChatLinkSberPayInteractorProvider.get(), mChatChangePaymentMethodInteractorProvider.get(), mChatChangeAuthDataInteractorProvider.get(), mProfileInputNameInteractorProvider.get(), mProfileAdvancedInputNameInteractorProvider.get(), mChatContextDataInteractorProvider.get(), mChatCodeLoginSetupInteractorProvider.get(), mChatAvatarsInteractorProvider.get(), mProfilesInteractorProvider.get(), mVersionInfoProvider.get(), mTimeProvider.get(), mChatCertificateActivationInteractorProvider.get(), mChatMoveToAcceptSubscriptionInvitationInteractorProvider.get(), mChatSendSubscriptionInvitationInteractorProvider.get(), chatDeleteAccountInteractorProvider.get(), chatSharingAcceptSubscriptionInvitationUniversalInteractorProvider.get());
  }
}
