/*
 * Runs the chat's send-subscription-invitation scenario: it validates a contact, creates an
 * invitation through the GodFather API, can delete the account, and reports each step to the chat
 * state machine. In validateContact, data flows from the version provider to contact validation,
 * then to invitation creation, then to a result screen, and last to a state-machine event through
 * moveToSendSubscriptionInvitation. The contact field links validateContact to the payload that
 * moveToSendSubscriptionInvitation builds. Every method that reads the current scenario casts it
 * to SendSubscriptionInvitation, so they may only run while that scenario is active.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData.ScenarioType
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketSendSubscriptionInvitationInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Parameters
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.RequesterUser
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.mapi.retrofit.params.MasterParams
import ru.valvonex.mapping.Jsoner
import ru.valvonex.mapping.ProtoParser
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.kotlinmodels.godfather.GodFatherCreateInvitationRequest
import ru.valvonex.models.kotlinmodels.godfather.GodFatherCreateInvitationResponse
import ru.valvonex.models.screen.initdata.DeleteAccountResultInitData
import ru.valvonex.models.screen.initdata.SendSubscriptionInvitationResultInitData
import ru.valvonex.models.version.VersionData
import ru.valvonex.pivi.AuthPiviRequester
import ru.valvonex.pivi.GodFatherPiviRequester
import ru.valvonex.pivi.PiviRetrofitPostRequest
import ru.valvonex.pivi.utils.PiviUtils

/**
 * Two VersionInfoProvider.Runner instances are injected: versionProvider feeds validation and
 * account deletion, while versionInfoProvider feeds invitation creation.
 */
@BasePresenterScope
class ChatSendSubscriptionInvitationInteractor @Inject constructor(
    private val godFatherPiviRequester: GodFatherPiviRequester,
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val chatContextDataInteractor: ChatContextDataInteractor,
    internal val repository: ChatStateMachineRepository,
    private val authPiviRequester: AuthPiviRequester,
    private val versionProvider: VersionInfoProvider.Runner,
    private val userController: UserController,
    private val navigator: Navigator,
    internal val rocketInteractor: RocketSendSubscriptionInvitationInteractor,
) {
    /**
     * Holds the contact from the latest validateContact call and is copied into every state
     * payload; it is volatile so that Rx threads see the newest write, and it stays empty until a
     * contact is first validated.
     */
    @Volatile
    private var contact = ""

    /**
     * The returned stream first emits the validating state and then a single later state: contact
     * invalid, or the plain send state after the invitation attempt and its result screen.
     */
    fun validateContact(contact: String): Observable<*> {
        // Must be set before the startWith argument below is evaluated, so the validating state's
        // payload already carries this contact.
        this.contact = contact
        // Validation sends the contact with no expected type and then waits 300 ms before
        // branching on the result.
        return versionProvider
            .fromVersion()
            .flatMap { piviVersion: VersionData ->
                authPiviRequester.validate(
                    versionApp = piviVersion.first,
                    value = contact,
                    expected_type = null,
                )
            }
            .delay(300, TimeUnit.MILLISECONDS)
            .flatMap { requestResult ->
                if (requestResult.get() != null) {
                    // A non-null validation result counts as a valid contact and leads to
                    // invitation creation; a null result falls through to the contact-invalid
                    // state.
                    versionInfoProvider
                        .fromVersion()
                        .flatMap { (piviVersion) ->
                            val currentScenario =
                                chatContextDataInteractor.chatContextData.currentScenario as ScenarioType.SendSubscriptionInvitation

                            // The invitation ties the contact to the scenario's userId and token,
                            // so a null userId goes out unchanged.
                            val requestData = GodFatherCreateInvitationRequest().apply {
                                this.contact = contact
                                this.uid_to_transfer = currentScenario.userId
                                this.token = currentScenario.token
                            }

                            // A develop flag selects JSON encoding; otherwise the body is
                            // protobuf, with a content type that either names the request's
                            // requestTag message type or is the default protobuf media type.
                            val requestBody = if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                                Jsoner.toString(requestData).toRequestBody(PiviUtils.mediaType)
                            } else {
                                ProtoParser
                                    .encode(requestData, GodFatherCreateInvitationRequest::class.java)
                                    .toRequestBody(
                                        if (GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled)
                                            "application/x-protobuf; messageType=\"${requestData.requestTag}.GodFatherCreateInvitationRequest\"".toMediaType()
                                        else
                                            PiviUtils.protobufMediaType
                                    )
                            }

                            // The same piviVersion is used for the params, for the API call and
                            // for building the request.
                            val requestParams = MasterParams(piviVersion)
                            val request = godFatherPiviRequester
                                .godFatherApi
                                .createInvitation(piviVersion, requestBody, requestParams)

                            // The prepared POST is run uncached and its body is parsed as
                            // GodFatherCreateInvitationResponse, which is then read in doOnNext.
                            IviHttpRequester.getWithRxNoCache(
                                PiviRetrofitPostRequest(
                                    request,
                                    GodFatherCreateInvitationResponse::class.java,
                                ),
                                false,
                            )
                        }
                        .doOnNext { requestResult ->
                            val response = requestResult.get()

                            if (response != null) {
                                // The result screen shows the created invitation.
                                navigator.doInOneTransaction {
                                    it.showSendSubscriptionInvitationResult(
                                        SendSubscriptionInvitationResultInitData(
                                            isNewInvitation = isNewInvitation(),
                                            response = response,
                                            type = SendSubscriptionInvitationResultInitData.Type.SUCCESS,
                                        )
                                    )
                                }
                            } else {
                                // A result that is not a ServerAnswerError, or has no error
                                // container or object, leaves errorCode null and ends at the
                                // generic error screen.
                                val errorContainer = (requestResult as? ServerAnswerError<*>)?.mErrorContainer
                                val errorObject = errorContainer?.mErrorObject
                                val errorCode = errorObject?.code

                                // Error codes 120 and 121 show the result screen with their error data, others get a generic error
                                if (errorCode == 120 || errorCode == 121) {
                                    navigator.doInOneTransaction {
                                        it.showSendSubscriptionInvitationResult(
                                            SendSubscriptionInvitationResultInitData(
                                                isNewInvitation = isNewInvitation(),
                                                errorObject = errorObject,
                                                type = SendSubscriptionInvitationResultInitData.Type.ERROR,
                                            )
                                        )
                                    }
                                } else {
                                    navigator.showSomethingWentWrong()
                                }
                            }
                        }
                        .flatMap {
                            // Runs after every result screen, success or error, and emits
                            // SEND_SUBSCRIPTION_INVITATION; isWithDeleteAccount = true only
                            // suppresses the page-opened analytics event and does not change the
                            // payload.
                            moveToSendSubscriptionInvitation(
                                isContactInvalid = false,
                                isValidating = false,
                                isWithDeleteAccount = true,
                            )
                        }
                } else {
                    // Emits SEND_SUBSCRIPTION_INVITATION_CONTACT_INVALID, and no analytics event
                    // is sent because a flag is true.
                    moveToSendSubscriptionInvitation(
                        isContactInvalid = true
                    )
                }
            }
            .startWith(
                moveToSendSubscriptionInvitation(
                    isValidating = true
                )
            )
    }

    /**
     * Deletes the profile of the scenario's user with the current master session, shows a success
     * or error result depending on whether the answer is non-empty, then emits the same send state
     * as a finished invitation.
     */
    fun deleteAccount(): Observable<*> {
        return versionProvider
            .fromVersion()
            .flatMap { (version, _) ->
                val master = userController.currentUser.masterSession
                val currentScenario =
                    chatContextDataInteractor.chatContextData.currentScenario
                            as ScenarioType.SendSubscriptionInvitation
                // A missing userId is sent as 0.
                val userId = currentScenario.userId ?: 0L
                return@flatMap RequesterUser.profileDelete(version, master, userId)
            }
            .doOnNext { requestResult ->
                navigator.showDeleteAccountResult(
                    DeleteAccountResultInitData(
                        type = if (requestResult.notEmpty()) {
                            DeleteAccountResultInitData.Type.SUCCESS
                        } else {
                            DeleteAccountResultInitData.Type.ERROR
                        },
                    ),
                )
            }
            .flatMap {
                moveToSendSubscriptionInvitation(
                    isContactInvalid = false,
                    isValidating = false,
                    isWithDeleteAccount = true,
                )
            }
    }

    /**
     * Builds one state-machine request; the event is chosen with isContactInvalid ahead of
     * isValidating, so (true, true) gives CONTACT_INVALID and (false, false, any) gives
     * SEND_SUBSCRIPTION_INVITATION, while the state stays SEND_SUBSCRIPTION_INVITATION.
     */
    fun moveToSendSubscriptionInvitation(
        isContactInvalid: Boolean = false,
        isValidating: Boolean = false,
        isWithDeleteAccount: Boolean = false
    ): Observable<*> {
        // The page-opened analytics event fires only when all three flags are false, which means a
        // plain opening of the page, not a validation step or a return from a result.
        if (!isContactInvalid && !isValidating && !isWithDeleteAccount) {
            rocketInteractor.invitationSendPageIsOpened(
                isNewInvitation = isNewInvitation()
            )
        }
        // The payload's withDeleteAccount comes from isNewInvitation and not from the
        // isWithDeleteAccount flag: userId 42 gives withDeleteAccount = true, while a null or 0
        // userId gives false.
        val parameters = Parameters(
            event = when {
                isContactInvalid -> Event.SEND_SUBSCRIPTION_INVITATION_CONTACT_INVALID
                isValidating -> Event.SEND_SUBSCRIPTION_INVITATION_VALIDATING
                else -> Event.SEND_SUBSCRIPTION_INVITATION
            },
            state = State.SEND_SUBSCRIPTION_INVITATION,
            payload = SendSubscriptionInvitationPayload(
                contact = contact,
                withDeleteAccount = !isNewInvitation(),
            )
        )
        // Whether the request runs now or when subscribed depends on repository.request, and
        // validateContact calls this eagerly for its startWith value.
        return repository.request(parameters)
    }

    /**
     * An invitation counts as new when the scenario has no user to transfer, so userId null or 0
     * gives true; the cast throws ClassCastException under any other scenario.
     */
    fun isNewInvitation(): Boolean {
        val currentScenario = chatContextDataInteractor.chatContextData.currentScenario
                as ScenarioType.SendSubscriptionInvitation
        return currentScenario.userId == null || currentScenario.userId == 0L
    }

    /**
     * State payload for the send-invitation screen, carrying the last contact and whether account
     * deletion should be offered.
     */
    data class SendSubscriptionInvitationPayload(
        val contact: String = "",
        val withDeleteAccount: Boolean = false
    )
}
