package ru.valvonex.client.screens.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import ru.valvonex.billing.interactors.CheckCreditStatusInteractor;
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractor;
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractorV2;
import ru.valvonex.client.appcore.interactor.CheckSegmentInteractor;
import ru.valvonex.client.appcore.interactor.badadvice.CheckInBadAdviceListInteractor;
import ru.valvonex.client.appcore.repository.badadvice.CheckInBadAdviceListRepository;
import ru.valvonex.client.screens.interactor.CheckedItemsInteractor;
import ru.valvonex.client.screens.interactor.ClickWhenNoConnectionInteractor;
import ru.valvonex.client.screens.interactor.CollectionItemsInteractor;
import ru.valvonex.client.screens.repository.CheckContentRateRepository;
import ru.valvonex.client.screens.repository.CheckInFavouriteRepository;
import ru.valvonex.client.screensimpl.chat.ChatPresenter;
import ru.valvonex.client.screensimpl.chat.ChatRecyclerBatchGenerator;
import ru.valvonex.client.screensimpl.chat.interactor.ChatAuthContextMessageInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatAuthErrorHandlerInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatEnablePincodeInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatLoginEmailInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentContentResultInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPhoneLoginInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatRegisterEmailInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatRegisterPhoneInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatResetPasswordInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatSendPincodeInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatSendSubscriptionInvitationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatSetPincodeInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatSetupFsmInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatSmsRetrieverInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatToolbarStateInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatUpsaleTrialIziToIviInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatValidateEmailOrPhoneInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitation.ChatMoveToAcceptSubscriptionInvitationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalLinkSberPayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalLinkSbpInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginAfterAuthInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginErrorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginSetupInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatConfirmLoginCodeInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.deleteaccount.ChatDeleteAccountErrorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.deleteaccount.ChatDeleteAccountInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.editinfo.ChatChangeAuthDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatLinkBankCardInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatLinkSberPayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatLinkSbpInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatMoveToPaymentContentInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatMoveToPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatOneClickPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByExistingBankCardInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByExistingSberPayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByExistingSbpInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByGooglePlayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByIviAccountInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewBankCardInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSberPayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSbpInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentErrorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodByNewPaymentOptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodResultInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodToBankCardInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodToSberPayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodToSbpInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatPaymentContentInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatSetupPaymentContentInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.forcerenewerror.ChatForceRenewErrorResultInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.forcerenewerror.ChatForceRenewRepeatInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatSetupPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ChatAgeRestrictionsInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ChatAvatarsInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.quality.ChatQualityWarningInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatAcceptSubscriptionInvitationUniversalScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatActivateCertificateScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatAuthScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatChangeAuthDataScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatChangePaymentMethodScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatCodeLoginScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatCreateProfileAdvancedScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatCreateProfileScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatDeleteAccountScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatEditProfileNameScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatLinkSbpScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatPaymentContentScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatPaymentSubscriptionScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatResultScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatSendSubscriptionInvitationEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatSetPincodeEventsProvider;
import ru.valvonex.client.screensimpl.chooseavatar.ChooseAvatarPresenter;
import ru.valvonex.client.screensimpl.chooseavatar.ChooseAvatarRocketInteractor;
import ru.valvonex.client.screensimpl.editprofile.interactor.CheckEmailConfirmInteractor;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.CheckContentRateInteractor;
import ru.valvonex.client.screensimpl.screenchooseaccountpopup.ChooseAccountPopupScreenPresenter;
import ru.valvonex.client.screensimpl.screenchooseaccountpopup.interactor.ChooseAccountRocketInteractor;
import ru.valvonex.client.screensimpl.screenchoosechontentquality.ChooseContentQualityScreenPresenter;
import ru.valvonex.client.screensimpl.screenchoosechontentquality.interactor.ChooseContentQualityRocketInteractor;
import ru.valvonex.client.screensimpl.screencollection.interactor.CollectionInfoInteractor;
import ru.valvonex.client.screensimpl.screencollection.repository.CollectionInfoRepository;

/**
 * Dagger's annotation processor writes this class from the ScreenPresenterComponent declaration
 * and rewrites it on every build. Change the component declaration and its bindings rather than
 * this file, or the edits are lost the next time Dagger runs.
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {

  /**
   * Holds one Provider field for each binding used to build the screen presenters. The fields are
   * private, so only code in this file reads them, and the class is final, so no subclass can swap
   * them out.
   */
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
    /**
     * Each field is named after its bound type in lower camel case, with a "Provider" suffix, and
     * get() on it returns an instance of that type. Keep to that pattern when a binding is
     * renamed, so the field can still be found by its type.
     */
    private Provider<CheckedItemsInteractor> checkedItemsInteractorProvider;

    private Provider<CollectionItemsInteractor> collectionItemsInteractorProvider;

    private Provider<CheckInFavouriteRepository> checkInFavouriteRepositoryProvider;

    private Provider<CheckCreditStatusInteractor> checkCreditStatusInteractorProvider;

    private Provider<CollectionInfoRepository> collectionInfoRepositoryProvider;

    private Provider<CollectionInfoInteractor> collectionInfoInteractorProvider;

    private Provider<CheckSegmentInteractor> checkSegmentInteractorProvider;

    private Provider<CheckPsAccountAddedInteractor> checkPsAccountAddedInteractorProvider;

    private Provider<CheckInBadAdviceListRepository> checkInBadAdviceListRepositoryProvider;

    private Provider<CheckInBadAdviceListInteractor> checkInBadAdviceListInteractorProvider;

    private Provider<CheckEmailConfirmInteractor> checkEmailConfirmInteractorProvider;

    private Provider<CheckContentRateRepository> checkContentRateRepositoryProvider;

    private Provider<CheckContentRateInteractor> checkContentRateInteractorProvider;

    /**
     * CheckPsAccountAddedInteractorV2 is its own type, so it has its own provider beside
     * checkPsAccountAddedInteractorProvider. A Provider of one cannot be assigned where the other
     * is expected.
     */
    private Provider<CheckPsAccountAddedInteractorV2> checkPsAccountAddedInteractorV2Provider;

    private Provider<ChatRecyclerBatchGenerator> chatRecyclerBatchGeneratorProvider;

    private Provider<ChatAuthContextMessageInteractor> chatAuthContextMessageInteractorProvider;

    private Provider<ChatRegisterEmailInteractor> chatRegisterEmailInteractorProvider;

    private Provider<ChatLoginEmailInteractor> chatLoginEmailInteractorProvider;

    private Provider<ChatCodeLoginErrorInteractor> chatCodeLoginErrorInteractorProvider;

    private Provider<ChatEnablePincodeInteractor> chatEnablePincodeInteractorProvider;

    private Provider<ChatSetPincodeInteractor> chatSetPincodeInteractorProvider;

    private Provider<ChatCertificateActivationInteractor> chatCertificateActivationInteractorProvider;

    private Provider<ChatChangeAuthDataInteractor> chatChangeAuthDataInteractorProvider;

    private Provider<ChatCodeLoginAfterAuthInteractor> chatCodeLoginAfterAuthInteractorProvider;

    private Provider<ChatConfirmLoginCodeInteractor> chatConfirmLoginCodeInteractorProvider;

    private Provider<ChatNavigatorInteractor> chatNavigatorInteractorProvider;

    private Provider<ChatMoveToPaymentContentInteractor> chatMoveToPaymentContentInteractorProvider;

    private Provider<ChatAgeRestrictionsInteractor> chatAgeRestrictionsInteractorProvider;

    private Provider<ChatPaymentErrorInteractor> chatPaymentErrorInteractorProvider;

    private Provider<ChatResetPasswordInteractor> chatResetPasswordInteractorProvider;

    private Provider<ChatDeleteAccountErrorInteractor> chatDeleteAccountErrorInteractorProvider;

    private Provider<ChatAuthErrorHandlerInteractor> chatAuthErrorHandlerInteractorProvider;

    private Provider<ChatSmsRetrieverInteractor> chatSmsRetrieverInteractorProvider;

    private Provider<ChatPhoneLoginInteractor> chatPhoneLoginInteractorProvider;

    private Provider<ChatQualityWarningInteractor> chatQualityWarningInteractorProvider;

    private Provider<ChatRegisterPhoneInteractor> chatRegisterPhoneInteractorProvider;

    private Provider<ChatValidateEmailOrPhoneInteractor> chatValidateEmailOrPhoneInteractorProvider;

    /**
     * When the bound type's name already ends in "Provider", the field keeps that name without a
     * second suffix. This field is still a Provider, and its get() returns a
     * ChatAuthScreenEventsProvider. The same rule applies to every other ScreenEventsProvider and
     * EventsProvider field below.
     */
    private Provider<ChatAuthScreenEventsProvider> chatAuthScreenEventsProvider;

    private Provider<ChatSendPincodeInteractor> chatSendPincodeInteractorProvider;

    private Provider<ChatSendSubscriptionInvitationInteractor> chatSendSubscriptionInvitationInteractorProvider;

    private Provider<ChatSendSubscriptionInvitationEventsProvider> chatSendSubscriptionInvitationEventsProvider;

    private Provider<ChatDeleteAccountScreenEventsProvider> chatDeleteAccountScreenEventsProvider;

    private Provider<ChatDeleteAccountInteractor> chatDeleteAccountInteractorProvider;

    private Provider<ChatResultScreenEventsProvider> chatResultScreenEventsProvider;

    private Provider<ChatActivateCertificateScreenEventsProvider> chatActivateCertificateScreenEventsProvider;

    private Provider<ChatCodeLoginInteractor> chatCodeLoginInteractorProvider;

    private Provider<ChatCodeLoginScreenEventsProvider> chatCodeLoginScreenEventsProvider;

    private Provider<ChatChangeAuthDataScreenEventsProvider> chatChangeAuthDataScreenEventsProvider;

    private Provider<ChatCodeLoginSetupInteractor> chatCodeLoginSetupInteractorProvider;

    private Provider<ChatSetupFsmInteractor> chatSetupFsmInteractorProvider;

    private Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

    private Provider<ChatPaymentContentInteractor> chatPaymentContentInteractorProvider;

    private Provider<ChatSetPincodeEventsProvider> chatSetPincodeEventsProvider;

    private Provider<ChatPaymentContentResultInteractor> chatPaymentContentResultInteractorProvider;

    private Provider<ChatPaymentContentScreenEventsProvider> chatPaymentContentScreenEventsProvider;

    private Provider<ChatLinkBankCardInteractor> chatLinkBankCardInteractorProvider;

    private Provider<ChatToolbarStateInteractor> chatToolbarStateInteractorProvider;

    private Provider<ChatChangePaymentMethodScreenEventsProvider> chatChangePaymentMethodScreenEventsProvider;

    private Provider<ChatSetupPaymentContentInteractor> chatSetupPaymentContentInteractorProvider;

    private Provider<ChatUpsaleTrialIziToIviInteractor> chatUpsaleTrialIziToIviInteractorProvider;

    private Provider<ChatPaymentByExistingBankCardInteractor> chatPaymentByExistingBankCardInteractorProvider;

    private Provider<ChatPaymentByNewBankCardInteractor> chatPaymentByNewBankCardInteractorProvider;

    private Provider<ChatPaymentByIviAccountInteractor> chatPaymentByIviAccountInteractorProvider;

    private Provider<ChatPaymentByGooglePlayInteractor> chatPaymentByGooglePlayInteractorProvider;

    private Provider<ChatLinkSberPayInteractor> chatLinkSberPayInteractorProvider;

    private Provider<ChatPaymentByExistingSberPayInteractor> chatPaymentByExistingSberPayInteractorProvider;

    private Provider<ChatPaymentByNewSberPayInteractor> chatPaymentByNewSberPayInteractorProvider;

    private Provider<ChatChangePaymentMethodToSberPayInteractor> chatChangePaymentMethodToSberPayInteractorProvider;

    private Provider<ChatChangePaymentMethodToBankCardInteractor> chatChangePaymentMethodToBankCardInteractorProvider;

    private Provider<ChatChangePaymentMethodResultInteractor> chatChangePaymentMethodResultInteractorProvider;

    private Provider<ChatForceRenewErrorResultInteractor> chatForceRenewErrorResultInteractorProvider;

    private Provider<ChatChangePaymentMethodByNewPaymentOptionInteractor> chatChangePaymentMethodByNewPaymentOptionInteractorProvider;

    private Provider<ChatChangePaymentMethodInteractor> chatChangePaymentMethodInteractorProvider;

    private Provider<ChatForceRenewRepeatInteractor> chatForceRenewRepeatInteractorProvider;

    private Provider<ChatSetupPaymentSubscriptionInteractor> chatSetupPaymentSubscriptionInteractorProvider;

    private Provider<ChatPaymentSubscriptionInteractor> chatPaymentSubscriptionInteractorProvider;

    private Provider<ChatPaymentSubscriptionResultInteractor> chatPaymentSubscriptionResultInteractorProvider;

    private Provider<ChatPaymentSubscriptionScreenEventsProvider> chatPaymentSubscriptionScreenEventsProvider;

    private Provider<ChatMoveToPaymentSubscriptionInteractor> chatMoveToPaymentSubscriptionInteractorProvider;

    private Provider<ChatAcceptSubscriptionInvitationUniversalLinkSberPayInteractor> chatAcceptSubscriptionInvitationUniversalLinkSberPayInteractorProvider;

    private Provider<ChatCreateProfileScreenEventsProvider> chatCreateProfileScreenEventsProvider;

    private Provider<ChatCreateProfileAdvancedScreenEventsProvider> chatCreateProfileAdvancedScreenEventsProvider;

    private Provider<ChatEditProfileNameScreenEventsProvider> chatEditProfileNameScreenEventsProvider;

    private Provider<ChatAcceptSubscriptionInvitationUniversalLinkSbpInteractor> chatAcceptSubscriptionInvitationUniversalLinkSbpInteractorProvider;

    private Provider<ChatMoveToAcceptSubscriptionInvitationInteractor> chatMoveToAcceptSubscriptionInvitationInteractorProvider;

    private Provider<ChatAvatarsInteractor> chatAvatarsInteractorProvider;

    private Provider<ChatAcceptSubscriptionInvitationUniversalScreenEventsProvider> chatAcceptSubscriptionInvitationUniversalScreenEventsProvider;

    private Provider<ChatEventInteractor> chatEventInteractorProvider;

    /**
     * The presenter fields here and for the choose-account, choose-avatar and content-quality
     * screens are Providers like the rest. Each get() hands out whatever instance the binding's
     * scope allows, which may be new on each call or shared.
     */
    private Provider<ChatPresenter> chatPresenterProvider;

    private Provider<ChatPaymentByExistingSbpInteractor> chatPaymentByExistingSbpInteractorProvider;

    private Provider<ChatPaymentByNewSbpInteractor> chatPaymentByNewSbpInteractorProvider;

    private Provider<ChatLinkSbpInteractor> chatLinkSbpInteractorProvider;

    private Provider<ChatLinkSbpScreenEventsProvider> chatLinkSbpScreenEventsProvider;

    private Provider<ChatChangePaymentMethodToSbpInteractor> chatChangePaymentMethodToSbpInteractorProvider;

    private Provider<ChatOneClickPaymentSubscriptionInteractor> chatOneClickPaymentSubscriptionInteractorProvider;

    private Provider<ChooseAccountRocketInteractor> chooseAccountRocketInteractorProvider;

    private Provider<ChooseAccountPopupScreenPresenter> chooseAccountPopupScreenPresenterProvider;

    private Provider<ChooseAvatarRocketInteractor> chooseAvatarRocketInteractorProvider;

    private Provider<ChooseAvatarPresenter> chooseAvatarPresenterProvider;

    private Provider<ClickWhenNoConnectionInteractor> clickWhenNoConnectionInteractorProvider;

    private Provider<ChooseContentQualityRocketInteractor> chooseContentQualityRocketInteractorProvider;

    private Provider<ChooseContentQualityScreenPresenter> chooseContentQualityScreenPresenterProvider;

    private Provider<ChatStateMachineRepository> chatStateMachineRepositoryProvider;
  }
}
