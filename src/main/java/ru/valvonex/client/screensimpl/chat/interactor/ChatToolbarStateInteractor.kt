/*
 * Turns the chat's current scenario and state-machine state into a toolbar progress value from 0
 * to 100, and wraps it in a toolbar state. provideToolbarState reads the current scenario from
 * ChatContextDataInteractor and passes it with the state to getProgressValue, which picks a table
 * first by scenario and then by state. The mutable alreadyAuth flag, set from outside, chooses
 * between two tables for the payment-content, certificate-activation and code-login scenarios. It
 * must therefore be set before those scenarios are asked for progress.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData.ScenarioType
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.*
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatActivateCertificateScreenEventsProvider
import ru.valvonex.client.screensimpl.chat.state.ChatScreenToolbarState
import ru.valvonex.tools.StringResourceWrapper

/**
 * Bound in BasePresenterScope, so everything that injects it within one scope shares the same
 * instance and its mutable fields below.
 */
@BasePresenterScope
class ChatToolbarStateInteractor @Inject constructor(
    val strings: StringResourceWrapper,
    val userController: UserController,
    val chatContextDataInteractor: ChatContextDataInteractor,
) {

    var chatActivateCertificateScreenEventsProvider: ChatActivateCertificateScreenEventsProvider? = null
    var currentToolbarState: ChatScreenToolbarState? = null

    /**
     * Read only by getProgressValue. When true, the PaymentContent, CertificateActivation and
     * CodeLogin branches use their short tables without login steps; when false, login steps take
     * the early part of the bar.
     */
    var alreadyAuth: Boolean = false

    /**
     * The toolbar of the chat's current scenario in the given state: its progress as
     * [getProgressValue] maps it, with the back button shown. No title or subtitle is set here.
     */
    fun provideToolbarState(state: State): ChatScreenToolbarState =
        ChatScreenToolbarState(
            currentProgress = getProgressValue(chatContextDataInteractor.chatContextData.currentScenario, state),
        )

    /**
     * Resolves progress in two steps: an `is` check on the scenario, then a when on the state. A
     * null scenario, or one with no branch, falls to the outer else and gives 0. A known scenario
     * with an unlisted state gives INITIAL_PROGRESS_VALUE in most branches, but 100, 66 or 65 in
     * the branches that end with those defaults.
     */
    fun getProgressValue(scenarioType: ScenarioType?, state: State): Int {
        return when (scenarioType) {
            is ScenarioType.AuthInChat -> when (state) {
                // AUTH maps to 2, the same as the fallback, so the first login screen and an
                // unknown state look alike. Later steps move 2 → 50 → 65 → 80 → 100.
                AUTH -> 2
                RESET_PASSWORD, LOGIN_VIA_EMAIL, EMAIL_OTP, AUTH_VIA_PHONE, REGISTER_VIA_EMAIL -> 50
                INPUT_EMAIL -> 65
                CHANGE_FINISH_CODE_AUTH -> 80
                REGISTER_VIA_PHONE_SUCCESSFUL, REGISTER_VIA_EMAIL_SUCCESSFUL, LOGIN_SUCCESSFUL, SHOW_ENABLE_NOTIFICATIONS -> 100
                else -> INITIAL_PROGRESS_VALUE
            }

            is ScenarioType.PaymentSubscription -> when (state) {
                // Screens that pay through one chosen method, plus their processing and error
                // screens, all sit at 30. Choosing the option or method sits lower, at 2.
                PAYMENT_SUBSCRIPTION_FROM_GOOGLE_PLAY, PAYMENT_SUBSCRIPTION_FROM_ACCOUNT, PAYMENT_SUBSCRIPTION_FROM_EXISTING_BANK_CARD,
                PAYMENT_SUBSCRIPTION_FROM_NEW_BANK_CARD,
                PAYMENT_SUBSCRIPTION_FROM_EXISTING_SBP, PAYMENT_SUBSCRIPTION_FROM_EXISTING_SBERPAY,
                PAYMENT_SUBSCRIPTION_FROM_NEW_SBERPAY,
                PAYMENT_SUBSCRIPTION_FROM_NEW_SBP,
                PAYMENT_SUBSCRIPTION_PROCESSING,
                PAYMENT_SUBSCRIPTION_AMOUNT_EXCEED_FROM_NEW_BANK_CARD,
                PAYMENT_SUBSCRIPTION_CHECK_ERROR_FROM_NEW_SBP -> 30

                PAYMENT_SUBSCRIPTION_CHOOSE_OPTION, PAYMENT_SUBSCRIPTION_CHOOSE_METHOD, PAYMENT_SUBSCRIPTION_CHECK_ERROR_CHOOSE_METHOD,
                PAYMENT_SUBSCRIPTION_AMOUNT_EXCEED_CHOOSE_METHOD -> 2

                // CVV entry and the upsale steps sit at 50, past the payment-method screens.
                PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS,
                PAYMENT_SUBSCRIPTION_FROM_EXISTING_BANK_CARD_CVV_REQUIRED,
                PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_LANDING -> 50

                // Only the notification prompt after success reaches 100; other success states
                // fall to the fallback value 2.
                PAYMENT_SUBSCRIPTION_SUCCESSFUL_ENABLING_NOTIFICATIONS -> 100

                else -> INITIAL_PROGRESS_VALUE
            }

            is ScenarioType.PaymentContent -> if (alreadyAuth) {
                // Already authenticated, so the bar starts at payment: choose method 2, pay 30,
                // CVV 50. No state in this table reaches 100.
                when (state) {
                    INACCESSIBLE_QUALITY_PAYMENT, PAYMENT_CONTENT_CHOOSE_METHOD, PAYMENT_CONTENT_CHECK_ERROR_CHOOSE_METHOD,
                    PAYMENT_CONTENT_AMOUNT_EXCEED_CHOOSE_METHOD -> 2

                    PAYMENT_CONTENT_FROM_GOOGLE_PLAY, PAYMENT_CONTENT_FROM_ACCOUNT, PAYMENT_CONTENT_FROM_EXISTING_BANK_CARD, PAYMENT_CONTENT_PROCESSING,
                    PAYMENT_CONTENT_FROM_NEW_BANK_CARD,
                    PAYMENT_CONTENT_AMOUNT_EXCEED_FROM_NEW_BANK_CARD, PAYMENT_CONTENT_FROM_NEW_SBP, PAYMENT_CONTENT_CHECK_ERROR_FROM_NEW_SBP, PAYMENT_CONTENT_FROM_EXISTING_SBP,
                    PAYMENT_CONTENT_FROM_EXISTING_SBERPAY, PAYMENT_CONTENT_FROM_NEW_SBERPAY -> 30

                    PAYMENT_CONTENT_FROM_EXISTING_BANK_CARD_CVV_REQUIRED -> 50

                    else -> INITIAL_PROGRESS_VALUE
                }
            } else {
                // Not authenticated, so login steps fill 2..55 and payment steps continue at
                // 70..90. INACCESSIBLE_QUALITY_PAYMENT gives 0 here but 2 in the authenticated
                // table.
                when (state) {
                    INACCESSIBLE_QUALITY_PAYMENT -> 0
                    PAYMENT_CONTENT_CHOOSE_METHOD, PAYMENT_CONTENT_CHECK_ERROR_CHOOSE_METHOD -> 70
                    PAYMENT_CONTENT_FROM_GOOGLE_PLAY, PAYMENT_CONTENT_FROM_ACCOUNT, PAYMENT_CONTENT_FROM_EXISTING_BANK_CARD,
                    PAYMENT_CONTENT_FROM_NEW_BANK_CARD,
                    PAYMENT_CONTENT_FROM_NEW_SBP, PAYMENT_CONTENT_FROM_EXISTING_SBP, PAYMENT_CONTENT_FROM_EXISTING_SBERPAY, PAYMENT_CONTENT_FROM_NEW_SBERPAY -> 80
                    PAYMENT_CONTENT_FROM_EXISTING_BANK_CARD_CVV_REQUIRED -> 90
                    AUTH -> 2
                    RESET_PASSWORD, LOGIN_VIA_EMAIL, EMAIL_OTP, INPUT_EMAIL, AUTH_VIA_PHONE, REGISTER_VIA_EMAIL -> 40
                    CHANGE_FINISH_CODE_AUTH -> 50
                    REGISTER_VIA_PHONE_SUCCESSFUL, REGISTER_VIA_EMAIL_SUCCESSFUL, LOGIN_SUCCESSFUL -> 55
                    else -> INITIAL_PROGRESS_VALUE
                }
            }

            is ScenarioType.CertificateActivation -> if (alreadyAuth) {
                // When authenticated, only card linking appears: 30 for linking and 2 when the
                // amount is exceeded.
                when (state) {
                    CERTIFICATE_LINK_BANK_CARD -> 30
                    CERTIFICATE_AMOUNT_EXCEED_LINK_BANK_CARD -> 2
                    else -> INITIAL_PROGRESS_VALUE
                }
            } else {
                // Not authenticated: login runs 10..70, card linking 80, email-registration
                // success 100. Here the amount-exceeded state is 70, not 2.
                when (state) {
                    AUTH -> 10
                    LOGIN_VIA_EMAIL, EMAIL_OTP, INPUT_EMAIL, RESET_PASSWORD, LOGIN_SUCCESSFUL -> 50
                    // Phone auth reuses one state for two paths. A stored LOGIN_WITH_PHONE action
                    // ranks it with the email login at 50; any other stored value ranks it with
                    // registration at 70.
                    AUTH_VIA_PHONE -> if (chatContextDataInteractor.chatContextData.storedActionType
                        == ChatValidateEmailOrPhoneInteractor.ActionType.LOGIN_WITH_PHONE) 50 else 70
                    REGISTER_VIA_EMAIL, CHANGE_FINISH_CODE_AUTH, CERTIFICATE_AMOUNT_EXCEED_LINK_BANK_CARD -> 70
                    REGISTER_VIA_EMAIL_SUCCESSFUL -> 100
                    CERTIFICATE_LINK_BANK_CARD -> 80
                    else -> INITIAL_PROGRESS_VALUE
                }
            }

            is ScenarioType.CodeLogin -> if (alreadyAuth) {
                // Authenticated code login is two steps: asking for the password (2) and success
                // (100).
                when (state) {
                    CODE_LOGIN_ASK_PASSWORD -> 2
                    CODE_LOGIN_SUCCESSFUL -> 100
                    else -> INITIAL_PROGRESS_VALUE
                }
            } else {
                // Not authenticated: the bar starts already at 60 and ends at 100, with
                // CODE_LOGIN_REGISTER_VIA_EMAIL_SUCCESSFUL one step before the end at 90.
                when (state) {
                    AUTH -> 60
                    AUTH_VIA_PHONE, LOGIN_VIA_EMAIL, EMAIL_OTP, INPUT_EMAIL, RESET_PASSWORD -> 80
                    CHANGE_FINISH_CODE_AUTH -> 80
                    CODE_LOGIN_REGISTER_VIA_EMAIL_SUCCESSFUL -> 90
                    REGISTER_VIA_PHONE_SUCCESSFUL, REGISTER_VIA_EMAIL_SUCCESSFUL, LOGIN_SUCCESSFUL, CODE_LOGIN_SUCCESSFUL -> 100
                    else -> INITIAL_PROGRESS_VALUE
                }
            }

            is ScenarioType.CreateProfile -> when (state) {
                // Error states map to 100 like the success states, so a failed create also shows a
                // full bar.
                PROFILE_CREATE_SUCCESSFUL, PROFILE_CREATE_ERROR, PINCODE_SET, PINCODE_SET_ERROR -> 100
                SET_PINCODE, RETYPE_PINCODE -> 50
                else -> INITIAL_PROGRESS_VALUE
            }

            is ScenarioType.EditProfile -> when (state) {
                PROFILE_EDIT_NICK_SUCCESSFUL, PROFILE_EDIT_NICK_ERROR -> 100
                else -> INITIAL_PROGRESS_VALUE
            }

            is ScenarioType.SetPincode -> when (state) {
                // From here on, most branches default to 100 instead of INITIAL_PROGRESS_VALUE, so
                // any state outside the listed entry steps counts as finished.
                SET_PINCODE, RETYPE_PINCODE -> 50
                else -> 100
            }

            is ScenarioType.EditPincode -> when (state) {
                CONFIRM_EMAIL, EDIT_PINCODE -> 50
                SET_NEW_PINCODE, RETYPE_EDITED_PINCODE -> 80
                else -> 100
            }

            is ScenarioType.EnablePincode -> when (state) {
                ENABLE_PINCODE_FOR_PROFILES -> 50
                else -> 100
            }

            is ScenarioType.ChangeAuthData -> when (state) {
                // Listed out of order; by value the path is CHANGE_CODE_EMAIL 3 →
                // CHANGE_INPUT_EMAIL 33 → register or finish code 66 → any other state 100.
                CHANGE_CODE_EMAIL -> 3
                CHANGE_REGISTER_EMAIL, CHANGE_FINISH_CODE_EMAIL -> 66
                CHANGE_INPUT_EMAIL -> 33
                else -> 100
            }

            is ScenarioType.LinkBankCard -> when (state) {
                // Linking a card, SBP and SberPay each share one midpoint of 45 for their input
                // and error screens; everything else is 100.
                LINK_BANK_CARD, LINK_BANK_CARD_AMOUNT_EXCEED -> 45
                else -> 100
            }

            is ScenarioType.LinkSbp -> when (state) {
                LINK_SBP, LINK_SBP_CHECK_ERROR, LINK_SBP_CHOOSE_BANK, LINK_SBP_CHECK_ERROR_CHOOSE_BANK -> 45
                else -> 100
            }

            is ScenarioType.LinkSberPay -> when (state) {
                LINK_SBERPAY -> 45
                else -> 100
            }

            is ScenarioType.ChangePaymentMethod -> {
                when (state) {
                    // Every method, processing and error screen, for both plain changes and
                    // force-renew errors, sits at 30. Only the CVV screens rise to 50.
                    CHANGE_PAYMENT_METHOD_CHOOSE_METHOD, CHANGE_PAYMENT_METHOD_CHECK_ERROR_CHOOSE_METHOD, CHANGE_PAYMENT_METHOD_AMOUNT_EXCEED_CHOOSE_METHOD,
                    CHANGE_PAYMENT_METHOD_PROCESSING, FORCE_RENEW_ERROR_PROCESSING, FORCE_RENEW_ERROR_AMOUNT_EXCEED_CHOOSE_METHOD,
                    CHANGE_PAYMENT_METHOD_TO_NEW_SBERPAY, CHANGE_PAYMENT_METHOD_TO_EXISTING_SBERPAY, CHANGE_PAYMENT_METHOD_TO_NEW_SBP, CHANGE_PAYMENT_METHOD_CHECK_ERROR_FROM_NEW_SBP, CHANGE_PAYMENT_METHOD_TO_EXISTING_SBP,
                    CHANGE_PAYMENT_METHOD_TO_NEW_BANK_CARD, CHANGE_PAYMENT_METHOD_AMOUNT_EXCEED_FROM_NEW_BANK_CARD, CHANGE_PAYMENT_METHOD_TO_EXISTING_BANK_CARD,
                    FORCE_RENEW_ERROR_DEFAULT_ERROR_CHOOSE_METHOD, FORCE_RENEW_ERROR_CHANGE_TO_NEW_SBERPAY, FORCE_RENEW_ERROR_CHANGE_TO_EXISTING_SBERPAY, FORCE_RENEW_ERROR_CHANGE_TO_NEW_SBP, FORCE_RENEW_ERROR_CHANGE_TO_EXISTING_SBP, FORCE_RENEW_ERROR_CHANGE_TO_NEW_BANK_CARD, FORCE_RENEW_ERROR_CHANGE_TO_EXISTING_BANK_CARD -> 30

                    CHANGE_PAYMENT_METHOD_ASK_CVV_FOR_EXISTING_BANK_CARD, FORCE_RENEW_ERROR_ASK_CVV_FOR_EXISTING_BANK_CARD -> 50
                    else -> INITIAL_PROGRESS_VALUE
                }
            }

            is ScenarioType.AcceptSubscriptionInvitation -> when (state) {
                // Auth screens give 33; every other state, including unknown ones, gives 66, so
                // this scenario never reports 100.
                LOGIN_VIA_EMAIL, EMAIL_OTP, AUTH_VIA_PHONE, REGISTER_VIA_EMAIL, AUTH_WITH_CONTACT -> 33
                else -> 66
            }

            is ScenarioType.AcceptSubscriptionInvitationUniversal -> when (state) {
                // Auth screens and the warning give 5; all other states give 65, so this scenario
                // never reaches 100 either.
                AUTH, LOGIN_VIA_EMAIL, EMAIL_OTP, AUTH_VIA_PHONE, REGISTER_VIA_EMAIL, ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_WARNING -> 5
                else -> 65
            }

            is ScenarioType.DeleteAccount -> when (state) {
                // Steps rise strictly: inform 5, choose contact 15, code 25, turn off prolongation
                // 45, deletion 65, send email 85, success 100. An unlisted state gives 66.
                DELETE_ACCOUNT_INFORM -> 5
                DELETE_ACCOUNT_CHOOSE_CONTACT_VALIDATION -> 15
                DELETE_ACCOUNT_VALIDATION_CODE -> 25
                DELETE_ACCOUNT_NEED_TO_OFF_PROLONGATION -> 45
                DELETE_ACCOUNT_DELETION -> 65
                DELETE_ACCOUNT_SEND_EMAIL -> 85
                DELETE_ACCOUNT_SUCCESS_RESULT -> 100
                else -> 66
            }

            else -> 0
        }
    }

    companion object {
        /**
         * Lies outside the 0..100 range that getProgressValue returns, so it cannot be mistaken
         * for a real progress value.
         */
        const val NO_EMIT_FLAG = -1
        /**
         * Fallback for unlisted states in most scenario branches. It equals the explicit value of
         * several entry states, such as AUTH and the choose-method screens.
         */
        const val INITIAL_PROGRESS_VALUE = 2
    }
}
