/*
 * Turns an auth failure raised inside the chat into the chat state machine's next answer. For the
 * current state, it first reports the error message through the Rocket interactors as a page or
 * section error. That error is attached under a parent element chosen from the current scenario.
 * It then picks an event (rate limit reached, contact invalid, code invalid, password invalid) and
 * a payload, and returns the repository's Observable for that request. Payloads reuse input stored
 * elsewhere: the stored email or phone from the chat context data, and passwords kept by the
 * register and login email interactors, so these must be filled before the error is handled.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCertificateActivationInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCodeLoginInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.mapi.RequestRetrier.MapiError
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.exception.ChatAuthException
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.Assert

@BasePresenterScope
class ChatAuthErrorHandlerInteractor @Inject constructor(
    private val mRepository: ChatStateMachineRepository,
    private val mChatRocketAuthInteractor: RocketAuthInteractor,
    private val mChatRegisterEmailInteractor: ChatRegisterEmailInteractor,
    private val mChatLoginEmailInteractor: ChatLoginEmailInteractor,
    private val mRocketCodeLoginInteractor: RocketCodeLoginInteractor,
    private val mRocketActivateCertificateInteractor: RocketCertificateActivationInteractor,
    private val mRocketPaymentContentInteractor: RocketPaymentContentInteractor,
    private val mRocketPaymentSubscriptionInteractor: RocketPaymentSubscriptionInteractor,
) :
    Interactor<RequestResult<ChatStateMachineAnswer>, ChatAuthErrorHandlerInteractor.Parameters> {

    /**
     * The error report is sent when this method runs, before the Observable is returned, not when
     * the caller subscribes.
     */
    override fun doBusinessLogic(params: Parameters): Observable<RequestResult<ChatStateMachineAnswer>> {
        val chatAuthException = params.chatAuthException
        val state = params.state
        // Falls back to a fixed English text when the exception carries no localized message, so
        // the reported error is never null.
        val errorMessage = chatAuthException.localizedMessage ?: LOCALIZED_MESSAGE_UNAVAILABLE
        var result: Observable<RequestResult<ChatStateMachineAnswer>>
        // Parents are built once for every state, including the unhandled one that reports
        // nothing.
        val parents: RocketUIElement =
            buildParents(params.chatContextData)
        when (state) {
            State.AUTH_WITH_CONTACT, State.AUTH -> {
                mChatRocketAuthInteractor.sendAuthPageError(errorMessage, parents)
                // Codes are compared by their ErrorCode values; for example, an SMS rate-limit
                // error becomes NO_SMS_LEFT with AuthByPhone(storedEmailOrPhone, false) as
                // payload.
                when (chatAuthException.errorCode.ErrorCode) {
                    MapiError.SMS_RATE_LIMIT_EXCEEDED.ErrorCode -> result = requestErrorState(
                        Event.NO_SMS_LEFT,
                        ChatContextData.Data.AuthByPhone(params.chatContextData.storedEmailOrPhone, false)
                    )
                    MapiError.CALLS_RATE_LIMIT_EXCEEDED.ErrorCode -> result = requestErrorState(
                        Event.NO_CALL_LEFT,
                        ChatContextData.Data.AuthByPhone(params.chatContextData.storedEmailOrPhone, false)
                    )
                    else -> {
                        // Only in the AUTH states does a generic failure also go through
                        // onConfirmClick; the payload is the raw stored email or phone, not
                        // wrapped in AuthByPhone.
                        mChatRocketAuthInteractor.onConfirmClick()
                        result = requestErrorState(
                            Event.EMAIL_OR_PHONE_INVALID,
                            params.chatContextData.storedEmailOrPhone
                        )
                    }
                }
            }
            State.EMAIL_OTP -> {
                run {
                    // The section follows the stored action type: LOGIN_WITH_EMAIL reports on the
                    // email login section, and any other action reports on the email register
                    // section.
                    val section =
                        if (mChatRocketAuthInteractor.mChatContextDataInteractor.chatContextData.storedActionType == ChatValidateEmailOrPhoneInteractor.ActionType.LOGIN_WITH_EMAIL)
                            mChatRocketAuthInteractor.getEmailLoginSection()
                        else
                            mChatRocketAuthInteractor.getEmailRegisterSection()
                    mChatRocketAuthInteractor.sendSectionError(section, errorMessage, parents)
                }
                // Same rate-limit mapping as the AUTH states; any other code becomes CODE_INVALID,
                // and the payload is AuthByPhone even in this email OTP state.
                when (chatAuthException.errorCode.ErrorCode) {
                    MapiError.SMS_RATE_LIMIT_EXCEEDED.ErrorCode -> result = requestErrorState(
                        Event.NO_SMS_LEFT,
                        ChatContextData.Data.AuthByPhone(params.chatContextData.storedEmailOrPhone, false)
                    )
                    MapiError.CALLS_RATE_LIMIT_EXCEEDED.ErrorCode -> result = requestErrorState(
                        Event.NO_CALL_LEFT,
                        ChatContextData.Data.AuthByPhone(params.chatContextData.storedEmailOrPhone, false)
                    )
                    else -> result = requestErrorState(
                        Event.CODE_INVALID,
                        ChatContextData.Data.AuthByPhone(params.chatContextData.storedEmailOrPhone, false)
                    )
                }
            }
            // Phone-code errors are reported on the registration phone code section.
            State.AUTH_VIA_PHONE -> {
                mChatRocketAuthInteractor.sendSectionError(
                    mChatRocketAuthInteractor.getRegPhoneCodeSection(),
                    errorMessage,
                    parents
                )
                // Same mapping as for the email OTP code: rate limits to NO_SMS_LEFT or
                // NO_CALL_LEFT, anything else to CODE_INVALID.
                when (chatAuthException.errorCode.ErrorCode) {
                    MapiError.SMS_RATE_LIMIT_EXCEEDED.ErrorCode -> result = requestErrorState(
                        Event.NO_SMS_LEFT,
                        ChatContextData.Data.AuthByPhone(params.chatContextData.storedEmailOrPhone, false)
                    )
                    MapiError.CALLS_RATE_LIMIT_EXCEEDED.ErrorCode -> result = requestErrorState(
                        Event.NO_CALL_LEFT,
                        ChatContextData.Data.AuthByPhone(params.chatContextData.storedEmailOrPhone, false)
                    )
                    else -> result = requestErrorState(
                        Event.CODE_INVALID,
                        ChatContextData.Data.AuthByPhone(params.chatContextData.storedEmailOrPhone, false)
                    )
                }
            }
            State.REGISTER_VIA_EMAIL -> {
                mChatRocketAuthInteractor.sendSectionError(
                    RocketAuthInteractor.UiId.REG_MAIL_PW,
                    errorMessage,
                    parents
                )
                // The payload pairs the password with its repeat, so both stored values travel
                // with PASSWORD_INVALID whatever the error code.
                result = requestErrorState(
                    Event.PASSWORD_INVALID,
                    Pair(
                        mChatRegisterEmailInteractor.mStoredPassword,
                        mChatRegisterEmailInteractor.mStoredRepeatedPassword
                    )
                )
            }
            // Reset and login share the AUTH_MAIL_PW section and carry only the single stored
            // login password.
            State.RESET_PASSWORD, State.LOGIN_VIA_EMAIL -> {
                mChatRocketAuthInteractor.sendSectionError(
                    RocketAuthInteractor.UiId.AUTH_MAIL_PW,
                    errorMessage,
                    parents
                )
                result = requestErrorState(
                    Event.PASSWORD_INVALID,
                    mChatLoginEmailInteractor.mStoredPassword
                )
            }
            else -> {
                Assert.fail("auth error not handled in state: $state err=$chatAuthException")
                // An empty Observable completes without emitting, so the caller gets no state
                // machine answer for an unhandled state.
                result = Observable.empty()
            }
        }
        return result
    }

    /**
     * The first matching scenario wins; certificate activation asks for the secret variant only
     * when its type is SECRET, and any other scenario gets the generic auth/registration page
     * titled with mPageTitle.
     */
    fun buildParents(chatContextData: ChatContextData): RocketUIElement {
        val currentScenario = chatContextData.currentScenario
        return when {
            currentScenario is ChatContextData.ScenarioType.CodeLogin -> mRocketCodeLoginInteractor.codeLoginPage

            currentScenario is ChatContextData.ScenarioType.CertificateActivation -> mRocketActivateCertificateInteractor.getCertificateActivationPage(currentScenario.type == CertificateActivationType.SECRET)

            currentScenario is ChatContextData.ScenarioType.PaymentContent -> mRocketPaymentContentInteractor.getPaymentFormPage()

            currentScenario is ChatContextData.ScenarioType.PaymentSubscription -> mRocketPaymentSubscriptionInteractor.getPaymentFormPage()

            else -> RocketUiFactory.authRegPage(mChatRocketAuthInteractor.mPageTitle)
        }
    }

    /**
     * Wraps the event and its payload in the repository's Parameters; the payload type varies by
     * event: AuthByPhone, the stored contact, a Pair of passwords or a single password.
     */
    fun requestErrorState(event: Event, payLoad: Any?): Observable<RequestResult<ChatStateMachineAnswer>> {
        val parameters = ChatStateMachineRepository.Parameters(
            event,
            payload = payLoad
        )
        return mRepository.request(parameters)
    }

    /**
     * Input for one handling pass: the failure, the chat state it happened in, and the context
     * whose scenario and stored contact shape the result.
     */
    data class Parameters(val chatAuthException: ChatAuthException, val state: State, val chatContextData: ChatContextData)

    companion object {
        /**
         * Reported as the error text when the exception has no localized message.
         */
        const val LOCALIZED_MESSAGE_UNAVAILABLE = "Error without user_message"
    }
}
