/*
 * Runs the account-deletion chat scenario. Each step makes a server call or a local check, then
 * posts an event to the chat state machine repository and returns its answer as an Observable.
 * Choosing a contact starts a confirmation and records the type and outcome in the shared chat
 * context data. Confirming a code, or finding a confirmation already active, leads to the
 * subscription check, which either moves on to deletion or asks the user to turn off auto-renewal.
 * A support task built from the stored email and phone ends the flow with its task id. Any
 * non-success server result is thrown as ChatDeleteAccountException, which reaches subscribers as
 * an error.
 */
package ru.valvonex.client.screensimpl.chat.interactor.deleteaccount

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust

import javax.inject.Inject

import kotlin.Pair

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.DeviceIdProvider
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.R
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.constants.ChangeAuthDataType
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.Jsoner
import ru.valvonex.mapping.ProtoParser
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.exception.ChatDeleteAccountException
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.kotlinmodels.createTask.CreateTaskRequest
import ru.valvonex.models.zenviren.ZenvirenCreateTaskResult
import ru.valvonex.pivi.ChangeAuthDataRequester
import ru.valvonex.pivi.ZenvirenRequester
import ru.valvonex.pivi.utils.PiviUtils
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.tools.PhoneFormatter

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call

/**
 * Holds only injected collaborators; mutable flow state is written into
 * mChatContextDataInteractor.chatContextData, not into this class.
 */
class ChatDeleteAccountInteractor @Inject constructor(
    val mVersionInfoProvider: VersionInfoProvider.Runner,
    val mRepository: ChatStateMachineRepository,
    val mChatContextDataInteractor: ChatContextDataInteractor,
    val mUserController: UserController,
    val subscriptionController: SubscriptionController,
    val mDeviceIdProvider: DeviceIdProvider,
    val mChangeAuthDataRequester: ChangeAuthDataRequester,
    val zenvirenRequester: ZenvirenRequester,
    val resourcesWrapper: ResourcesWrapper,
) : Interactor<RequestResult<ChatStateMachineAnswer>, ChatContextData.ScenarioType.DeleteAccount> {

    /**
     * Opens the scenario with the inform event and state; the scenario argument v is not read.
     */
    override fun doBusinessLogic(v: ChatContextData.ScenarioType.DeleteAccount): Observable<RequestResult<ChatStateMachineAnswer>> {
        return mRepository.request(
            ChatStateMachineRepository.Parameters(
                ChatStateMachineRepository.Event.DELETE_ACCOUNT_INFORM,
                ChatStateMachineRepository.State.DELETE_ACCOUNT_INFORM,
            )
        )
    }

    /**
     * type must be non-null, because type!! throws a NullPointerException before any confirmation
     * request is sent.
     */
    fun doConfirmBusinessLogic(code: String, type: ChangeAuthDataType?): Observable<*> {
        return mVersionInfoProvider
            .fromVersion()
            .flatMap { versionInfoDataPair ->
                val versionInfo = versionInfoDataPair.first
                // The device id is fetched after the version info because getConfirmation needs
                // both, together with the rabbiType of the type and the entered code.
                mDeviceIdProvider.getDeviceId().flatMap { deviceId ->
                    mChangeAuthDataRequester
                        .getConfirmation(versionInfo, type!!.rabbiType, deviceId, code)
                }
            }
            .flatMap { result ->
                if (result !is SuccessResult<*>) {
                    // A non-success result is cast to ServerAnswerError, so any other result class
                    // fails with ClassCastException; an exception thrown inside flatMap is
                    // delivered downstream as onError.
                    throw ChatDeleteAccountException((result as ServerAnswerError<*>).mErrorContainer)
                }
                // Passes no contact data and alreadySubmitted false, so only the plain DELETION or
                // NEED_TO_OFF_PROLONGATION events can follow.
                checkProlongation(null, false)
            }
    }

    fun contactChosen(mStoredChangeAuthDataType: ChangeAuthDataType): Observable<*> {
        // An email contact is sent unchanged, while a phone number goes through PhoneFormatter
        // first.
        val isEmail: Boolean = mStoredChangeAuthDataType.isEmail
        val dataValue: String = if (isEmail) {
            mUserController.currentUser.email
        } else {
            PhoneFormatter.getFormattedNumber(mUserController.currentUser.msisdn)
        }

        // Stored before the request starts, so the chosen type stays in the shared context even
        // when the request later fails.
        mChatContextDataInteractor.chatContextData.mStoredChangeAuthDataType =
            mStoredChangeAuthDataType

        return mVersionInfoProvider.fromVersion()
            .flatMap { versionInfoDataPair ->
                val versionInfo = versionInfoDataPair.first
                mDeviceIdProvider
                    .getDeviceId()
                    .flatMap { deviceId ->
                        mChangeAuthDataRequester.getConfirmationBegin(
                            versionInfo,
                            mStoredChangeAuthDataType.rabbiType,
                            deviceId,
                            dataValue
                        )
                    }
            }
            .flatMap { result ->
                mChatContextDataInteractor.chatContextData.isAuthRequestFailed =
                    result !is SuccessResult<*>
                // tries_left takes the result value only when it is an Int, otherwise -1; for
                // example, a success carrying 3 stores 3.
                mChatContextDataInteractor.chatContextData.registerPhoneResult.tries_left =
                    ((result as? RequestResult<*>)?.get() as? Int) ?: -1
                if (result is SuccessResult<*>) {
                    // The payload pairs the result value, or -1 when it is null, with the contact
                    // string that was sent.
                    mRepository.request(
                        ChatStateMachineRepository.Parameters(
                            event = ChatStateMachineRepository.Event.DELETE_ACCOUNT_CONTACT_VALIDATION_CHOSEN,
                            payload = Pair((result.get() ?: -1), dataValue),
                        )
                    )
                } else {
                    // The non-success result is cast to ServerAnswerError, as in
                    // doConfirmBusinessLogic.
                    val mErrorContainer = (result as ServerAnswerError<*>).mErrorContainer
                    // A confirmation that is still active lets the flow skip the validation step
                    if (mErrorContainer.mErrorObject.code == RequestRetrier.MapiError.CONFRIRMATION_IS_ACTIVE.ErrorCode
                    ) {
                        // Passes the contact and alreadySubmitted true, so only the
                        // SKIP_VALIDATION event variants are sent.
                        checkProlongation(dataValue, true)
                    } else {
                        // Any other error code ends the stream with ChatDeleteAccountException.
                        throw ChatDeleteAccountException(mErrorContainer)
                    }
                }
            }
    }

    /**
     * A null id list counts as zero subscriptions. The flag becomes true if any listed
     * subscription has renew_enabled == true; a missing subscription or a null flag counts as
     * false. With zero ids the loop never runs, so the branch test below holds exactly when the
     * flag is false. Example: two active subscriptions, one renewing, lead to the NEED_TO_OFF
     * events.
     */
    fun checkProlongation(data: String?, alreadySubmitted: Boolean): Observable<RequestResult<ChatStateMachineAnswer>> {
        val activeSubscriptionsIds = subscriptionController.getActiveSubscriptionsIds()
        val activeSubscriptionsCount = activeSubscriptionsIds?.size ?: 0
        var isRenewEnabled = false
        activeSubscriptionsIds?.forEach { id ->
            isRenewEnabled = isRenewEnabled or
                (subscriptionController.getActiveSubscriptionById(id)?.renew_enabled == true)
        }
        // Deletion goes on directly only if no active subscription renews automatically
        return if ((activeSubscriptionsCount > 0 && !isRenewEnabled) || activeSubscriptionsCount == 0) {
            // alreadySubmitted picks the event variant, and data, which is null on the
            // code-confirmation path, goes as the payload.
            mRepository.request(
                ChatStateMachineRepository.Parameters(
                    event = if (!alreadySubmitted) {
                        ChatStateMachineRepository.Event.DELETE_ACCOUNT_DELETION
                    } else {
                        ChatStateMachineRepository.Event.DELETE_ACCOUNT_DELETION_SKIP_VALIDATION
                    },
                    payload = data,
                )
            )
        } else {
            // The plain event carries only the navigation type, while the skip-validation event
            // also carries the contact as a Pair.
            if (!alreadySubmitted) {
                mRepository.request(
                    ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.DELETE_ACCOUNT_NEED_TO_OFF_PROLONGATION,
                        payload = getProlongationNavigationType(),
                    )
                )
            } else {
                mRepository.request(
                    ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.DELETE_ACCOUNT_NEED_TO_OFF_PROLONGATION_SKIP_VALIDATION,
                        payload = Pair(data, getProlongationNavigationType()),
                    )
                )
            }
        }
    }

    /**
     * Only a single active subscription is examined. A null list, zero or several ids, or a
     * purchase that cannot be found all give SUBSCRIPTION.
     */
    fun getProlongationNavigationType(): ProlongationNavigationType {
        val subscriptionId = subscriptionController.getActiveSubscriptionsIds()
            ?.takeIf { ids -> ids.size == 1 }
            ?.first()
            ?: return ProlongationNavigationType.SUBSCRIPTION

        val purchase = subscriptionController.getActiveSubscriptionById(subscriptionId)
            ?: return ProlongationNavigationType.SUBSCRIPTION

        // These five renewal methods lead to SUBSCRIPTION; any other method, including null, leads
        // to SUPPORT.
        return if (purchase.renewalPsMethod == PsMethod.IVI
            || purchase.renewalPsMethod == PsMethod.ANDROID
            || purchase.renewalPsMethod == PsMethod.CARD
            || purchase.renewalPsMethod == PsMethod.SBP
            || purchase.renewalPsMethod == PsMethod.SBERPAY
        ) {
            ProlongationNavigationType.SUBSCRIPTION
        } else {
            ProlongationNavigationType.SUPPORT
        }
    }

    /**
     * Sends a support task built from the stored email and phone and from localized subject and
     * message strings, then reports the created task id.
     */
    fun createTask(): Observable<*> {
        return mVersionInfoProvider.fromVersion()
            .flatMap { versionInfoDataPair ->
                val versionInfo = versionInfoDataPair.first
                // The session id is read when the version info arrives, not when createTask is
                // called.
                val sessionId = mUserController.currentUserSession
                val email = mChatContextDataInteractor.chatContextData.storedEmail
                val phone = mChatContextDataInteractor.chatContextData.storedPhone

                val messageText = resourcesWrapper.getString(R.string.zenviren_create_task_message)
                val messageSubject = resourcesWrapper.getString(R.string.zenviren_create_task_subject)
                val requestMapi = CreateTaskRequest()
                requestMapi.phone = phone
                requestMapi.email = email
                requestMapi.description = messageText
                requestMapi.subject = messageSubject
                // Develop options choose the encoding: JSON when the protobuf-to-JSON flag is on,
                // otherwise protobuf. The header-rewrite flag then picks the explicit messageType
                // media type over the default protobuf type.
                val body: RequestBody = if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                    val json = Jsoner.toString(requestMapi)
                    json.toRequestBody(PiviUtils.mediaType)
                } else {
                    val b = ProtoParser.encode(requestMapi, CreateTaskRequest::class.java)
                    b.toRequestBody(
                        if (GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) {
                            "application/x-protobuf; messageType=\".CreateTaskRequest\"".toMediaType()
                        } else {
                            PiviUtils.protobufMediaType
                        }
                    )
                }

                val params = DefaultParams(versionInfo)
                // The call is wrapped in MapiRetrofitRequest with ZenvirenCreateTaskResult as the
                // expected result class, and the request runs without cache.
                val call: Call<ByteArray> =
                    zenvirenRequester.mZenvirenApi.createTask(versionInfo, sessionId, body, params)
                IviHttpRequester.getWithRxNoCache(
                    MapiRetrofitRequest(
                        call,
                        null,
                        ZenvirenCreateTaskResult::class.java,
                        false
                    ),
                    false
                )
            }
            .flatMap { resultZenvirenTask ->
                if (resultZenvirenTask !is SuccessResult<*>) {
                    // A non-success result is cast and thrown exactly as in the confirmation
                    // paths.
                    throw ChatDeleteAccountException((resultZenvirenTask as ServerAnswerError<*>).mErrorContainer)
                }

                // The payload is the task id, or null when the success carries no
                // ZenvirenCreateTaskResult.
                mRepository.request(
                    ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.DELETE_ACCOUNT_SUCCESS_RESULT,
                        payload = (resultZenvirenTask.mT as ZenvirenCreateTaskResult?)?.taskId,
                    )
                )
            }
    }
}
