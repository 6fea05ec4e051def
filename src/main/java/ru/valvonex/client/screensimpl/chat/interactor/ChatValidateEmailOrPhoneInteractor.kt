/*
 * Checks the contact stored in the chat context data against the auth validation service, turns
 * the answer into a login or register action, and starts the next step of the chat auth flow. The
 * version provider runs first, then the validate request, then the answer is sorted into one of
 * four actions and written back into the shared context data. After that the caller's callback is
 * notified, and the stream continues into an email one-time-code flow, the phone interactor, a
 * state machine event, or nothing. All results are delayed by one second. The isEmailAuthNeeded
 * field is set while the stream runs and read later in the same stream.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatAuthState
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.exception.ChatAuthException
import ru.valvonex.models.kotlinmodels.FlowTypeEnum
import ru.valvonex.models.kotlinmodels.NonZeroContactTypeEnum
import ru.valvonex.models.screen.sharingerror.SharingErrorInfo
import ru.valvonex.pivi.AuthPiviRequester

/**
 * Lives for the presenter's scope, so isEmailAuthNeeded and the callback keep their values between
 * calls to doBusinessLogic.
 */
@BasePresenterScope
class ChatValidateEmailOrPhoneInteractor @Inject constructor(
    private val abTestsManager: AbTestsManager,
    private val authPiviRequester: AuthPiviRequester,
    private val acceptSubscriptionInvitationUniversalInteractor: ChatAcceptSubscriptionInvitationUniversalInteractor,
    private val chatRegisterEmailInteractor: ChatRegisterEmailInteractor,
    private val chatRegisterPhoneInteractor: ChatRegisterPhoneInteractor,
    private val contextDataInteractor: ChatContextDataInteractor,
    private val repository: ChatStateMachineRepository,
    private val versionProvider: VersionInfoProvider.Runner
) : Interactor<RequestResult<ChatStateMachineAnswer>, ChatValidateEmailOrPhoneInteractor.Parameters> {

    /**
     * authType is the only input, and it picks the routing branch after validation; the contact
     * itself is read from the context data.
     */
    class Parameters(val authType: ChatAuthState.AuthType)

    /**
     * Set from the version parameters in the first flatMap and read only in the default branch of
     * the second, so it holds the flag of the current call by the time it is checked.
     */
    private var isEmailAuthNeeded = false

    /**
     * Called with the derived action after the context data is updated and before the next step's
     * observable is returned; nothing is called while it is null.
     */
    var mOnUserValidateSuccess: ((ActionType) -> Unit)? = null

    /**
     * Returns either the donor warning at once, or the chained version, validate and routing
     * stream, with every emission shifted by 1000 ms through delay.
     */
    override fun doBusinessLogic(params: Parameters): Observable<RequestResult<ChatStateMachineAnswer>> {
        // This object is shared, and its stored fields are overwritten below, so later interactors
        // read the new values.
        val data = contextDataInteractor.chatContextData

        val scenario = data.currentScenario

        // Restrict validation to one contact type when the auth screen allows only one
        val authMethod = when (params.authType) {
            ChatAuthState.AuthType.ONLY_EMAIL -> NonZeroContactTypeEnum.EMAIL
            ChatAuthState.AuthType.ONLY_PHONE -> NonZeroContactTypeEnum.PHONE
            else -> null
        }

        // Entering a universal invitation with the same contact that is stored makes the user both
        // donor and acceptor, so a warning is shown and no validate request is sent.
        if (scenario is ChatContextData.ScenarioType.AcceptSubscriptionInvitationUniversal && scenario.contact == data.storedEmailOrPhone) {
            val error = SharingErrorInfo(SharingErrorInfo.Type.DONOR_CANT_BE_ACCEPTOR)
            @Suppress("UNCHECKED_CAST")
            return acceptSubscriptionInvitationUniversalInteractor.prepareAndShowWarning(error) as Observable<RequestResult<ChatStateMachineAnswer>>
        }

        // versionData is a pair: first goes to the validate request, and second carries the
        // parameters that hold the email auth flag.
        return versionProvider.fromVersion()
            .flatMap { versionData ->
                isEmailAuthNeeded = versionData.second.parameters.add_email_authentication
                // A null authMethod leaves the contact type open, which is the case for any
                // authType other than ONLY_EMAIL or ONLY_PHONE.
                authPiviRequester.validate(
                    versionData.first,
                    data.storedEmailOrPhone,
                    authMethod
                )
            }.flatMap { result ->
                val validateResponse =
                    result.get() ?: throw ChatAuthException((result as ServerAnswerError<*>).mErrorContainer)
                // Reaching here means get() returned a response, because a null one throws
                // ChatAuthException from the error container and ends the stream with an error.
                // Any pair that misses the first three checks becomes REGISTER_WITH_PHONE. For
                // example, EMAIL with a flow that is neither AUTHORIZATION nor REGISTRATION falls
                // through to it.
                val actionType =
                    if (validateResponse.contact_type == NonZeroContactTypeEnum.EMAIL && validateResponse.flow == FlowTypeEnum.AUTHORIZATION) {
                        ActionType.LOGIN_WITH_EMAIL
                    } else if (validateResponse.contact_type == NonZeroContactTypeEnum.EMAIL && validateResponse.flow == FlowTypeEnum.REGISTRATION) {
                        ActionType.REGISTER_WITH_EMAIL
                    } else if (validateResponse.contact_type == NonZeroContactTypeEnum.PHONE && validateResponse.flow == FlowTypeEnum.AUTHORIZATION) {
                        ActionType.LOGIN_WITH_PHONE
                    } else {
                        ActionType.REGISTER_WITH_PHONE
                    }

                // These are written before routing because the steps below read
                // storedAdditionalEmailMetadata back from data.
                with(data) {
                    storedActionType = actionType
                    isNeedEmailAuth = validateResponse.need_email_auth
                    storedEmailMetadata = validateResponse.email_flow_metadata
                    storedAdditionalEmailMetadata = validateResponse.additional_email_methods
                }

                // Runs once per validate answer, even when the branch below returns an empty
                // stream.
                mOnUserValidateSuccess?.invoke(actionType)

                when {
                    // On a phone-only screen, login and register both start the same phone
                    // interactor with the stored contact. Email outcomes are not handled.
                    params.authType == ChatAuthState.AuthType.ONLY_PHONE -> {
                        when (actionType) {
                            ActionType.LOGIN_WITH_EMAIL -> {
                                // Empty makes this flatMap emit nothing, so the caller gets
                                // completion with no state machine answer.
                                Observable.empty()
                            }

                            ActionType.REGISTER_WITH_EMAIL -> {
                                Observable.empty()
                            }

                            ActionType.LOGIN_WITH_PHONE -> {
                                val phoneParams = ChatRegisterPhoneInteractor.Parameters(
                                    phone = data.storedEmailOrPhone
                                )
                                chatRegisterPhoneInteractor.doBusinessLogic(phoneParams)
                            }

                            ActionType.REGISTER_WITH_PHONE -> {
                                val phoneParams = ChatRegisterPhoneInteractor.Parameters(
                                    phone = data.storedEmailOrPhone
                                )
                                chatRegisterPhoneInteractor.doBusinessLogic(phoneParams)
                            }
                        }
                    }

                    // On an email-only screen, a method named "email_otp" always starts the
                    // one-time-code flow. Otherwise only the two email actions reach the state
                    // machine.
                    params.authType == ChatAuthState.AuthType.ONLY_EMAIL -> {
                        when {
                            validateResponse.email_flow_metadata?.name == "email_otp" -> {
                                // True when the additional email method has a non-empty name. The
                                // value comes from the data written just above, so a missing
                                // method gives false.
                                val metaData =
                                    !data.storedAdditionalEmailMetadata?.name.isNullOrEmpty()
                                when {
                                    // When need_email_auth is set, the stored contact is passed as
                                    // the phone and email stays null. Otherwise it is passed as
                                    // the email.
                                    validateResponse.need_email_auth -> {
                                        chatRegisterEmailInteractor
                                            .doBusinessLogicEmailOtp(
                                                ChatRegisterEmailInteractor.Parameters(
                                                    email = null,
                                                    phone = data.storedEmailOrPhone,
                                                    hasAdditionalMethod = metaData
                                                )
                                            )
                                    }

                                    else -> {
                                        chatRegisterEmailInteractor
                                            .doBusinessLogicEmailOtp(
                                                ChatRegisterEmailInteractor.Parameters(
                                                    email = data.storedEmailOrPhone,
                                                    phone = null,
                                                    hasAdditionalMethod = metaData
                                                )
                                            )
                                    }
                                }
                            }

                            else -> {
                                // Without the one-time-code method, the email actions become
                                // LOGIN_VIA_EMAIL or REGISTER_VIA_EMAIL events carrying the stored
                                // contact, and the phone actions complete empty.
                                when (actionType) {
                                    ActionType.LOGIN_WITH_EMAIL -> {
                                        repository.request(
                                            ChatStateMachineRepository.Parameters(
                                                ChatStateMachineRepository.Event.LOGIN_VIA_EMAIL,
                                                payload = data.storedEmailOrPhone
                                            )
                                        )
                                    }

                                    ActionType.REGISTER_WITH_EMAIL -> {
                                        repository.request(
                                            ChatStateMachineRepository.Parameters(
                                                ChatStateMachineRepository.Event.REGISTER_VIA_EMAIL,
                                                payload = data.storedEmailOrPhone
                                            )
                                        )
                                    }

                                    ActionType.LOGIN_WITH_PHONE -> {
                                        Observable.empty()
                                    }

                                    ActionType.REGISTER_WITH_PHONE -> {
                                        Observable.empty()
                                    }
                                }
                            }
                        }
                    }

                    else -> {
                        // && binds tighter than ||, so the code flow starts either from the
                        // "email_otp" method alone or from all three of need_email_auth, the
                        // version flag and the "ab_add_email" test holding "2". For example, a
                        // null method, need_email_auth true, flag true and test present starts it
                        // with the contact as phone. If the flag is false, routing falls to the
                        // action below.
                        when {
                            validateResponse.email_flow_metadata?.name == "email_otp"
                                    || validateResponse.need_email_auth && isEmailAuthNeeded && abTestsManager.mCore.isAbTestContains(
                                "ab_add_email",
                                "2"
                            ) -> {

                                // Same rule as the email-only branch: set only when an additional
                                // method with a non-empty name was stored.
                                val metaData =
                                    !data.storedAdditionalEmailMetadata?.name.isNullOrEmpty()
                                when {
                                    validateResponse.need_email_auth -> {
                                        chatRegisterEmailInteractor
                                            .doBusinessLogicEmailOtp(
                                                ChatRegisterEmailInteractor.Parameters(
                                                    email = null,
                                                    phone = data.storedEmailOrPhone,
                                                    hasAdditionalMethod = metaData
                                                )
                                            )
                                    }

                                    else -> {
                                        chatRegisterEmailInteractor
                                            .doBusinessLogicEmailOtp(
                                                ChatRegisterEmailInteractor.Parameters(
                                                    email = data.storedEmailOrPhone,
                                                    phone = null,
                                                    hasAdditionalMethod = metaData
                                                )
                                            )
                                    }
                                }
                            }

                            else -> {
                                // With no contact type restriction, every action leads somewhere:
                                // email actions go to the state machine, and phone actions go to
                                // the phone interactor.
                                when (actionType) {
                                    ActionType.LOGIN_WITH_EMAIL -> {
                                        repository.request(
                                            ChatStateMachineRepository.Parameters(
                                                ChatStateMachineRepository.Event.LOGIN_VIA_EMAIL,
                                                payload = data.storedEmailOrPhone
                                            )
                                        )
                                    }

                                    ActionType.REGISTER_WITH_EMAIL -> {
                                        repository.request(
                                            ChatStateMachineRepository.Parameters(
                                                ChatStateMachineRepository.Event.REGISTER_VIA_EMAIL,
                                                payload = data.storedEmailOrPhone
                                            )
                                        )
                                    }

                                    ActionType.LOGIN_WITH_PHONE -> {
                                        val phoneParams = ChatRegisterPhoneInteractor.Parameters(
                                            phone = data.storedEmailOrPhone
                                        )
                                        chatRegisterPhoneInteractor.doBusinessLogic(phoneParams)
                                    }

                                    ActionType.REGISTER_WITH_PHONE -> {
                                        val phoneParams = ChatRegisterPhoneInteractor.Parameters(
                                            phone = data.storedEmailOrPhone
                                        )
                                        chatRegisterPhoneInteractor.doBusinessLogic(phoneParams)
                                    }
                                }
                            }
                        }
                    }
                }
            }.delay(1000, TimeUnit.MILLISECONDS)
    }

    /**
     * Built from the validate answer's contact_type and flow, stored in the context data and
     * passed to the success callback.
     */
    enum class ActionType {
        LOGIN_WITH_EMAIL,
        REGISTER_WITH_EMAIL,
        LOGIN_WITH_PHONE,
        REGISTER_WITH_PHONE
    }
}
