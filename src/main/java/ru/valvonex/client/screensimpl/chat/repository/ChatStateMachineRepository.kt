/*
 * Runs a chat screen as a finite state machine whose states and transitions come from many
 * scenario objects. On the first request the repository builds a StateMachineDSL seeded with the
 * state, event and payload from the parameters. It then registers scenarios on it: auth and
 * code-login, one payment or invitation flow picked by the chat context's current scenario, and a
 * fixed set of other flows. After that it enters the initial state. Every later request routes its
 * event from the current state through that state's transition table, running exit actions before
 * entering the target. Each request returns a copy of the shared chatItems list together with the
 * current state, wrapped in a successful result.
 */
package ru.valvonex.client.screensimpl.chat.repository

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.auth.UserController
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatAuthContextMessageInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatAcceptSubscriptionInvitationScenario
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatAcceptSubscriptionInvitationUniversalScenario
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatAuthScenario
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatCertificateActivationScenario
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatChangeAuthDataScenario
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatChangePaymentMethodScenario
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatCodeLoginScenario
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatCreateProfileAdvancedScenario
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatCreateProfileScenario
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatDeleteAccountScenario
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatEditAvatarScenario
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatEditPincodeScenario
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatEditProfileNameScenario
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatEditProfileSettingsScenario
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatEnablePincodeScenario
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatForceRenewErrorScenario
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatLinkBankCardScenario
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatLinkSberPayScenario
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatLinkSbpScenario
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatPaymentContentScenario
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatPaymentSubscriptionScenario
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatSendSubscriptionInvitationScenario
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatSetPincodeScenario
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.statemachine.StateMachineDSL
import ru.valvonex.utils.Assert

/**
 * Holds one state machine for the life of its presenter scope. The first call to request builds
 * the machine, so the first Parameters must carry a non-null state, and every later call only
 * sends events into it. The chatItems list and mChatContextData are handed by reference to the
 * scenarios during the build, and every answer is a copy of chatItems.
 */
@BasePresenterScope
class ChatStateMachineRepository @Inject constructor(
    private val resources: ResourcesWrapper,
    private val mVersionProvider: VersionInfoProvider.Runner,
    private val mChatAuthContextMessageInteractor: ChatAuthContextMessageInteractor,
    private val mChatContextDataInteractor: ChatContextDataInteractor,
    abTestsManager: AbTestsManager,
    private val mUserController: UserController
) : Repository<ChatStateMachineAnswer, ChatStateMachineRepository.Parameters> {

    /**
     * Stays null until the first request. Whether it is null is the only test request uses to
     * choose between building the machine and dispatching an event, so resetting it would rebuild
     * every scenario on top of the existing chatItems.
     */
    private var mStateMachineDSL: StateMachineDSL<State, Event>? = null
    /**
     * One mutable list passed to every scenario's setup. It is never cleared here, so its contents
     * carry over from request to request, and each answer copies all of it.
     */
    private val chatItems = ArrayList<ChatItemState>()
    /**
     * Read from the interactor once, on the first request, and passed to scenarios. Its
     * currentScenario picks which payment or invitation flow, if any, gets registered.
     */
    private var mChatContextData: ChatContextData? = null

    /**
     * A state can only be entered if some registered scenario added it to the DSL's mStatesList.
     * Request looks targets up there, so an unregistered state behaves like a missing transition.
     */
    enum class State {
        AUTH,
        LOGIN_VIA_EMAIL,
        EMAIL_OTP,
        INPUT_EMAIL,
        RESET_PASSWORD,
        AUTH_VIA_PHONE,
        AUTH_WITH_CONTACT,
        REGISTER_VIA_EMAIL,
        LOGIN_SUCCESSFUL,
        REGISTER_VIA_EMAIL_SUCCESSFUL,
        REGISTER_VIA_PHONE_SUCCESSFUL,
        CODE_LOGIN_UN_AUTH,
        CODE_LOGIN_ASK_PASSWORD,
        CODE_LOGIN_SUCCESSFUL,
        CODE_LOGIN_REGISTER_VIA_EMAIL_SUCCESSFUL,


        LINK_BANK_CARD,
        LINK_BANK_CARD_AMOUNT_EXCEED,

        LINK_SBP,
        LINK_SBP_CHOOSE_BANK,
        LINK_SBP_CHECK_ERROR_CHOOSE_BANK,
        LINK_SBP_CHECK_ERROR,
        LINK_SBERPAY,

        PAYMENT_LOADER,

        CHANGE_PAYMENT_METHOD_CHOOSE_METHOD,
        CHANGE_PAYMENT_METHOD_AMOUNT_EXCEED_CHOOSE_METHOD,
        CHANGE_PAYMENT_METHOD_CHECK_ERROR_CHOOSE_METHOD,
        CHANGE_PAYMENT_METHOD_PROCESSING,
        CHANGE_PAYMENT_METHOD_TO_NEW_SBERPAY,
        CHANGE_PAYMENT_METHOD_TO_EXISTING_SBERPAY,
        CHANGE_PAYMENT_METHOD_TO_NEW_SBP,
        CHANGE_PAYMENT_METHOD_CHECK_ERROR_FROM_NEW_SBP,
        CHANGE_PAYMENT_METHOD_TO_EXISTING_SBP,
        CHANGE_PAYMENT_METHOD_TO_NEW_BANK_CARD,
        CHANGE_PAYMENT_METHOD_AMOUNT_EXCEED_FROM_NEW_BANK_CARD,
        CHANGE_PAYMENT_METHOD_TO_EXISTING_BANK_CARD,
        CHANGE_PAYMENT_METHOD_ASK_CVV_FOR_EXISTING_BANK_CARD,

        FORCE_RENEW_ERROR_AMOUNT_EXCEED_CHOOSE_METHOD,
        FORCE_RENEW_ERROR_DEFAULT_ERROR_CHOOSE_METHOD,
        FORCE_RENEW_ERROR_PROCESSING,
        FORCE_RENEW_ERROR_CHANGE_TO_NEW_SBERPAY,
        FORCE_RENEW_ERROR_CHANGE_TO_EXISTING_SBERPAY,
        FORCE_RENEW_ERROR_CHANGE_TO_NEW_SBP,
        FORCE_RENEW_ERROR_CHANGE_TO_EXISTING_SBP,
        FORCE_RENEW_ERROR_CHANGE_TO_NEW_BANK_CARD,
        FORCE_RENEW_ERROR_CHANGE_TO_EXISTING_BANK_CARD,
        FORCE_RENEW_ERROR_ASK_CVV_FOR_EXISTING_BANK_CARD,

        PAYMENT_CONTENT,
        PAYMENT_CONTENT_PROCESSING,
        PAYMENT_CONTENT_CHOOSE_METHOD,
        PAYMENT_CONTENT_AMOUNT_EXCEED_CHOOSE_METHOD,
        PAYMENT_CONTENT_CHECK_ERROR_CHOOSE_METHOD,
        PAYMENT_CONTENT_FROM_ACCOUNT,
        PAYMENT_CONTENT_FROM_NEW_SBERPAY,
        PAYMENT_CONTENT_FROM_EXISTING_SBERPAY,
        PAYMENT_CONTENT_FROM_NEW_SBP,
        PAYMENT_CONTENT_CHECK_ERROR_FROM_NEW_SBP,
        PAYMENT_CONTENT_FROM_EXISTING_SBP,
        PAYMENT_CONTENT_FROM_NEW_BANK_CARD,
        PAYMENT_CONTENT_AMOUNT_EXCEED_FROM_NEW_BANK_CARD,
        PAYMENT_CONTENT_FROM_EXISTING_BANK_CARD,
        PAYMENT_CONTENT_FROM_EXISTING_BANK_CARD_CVV_REQUIRED,
        PAYMENT_CONTENT_FROM_GOOGLE_PLAY,

        PAYMENT_SUBSCRIPTION,
        PAYMENT_SUBSCRIPTION_PROCESSING,
        PAYMENT_SUBSCRIPTION_CHOOSE_OPTION,
        PAYMENT_SUBSCRIPTION_CHOOSE_METHOD,
        PAYMENT_SUBSCRIPTION_AMOUNT_EXCEED_CHOOSE_METHOD,
        PAYMENT_SUBSCRIPTION_CHECK_ERROR_CHOOSE_METHOD,
        PAYMENT_SUBSCRIPTION_SUCCESSFUL_ENABLING_NOTIFICATIONS,
        PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS,
        PAYMENT_SUBSCRIPTION_FROM_ACCOUNT,
        PAYMENT_SUBSCRIPTION_FROM_NEW_SBERPAY,
        PAYMENT_SUBSCRIPTION_FROM_EXISTING_SBERPAY,
        PAYMENT_SUBSCRIPTION_FROM_NEW_SBP,
        PAYMENT_SUBSCRIPTION_CHECK_ERROR_FROM_NEW_SBP,
        PAYMENT_SUBSCRIPTION_FROM_EXISTING_SBP,
        PAYMENT_SUBSCRIPTION_FROM_NEW_BANK_CARD,
        PAYMENT_SUBSCRIPTION_AMOUNT_EXCEED_FROM_NEW_BANK_CARD,
        PAYMENT_SUBSCRIPTION_FROM_EXISTING_BANK_CARD,
        PAYMENT_SUBSCRIPTION_FROM_EXISTING_BANK_CARD_CVV_REQUIRED,
        PAYMENT_SUBSCRIPTION_FROM_GOOGLE_PLAY,
        PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_LANDING,

        INACCESSIBLE_QUALITY_PAYMENT,

        CERTIFICATE_ACTIVATION,
        CERTIFICATE_CHOOSE_PAYMENT_METHOD,
        CERTIFICATE_LINK_SBERPAY,
        CERTIFICATE_LINK_SBP,
        CERTIFICATE_LINK_BANK_CARD,
        CERTIFICATE_AMOUNT_EXCEED_LINK_BANK_CARD,
        CERTIFICATE_AMOUNT_EXCEED_EXISTING_BANK_CARD,
        CERTIFICATE_AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
        CERTIFICATE_CHECK_ERROR_LINK_SBP,
        CERTIFICATE_CHECK_ERROR_CHOOSE_PAYMENT_METHOD,

        PROFILE_INPUT_NAME,
        PROFILE_CHILD_CHECKED,
        PROFILE_ONLY_CHILD_AVAILABLE,
        PROFILE_CREATE_SUCCESSFUL,
        PROFILE_CREATE_ERROR,
        PROFILE_CREATE_BUTTON_ENABLED,
        PROFILE_EDIT_NICK,
        PROFILE_EDIT_NAME_BUTTON_ENABLED,
        PROFILE_EDIT_NICK_SUCCESSFUL,
        PROFILE_EDIT_NICK_ERROR,
        SHOW_ENABLE_NOTIFICATIONS,
        PROFILE_INPUT_NAME_ADVANCED,
        PROFILE_CREATE_BUTTON_ADVANCED_ENABLED,
        PROFILE_SELECT_AVATAR,
        PROFILE_SELECT_AGE,
        PROFILE_EDIT_AVATAR,
        PROFILE_EDIT_AVATAR_SUCCESSFUL,
        PROFILE_EDIT_AGE,
        PROFILE_EDIT_RECOMMENDATIONS,
        PROFILE_RECOMMENDATIONS_SELECTED_EDIT,
        PROFILE_EDIT_SETTINGS_SUCCESSFUL,
        SET_PINCODE,
        ENABLE_PINCODE_FOR_PROFILES,
        RETYPE_PINCODE,
        EDIT_PINCODE,
        PINCODE_SET,
        PINCODE_SET_ERROR,
        RESTORE_PINCODE,
        SET_NEW_PINCODE,
        RETYPE_EDITED_PINCODE,
        PINCODE_RESET,
        PINCODE_RESET_ERROR,
        CONFIRM_EMAIL,
        CHANGE_CODE_EMAIL,
        CHANGE_INPUT_EMAIL,
        CHANGE_REGISTER_EMAIL,
        CHANGE_FINISH_CODE_EMAIL,
        CHANGE_FINISH_CODE_AUTH,
        CHANGE_FINISH_CODE_CONFIRM_EMAIL,
        CHANGE_FAILED_TO_CONNECT,

        ACCEPT_SUBSCRIPTION_INVITATION,

        ACCEPT_SUBSCRIPTION_INVITATION_CHOOSE_PAYMENT_METHOD,
        ACCEPT_SUBSCRIPTION_INVITATION_CHECK_ERROR_CHOOSE_PAYMENT_METHOD,
        ACCEPT_SUBSCRIPTION_INVITATION_LINK_SBERPAY,
        ACCEPT_SUBSCRIPTION_INVITATION_LINK_SBP,
        ACCEPT_SUBSCRIPTION_INVITATION_CHECK_ERROR_LINK_SBP,
        ACCEPT_SUBSCRIPTION_INVITATION_LINK_BANK_CARD,
        ACCEPT_SUBSCRIPTION_INVITATION_AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
        ACCEPT_SUBSCRIPTION_INVITATION_AMOUNT_EXCEED_LINK_BANK_CARD,

        ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_CHOOSE_PAYMENT_METHOD,
        ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_CHECK_ERROR_CHOOSE_PAYMENT_METHOD,
        ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_SBERPAY,
        ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_SBP,
        ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_CHECK_ERROR_LINK_SBP,
        ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_BANK_CARD,
        ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
        ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_AMOUNT_EXCEED_LINK_BANK_CARD,
        ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_WARNING,

        SEND_SUBSCRIPTION_INVITATION,
        SEND_SUBSCRIPTION_INVITATION_DELETE_ACCOUNT,

        DELETE_ACCOUNT_INFORM,
        DELETE_ACCOUNT_VALIDATION_CODE,
        DELETE_ACCOUNT_DELETION,
        DELETE_ACCOUNT_DELETION_SUCCESS,
        DELETE_ACCOUNT_CHOOSE_CONTACT_VALIDATION,
        DELETE_ACCOUNT_NEED_TO_OFF_PROLONGATION,
        DELETE_ACCOUNT_SEND_EMAIL,
        DELETE_ACCOUNT_SUCCESS_RESULT,
        DELETE_ACCOUNT_REQUEST_FAILED,

        // Read by the back handling of ChatPresenter and RocketPaymentSubscriptionInteractor; no
        // scenario enters them.
        PAYMENT_CONTENT_SUCCESSFUL,
        CONTENT_ALREADY_BOUGHT,
        PAYMENT_SUBSCRIPTION_ERROR_CHOOSE_METHOD,
        PAYMENT_SUBSCRIPTION_ERROR_FROM_NEW_BANK_CARD,

        // Named by ChatPaymentByNewBankCardInteractor when a new-card payment needs cancelling.
        // A state given to request counts only on its first call, so the AMOUNT_EXCEED_WITHOUT_CHOICE
        // event it is sent with decides where the chat goes.
        PAYMENT_CONTENT_AMOUNT_EXCEED_FROM_NEW_BANK_CARD_2,
        PAYMENT_SUBSCRIPTION_AMOUNT_EXCEED_FROM_NEW_BANK_CARD_2
    }

    /**
     * Events are keys into the current state's transition table. An event has no effect of its
     * own; only the target it maps to from the current state matters. An event the current state
     * has no entry for is reported through Assert and leaves the state unchanged.
     */
    enum class Event {
        INITIAL,
        BACK,

        AUTH,
        EMAIL_OR_PHONE_INVALID,
        LOGIN_VIA_EMAIL,
        AUTH_VIA_PHONE,
        REGISTER_VIA_EMAIL,

        INPUT_EMAIL,
        EMAIL_OTP,
        ENABLED_CONTINUE_BUTTON,
        PERFORM_CLICK_REGISTRATION_FORM,
        PASSWORD_CONFIRM,
        PASSWORD_VALID,
        PASSWORD_INVALID,
        RESET_PASSWORD,
        RETYPE_PASSWORD,
        NO_SMS_LEFT,
        NO_CALL_LEFT,
        REGISTER_CODE_VALID,
        LOGIN_CODE_VALID,
        MOVE_TO_SMS_MOBILE_ID,
        MOBILE_ID_SMS_TYPED,
        CODE_INVALID,
        BIND_EMAIL,
        ADD_ANOTHER_METHOD,
        HIDE_SUCCESS_ICON,
        GO_TO_AUTH_WITH_CONTACT,
        SHOW_SHARING_WARNING,

        ASK_CODE_LOGIN,
        RETYPE_CODE_LOGIN,
        GO_TO_AUTH,
        PASSWORD_INVALID_CHANGED_CODE_FLOW,

        SHOW_METHOD_ACCOUNT,
        SHOW_METHOD_NEW_SBERPAY,
        SHOW_METHOD_EXISTING_SBERPAY,
        SHOW_METHOD_NEW_SBP,
        SHOW_METHOD_EXISTING_SBP,
        SHOW_METHOD_NEW_BANK_CARD,
        SHOW_METHOD_EXISTING_BANK_CARD,
        SHOW_METHOD_GOOGLE_PLAY,

        PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS,
        PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS,
        PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_LANDING,
        BUY_INACCESSIBLE_QUALITY,
        AMOUNT_EXCEED,
        AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
        AMOUNT_EXCEED_WITHOUT_CHOICE,
        AMOUNT_EXCEED_LINK_BANK_CARD,
        CHECK_ERROR_CHOOSE_PAYMENT_METHOD,
        CHECK_ERROR_WITHOUT_CHOICE,
        PAYMENT_PROCESS_UPDATE,
        CVV_NEEDED,
        GOOGLE_PLAY_DIALOG_DISMISS,
        CHOOSE_PAYMENT_METHOD,

        CHANGE_TO_NEW_SBERPAY,
        CHANGE_TO_EXISTING_SBERPAY,
        CHANGE_TO_NEW_SBP,
        CHANGE_TO_EXISTING_SBP,
        CHANGE_TO_NEW_BANK_CARD,
        CHANGE_TO_EXISTING_BANK_CARD,

        RETYPE_CERTIFICATE,
        PAYMENT_PROCESSING,

        MOVE_TO_CREATE_CHILD_PROFILE,
        SWITCH_CREATE_PROFILE,
        CHANGE_ADD_PROFILE_BUTTON_ENABLED,
        CREATE_CHILD_PROFILE,
        SHOW_CREATE_PROFILE_SUCCESS,
        SHOW_CREATE_PROFILE_ERROR,
        SHOW_EDIT_PROFILE_NAME_SUCCESS,
        SHOW_EDIT_PROFILE_NAME_ERROR,
        CHANGE_EDIT_PROFILE_NAME_BUTTON_ENABLED,
        SELECT_SUBSCRIPTION_OPTION,
        CARD_USED_FOR_TRIAL,
        ENABLE_NOTIFICATIONS,
        SELECT_AVATAR,
        SELECT_AGE,
        SETTINGS_SAVED,
        SET_PINCODE_EVENT,
        ENABLE_PINCODE_FOR_PROFILES_EVENT,
        RETYPE_PINCODE_EVENT,
        PIN_SET_EVENT,
        PIN_SET_ERROR_EVENT,
        EDIT_PINCODE_EVENT,
        EDIT_PINCODE_EMAIL_EVENT,
        PIN_IS_RIGHT,
        PIN_IS_WRONG,
        PIN_RETYPED,
        PIN_FORGOT,
        CONFIRM_EMAIL_FOR_PIN,
        CHANGE_CODE_EMAIL,
        CHANGE_CODE_EMAIL_ERROR,
        CHANGE_INPUT_EMAIL,
        CHANGE_FINISH_CODE_EMAIL,
        CHANGE_FINISH_CODE_AUTH,
        CHANGE_FINISH_CODE_AUTH_ERROR,
        CHANGE_REGISTER_EMAIL,
        CHANGE_INPUT_EMAIL_EXISTS,
        CHANGE_FINISH_CODE_CONFIRM_EMAIL,
        CHANGE_FINISH_CODE_CONFIRM_EMAIL_REG,
        CHANGE_FAILED_TO_CONNECT,

        SEND_SUBSCRIPTION_INVITATION,
        SEND_SUBSCRIPTION_INVITATION_DELETE_ACCOUNT,
        SEND_SUBSCRIPTION_INVITATION_CONTACT_INVALID,
        SEND_SUBSCRIPTION_INVITATION_VALIDATING,

        DELETE_ACCOUNT_INFORM,
        DELETE_ACCOUNT_VALIDATION_CODE,
        DELETE_ACCOUNT_VALIDATION_CODE_ERROR,
        DELETE_ACCOUNT_CHOOSE_CONTACT_ERROR,
        DELETE_ACCOUNT_DELETION,
        DELETE_ACCOUNT_DELETION_SUCCESS,
        DELETE_ACCOUNT_DELETION_SKIP_VALIDATION,
        DELETE_ACCOUNT_NEED_TO_OFF_PROLONGATION,
        DELETE_ACCOUNT_NEED_TO_OFF_PROLONGATION_SKIP_VALIDATION,
        DELETE_ACCOUNT_CHOOSE_CONTACT_VALIDATION,
        DELETE_ACCOUNT_CONTACT_VALIDATION_CHOSEN,
        DELETE_ACCOUNT_SEND_EMAIL,
        DELETE_ACCOUNT_SUCCESS_RESULT,
        DELETE_ACCOUNT_REQUEST_FAILED
    }

    /**
     * On the first request, state is dereferenced with !!, so a null state there throws a
     * NullPointerException before any scenario is registered. After that only event and payload
     * are used: payload goes both to the old state's exit actions and to the new state's
     * enterState.
     */
    class Parameters(
        val event: Event,
        val state: State? = null,
        val payload: Any? = null
    )

    /**
     * Builds the machine on the first call and dispatches one event on every other call. Either
     * way all the work is done during this call, and the result is a single-item Observable
     * holding a SuccessResult. An event that cannot be routed therefore surfaces only through
     * Assert, never as an error result.
     */
    override fun request(parameters: Parameters): Observable<RequestResult<ChatStateMachineAnswer>> {
        if (mStateMachineDSL == null) {
            // contextData holds the same reference as mChatContextData for the whole build. Some
            // scenarios receive the local and others the field, but they get the same object.
            val contextData = mChatContextDataInteractor.chatContextData
            mChatContextData = contextData

            // The DSL only stores the seed state, event and payload here. Nothing is entered yet,
            // because the scenarios must first register their states so the start step can find
            // the seed state in mStatesList.
            mStateMachineDSL = StateMachineDSL(
                parameters.state!!, parameters.event, parameters.payload
            )

            // The auth scenario is set up inside the version callback because it needs
            // password_rules from the version info passed to that callback.
            mVersionProvider.withVersion { _, versionInfo ->
                Assert.assertNotNull(mChatContextData)
                val passwordRules = versionInfo.password_rules
                with(ChatAuthScenario) { mStateMachineDSL!!.setup(
                    passwordRules,
                    mChatContextDataInteractor.chatContextData,
                    chatItems,
                    mChatAuthContextMessageInteractor,
                    resources,
                    mChatContextData
                ) }
            }

            // Code-login is registered for every chat, whatever the scenario type, right after the
            // auth registration is requested.
            ChatCodeLoginScenario.setup(
                dsl = mStateMachineDSL!!,
                chatItems = chatItems,
                resourcesWrapper = resources
            )

            // At most one branch runs, chosen by the runtime type of currentScenario. A null
            // context, or any type without a branch, registers none of these flows, so events that
            // target their states later fall into the assert branch of the dispatch path.
            when (mChatContextData?.currentScenario) {
                is ChatContextData.ScenarioType.PaymentSubscription -> {
                    // Each branch hands the shared chatItems and resources to its scenario. The
                    // parameter names differ from scenario to scenario, but the arguments are the
                    // same objects.
                    ChatPaymentSubscriptionScenario.setup(
                        chatItems = chatItems,
                        resources = resources,
                        chatContextData = contextData,
                        dsl = mStateMachineDSL!!
                    )
                }
                is ChatContextData.ScenarioType.PaymentContent -> {
                    ChatPaymentContentScenario.setup(
                        chatItems = chatItems,
                        resources = resources,
                        contextData = contextData,
                        dsl = mStateMachineDSL!!
                    )
                }
                is ChatContextData.ScenarioType.AcceptSubscriptionInvitation -> {
                    // The only branch whose scenario receives no chat context data at all.
                    ChatAcceptSubscriptionInvitationScenario.setup(
                        scenarioItemsList = chatItems,
                        res = resources,
                        stateMachineDsl = mStateMachineDSL!!
                    )
                }
                is ChatContextData.ScenarioType.SendSubscriptionInvitation -> {
                    // The !! cannot fail here, because the when only matched this branch through a
                    // non-null currentScenario read from mChatContextData. The field is a var, so
                    // Kotlin gives no smart cast and the assertion is needed to pass a non-null
                    // value.
                    ChatSendSubscriptionInvitationScenario.setup(
                        list = chatItems,
                        wrapper = resources,
                        stateMachineDSL = mStateMachineDSL!!,
                        data = mChatContextData!!,
                    )
                }
                is ChatContextData.ScenarioType.AcceptSubscriptionInvitationUniversal -> {
                    ChatAcceptSubscriptionInvitationUniversalScenario.setup(
                        chatItems = chatItems,
                        resources = resources,
                        chatData = contextData,
                        dsl = mStateMachineDSL!!,
                    )
                }
                is ChatContextData.ScenarioType.ChangePaymentMethod -> {
                    // Receives the field rather than the local contextData. Both refer to the same
                    // object during this build.
                    ChatChangePaymentMethodScenario.setup(
                        chatItems = chatItems,
                        resources = resources,
                        contextData = mChatContextData,
                        builder = mStateMachineDSL!!
                    )

                    // currentScenario is read again with an explicit cast, because the when
                    // subject was a safe call on a mutable property and the branch gives no smart
                    // cast. The cast cannot fail, since this branch is only reached for
                    // ChangePaymentMethod.
                    with (mChatContextData?.currentScenario as ChatContextData.ScenarioType.ChangePaymentMethod) {
                        // The force-renew-error scenario is added on top of the
                        // change-payment-method setup only when forceRenewErrorInfo is present.
                        // When it is null, only ChatChangePaymentMethodScenario has been
                        // registered in this branch.
                        if (forceRenewErrorInfo != null) {
                            ChatForceRenewErrorScenario.setup(
                                list = chatItems,
                                wrapper = resources,
                                data = contextData,
                                dsl = mStateMachineDSL!!
                            )
                        }
                    }
                }
                else -> {}
            }

            // From here to the start step, every scenario is registered for every chat, whatever
            // its type. Their states therefore exist alongside whichever flow the when above
            // chose.
            ChatCertificateActivationScenario.setup(
                chatItems = chatItems,
                resources = resources,
                data = contextData,
                dsl = mStateMachineDSL!!
            )
            // The linking flows are registered unconditionally, after the type-specific flow.
            // Transitions from a payment flow into a linking state can then find a registered
            // target.
            ChatLinkBankCardScenario.setup(
                setupDsl = mStateMachineDSL!!,
                chatItems = chatItems,
                resources = resources
            )
            // ChatLinkSbpScenario's setup is an extension on the DSL declared inside that object,
            // so the with block is needed to call it on mStateMachineDSL.
            with(ChatLinkSbpScenario) { mStateMachineDSL!!.setup(
                paymentItems = chatItems,
                resources = resources
            ) }
            ChatLinkSberPayScenario.setup(
                stateMachineDSL = mStateMachineDSL!!,
                items = chatItems,
                resourcesWrapper = resources
            )
            // The only setup here that receives UserController.
            ChatCreateProfileScenario.setup(
                stateMachine = mStateMachineDSL!!,
                chatItems = chatItems,
                resourcesWrapper = resources,
                userController = mUserController
            )
            ChatEditProfileNameScenario.setup(
                dsl = mStateMachineDSL!!,
                chatItems = chatItems,
                resourcesWrapper = resources
            )
            // Receives the nullable field as it stands, whereas the send-invitation branch above
            // asserts it non-null.
            ChatCreateProfileAdvancedScenario.setup(
                chatItems = chatItems,
                resourcesWrapper = resources,
                contextData = mChatContextData,
                dsl = mStateMachineDSL!!
            )
            ChatEditAvatarScenario.setup(
                dsl = mStateMachineDSL!!,
                chatItems = chatItems,
                resourcesWrapper = resources
            )
            ChatEditProfileSettingsScenario.setup(
                receiver = mStateMachineDSL!!,
                list = chatItems,
                resources = resources
            )
            // The three pincode scenarios (set, edit, enable) are registered in every chat, each
            // with the same shared list and resources.
            ChatSetPincodeScenario.setup(
                dsl = mStateMachineDSL!!,
                list = chatItems,
                resourcesWrapper = resources
            )
            ChatEditPincodeScenario.setup(
                dsl = mStateMachineDSL!!,
                chatItems = chatItems,
                resourcesWrapper = resources
            )
            ChatEnablePincodeScenario.setup(
                receiver = mStateMachineDSL!!,
                list = chatItems,
                resources = resources
            )

            // A second version callback, for change-auth-data, which also needs password_rules. As
            // with auth, its registration happens inside the callback rather than directly in this
            // sequence of setup calls.
            mVersionProvider.withVersion { _, versionInfo ->
                val passwordRules = versionInfo.password_rules
                with(ChatChangeAuthDataScenario) { mStateMachineDSL!!.setup(
                    chatItems,
                    resources,
                    passwordRules,
                    mChatContextData
                ) }
            }

            // The last registration. Any scenario must be registered before the start step below,
            // because the seed state is looked up only among registered states.
            ChatDeleteAccountScenario.setup(
                chatItems = chatItems,
                resourcesWrapper = resources,
                chatContextData = mChatContextData,
                dsl = mStateMachineDSL!!
            )

            // старт
            mStateMachineDSL?.run {
                // Finds the registered container whose state equals the seed state, makes it
                // current, then enters it with the stored seed event and payload. The false flag
                // marks a first entry rather than a re-entry. If several containers shared that
                // state, firstOrNull would take the one registered earliest.
                val initialState = mStatesList.firstOrNull { it.state == mInitialState }?.also {
                    mCurrentStateEventContainer = it
                    it.enterState(
                        mInitialEvent,
                        mInitialPayload,
                        false
                    )
                }
                // A null initialState means no scenario registered the seed state given in the
                // first Parameters. In that case nothing was entered, and the answer below reads
                // mCurrentStateEventContainer with !!.
                Assert.assertNotNull("State Machine need initial state to run", initialState)
            }
        } else {
            // Dispatch path: the event is looked up in the current container's transition table,
            // and the target state is resolved to its registered container.
            val event = parameters.event

            mStateMachineDSL?.run {
                // Throws a NullPointerException if no container was ever made current, for example
                // when the start step found no seed state.
                val currentStateEventContainer = mCurrentStateEventContainer!!
                // mTransitionList maps an event to a target state. A missing key yields null,
                // which matches no container because every container's state is non-null, as its
                // use of .name below shows. A target that no scenario registered also yields null.
                // Example: if AUTH has no entry for BACK, initialEventState is null and the tag
                // reads State.AUTH_has_not_Event.BACK.
                val initialEventState = mStatesList.firstOrNull {
                    it.state == currentStateEventContainer.mTransitionList[event]
                }

                if (initialEventState != null) {
                    // выйти из старого state
                    currentStateEventContainer.mOnExitStateActionList.forEach {
                        it(event, parameters.payload)
                    }

                    // Compares containers. A transition to the current state re-enters it with
                    // isRecreated = true and leaves mCurrentStateEventContainer as it is.
                    if (initialEventState == currentStateEventContainer) {
                        currentStateEventContainer.enterState(event, parameters.payload, isRecreated = true)
                    } else {
                        // The target becomes current before it is entered, so any read of
                        // mCurrentStateEventContainer made during entry already returns the new
                        // state.
                        mCurrentStateEventContainer = initialEventState
                        initialEventState.enterState(event, parameters.payload, isRecreated = false)
                    }
                } else {
                    // When the event cannot be routed, no exit action runs and the current state
                    // is left unchanged. The tag and the title both name the current state and the
                    // event, and the exception is passed to Assert as a factory lambda.
                    val tag = "State.${currentStateEventContainer.state.name}_has_not_Event.${event.name}"
                    val exceptionTitle = "Can't dispatch event, state not reachable or state ${currentStateEventContainer.state.name} has not event ${event.name}"
                    Assert.listenToExceptionAndHandleAssert(
                        { RuntimeException("$tag $exceptionTitle") },
                        exceptionTitle
                    )
                }
            }
        }

        /**
         * toTypedArray copies the list's elements into a new array. Later changes to chatItems
         * therefore do not alter an answer already emitted, though the item objects themselves are
         * shared.
         */
        val answer = ChatStateMachineAnswer(
            chatItems.toTypedArray(),
            mStateMachineDSL!!.mCurrentStateEventContainer!!.state
        )

        /**
         * Always a SuccessResult, even after an unroutable event. Observable.just emits this one
         * precomputed value and completes, so subscribing repeats none of the work above.
         */
        return Observable.just<RequestResult<ChatStateMachineAnswer>>(SuccessResult(answer))
    }
}
