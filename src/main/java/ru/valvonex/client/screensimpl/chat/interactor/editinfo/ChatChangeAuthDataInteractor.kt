/*
 * Runs the chat scenarios for adding or changing a user's email or phone: starting a change or
 * confirmation, checking a code, logging in, and registering. Each method builds a request chain,
 * often from the version data and sometimes also the device id, then reads the RequestResult and
 * asks ChatStateMachineRepository for the next chat answer, keyed by an Event. Results that are
 * not handled become a ChatChangeAuthDataException thrown inside flatMap, which RxJava delivers to
 * subscribers as an error. State is shared through the chat context's isAuthRequestFailed and
 * storedActionType flags and through the current user, which is changed and saved after a
 * successful confirmation. A begin call (doBusinessLogic or doChangeEmailBusinessLogic) is
 * expected to come before the code-checking calls.
 */
package ru.valvonex.client.screensimpl.chat.interactor.editinfo

import android.text.TextUtils
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.appcore.entity.DeviceIdProvider
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatRegisterEmailInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatValidateEmailOrPhoneInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.constants.ChangeAuthDataType
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.request.MapiRetrofitPostRequest
import ru.valvonex.mapi.requester.RequesterUser
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.exception.ChatChangeAuthDataException
import ru.valvonex.modelrepository.rx.LoginRepository
import ru.valvonex.modelrepository.rx.ProfilesRepository
import ru.valvonex.models.kotlinmodels.ChangeProfileAuthData
import ru.valvonex.models.phone.DeliveryMethod
import ru.valvonex.models.phone.RegisterPhoneResult
import ru.valvonex.models.user.UserValidateInfo
import ru.valvonex.models.version.VersionData
import ru.valvonex.pivi.ChangeAuthDataRequester

/**
 * Every collaborator is injected. The class keeps no state of its own beyond these references, so
 * all flow state lives in the chat context and the current user.
 */
class ChatChangeAuthDataInteractor @Inject constructor(private val mVersionInfoProvider: VersionInfoProvider.Runner,
                                                       private val mRepository: ChatStateMachineRepository,
                                                       private val mRocketAuthInteractor: RocketAuthInteractor,
                                                       private val mProfilesRepository: ProfilesRepository,
                                                       private val mLoginRepository: LoginRepository,
                                                       private val mChatContextDataInteractor: ChatContextDataInteractor,
                                                       private val mAuth: Auth,
                                                       private val mUserController: UserController,
                                                       private val mDeviceIdProvider: DeviceIdProvider,
                                                       private val mChangeAuthDataRequester: ChangeAuthDataRequester): Interactor<RequestResult<ChatStateMachineAnswer>, ChatContextData.ScenarioType.ChangeAuthData> {
    /**
     * Starts a confirmation for the contact in data and maps the server reply to the next chat
     * state: code entry on success, contact entry when a confirmation is already active, and an
     * error otherwise.
     */
    override fun doBusinessLogic(data: ChatContextData.ScenarioType.ChangeAuthData): Observable<RequestResult<ChatStateMachineAnswer>> {
        return mVersionInfoProvider.fromVersion().flatMap { versionInfo ->
            if (data.type == ChangeAuthDataType.ADD_PHONE_NOTHING || data.type == ChangeAuthDataType.ADD_EMAIL_NOTHING) {
                // The two "NOTHING" types send no server request and go straight to the
                // contact-input state with no payload.
                return@flatMap mRepository.request(ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.CHANGE_INPUT_EMAIL,
                    ChatStateMachineRepository.State.CHANGE_INPUT_EMAIL))
            }
            // The device id is fetched only for the other types, and only after the version data
            // has arrived, because getConfirmationBegin needs both values.
            mDeviceIdProvider.deviceId.flatMap {
                mChangeAuthDataRequester.getConfirmationBegin(
                    versionInfo.first,
                    data.type.rabbiType,
                    it,
                    data.contact
                )
            }
        }.flatMap { result ->
            mChatContextDataInteractor.chatContextData.isAuthRequestFailed = result !is SuccessResult<*>
            // Example: a SuccessResult moves to CHANGE_CODE_EMAIL with the payload paired with the
            // user's current email or msisdn, depending on data.type.isEmail.
            if (result is SuccessResult<*>) {
                val argument = if (data.type.isEmail) mUserController.currentUser.email else mUserController.currentUser.msisdn
                mRepository.request(ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.CHANGE_CODE_EMAIL,
                    ChatStateMachineRepository.State.CHANGE_CODE_EMAIL, Pair(result.mT, argument)))
            } else {
                // Any result that is not a SuccessResult is cast to ServerAnswerError here, so a
                // different failure type would end in a ClassCastException instead of the chat
                // exception.
                val errorObject = (result as ServerAnswerError<*>).mErrorContainer.mErrorObject
                // An active confirmation is not treated as a failure. The chat returns to contact
                // input and carries the result together with the current contact.
                if (errorObject.code == RequestRetrier.MapiError.CONFRIRMATION_IS_ACTIVE.ErrorCode) {
                    val argument = if (data.type.isEmail) mUserController.currentUser.email else mUserController.currentUser.msisdn
                    return@flatMap mRepository.request(ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.CHANGE_INPUT_EMAIL,
                        ChatStateMachineRepository.State.CHANGE_INPUT_EMAIL, Pair(result.get(), argument)))
                }
                // Every other server error is rethrown as the chat exception, wrapping the
                // original error container.
                throw ChatChangeAuthDataException(result.mErrorContainer)
            }
        }
    }

    /**
     * Starts the change flow for a new contact. The request used depends on type: phone or email
     * begin confirmation, user validation for the "NOTHING" types, and a generic change-begin
     * request for everything else.
     */
    @SuppressWarnings("CyclomaticComplexMethod")
    fun doChangeEmailBusinessLogic(contact: String, type: ChangeAuthDataType, isAuth: Boolean): Observable<*> {
        return mVersionInfoProvider.fromVersion().flatMap { versionInfo ->
            when (type) {
                ChangeAuthDataType.ADD_PHONE_EMAIL -> return@flatMap mProfilesRepository.phoneBeginConfirmation(contact)
                ChangeAuthDataType.ADD_EMAIL_PHONE -> return@flatMap mProfilesRepository.emailBeginConfirmation(contact)
                // User validation sends type.Type only when it is non-empty and null otherwise.
                // The UserValidateInfo it returns decides later whether the contact has to be
                // registered.
                ChangeAuthDataType.ADD_PHONE_NOTHING, ChangeAuthDataType.ADD_EMAIL_NOTHING -> return@flatMap IviHttpRequester.getWithRxNoCache(
                    MapiRetrofitPostRequest(
                        RequesterUser.USER_API.validateUser(
                            contact, if (TextUtils.isEmpty(type.Type)) null else type.Type,
                            DefaultParams(versionInfo.first)
                        ), UserValidateInfo::class.java
                    ), true
                )
                else -> return@flatMap mChangeAuthDataRequester.getChangeBegin(
                    versionInfo.first,
                    type.rabbiType,
                    contact
                )
            }
        }.flatMap { resultAny ->
            val result = resultAny as RequestResult<out Any>
            // The failure flag is set before branching, so the state machine reads an up-to-date
            // value for both the success and the error paths.
            mChatContextDataInteractor.chatContextData.isAuthRequestFailed = result !is SuccessResult<*>
            if (result is SuccessResult<*>) {
                when (type) {
                    ChangeAuthDataType.ADD_EMAIL_NOTHING -> {
                        // An action equal to "register" means the email is free, so the chat moves
                        // to registration. Any other action, including null, moves to the "email
                        // exists" state.
                        val action = ((result as SuccessResult<out Any?>).get() as UserValidateInfo).action
                        return@flatMap if ("register" == action) mRepository.request(
                            ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.CHANGE_REGISTER_EMAIL,
                                null, contact)) else mRepository.request(ChatStateMachineRepository.Parameters(
                            ChatStateMachineRepository.Event.CHANGE_INPUT_EMAIL_EXISTS,
                            null, contact))
                    }

                    ChangeAuthDataType.ADD_PHONE_NOTHING -> {
                        val action = ((result as SuccessResult<out Any?>).get() as UserValidateInfo).action
                        return@flatMap if ("register" == action)
                            // For a free phone number, registration by SMS starts immediately. A
                            // parsed RegisterPhoneResult moves the chat to code entry with the
                            // pair (smsLeft, contact).
                            mLoginRepository.userRegisterPhoneV6(contact, DeliveryMethod.SMS).flatMap { userRegistrationResultSimpleResultAny ->
                                val userRegistrationResultSimpleResult = userRegistrationResultSimpleResultAny as RequestResult<*>
                                val answer = userRegistrationResultSimpleResult.get() as RegisterPhoneResult?
                                if (answer != null) return@flatMap mRepository.request(
                                    ChatStateMachineRepository.Parameters(
                                        ChatStateMachineRepository.Event.CHANGE_FINISH_CODE_EMAIL,
                                            null, Pair(answer.smsLeft, contact)
                                        )
                                    )
                                // A null RegisterPhoneResult counts as failure, and the result is
                                // cast to ServerAnswerError to take its error container.
                                throw ChatChangeAuthDataException((userRegistrationResultSimpleResult as ServerAnswerError<*>).mErrorContainer)
                            } else mRepository.request(ChatStateMachineRepository.Parameters(
                            ChatStateMachineRepository.Event.CHANGE_INPUT_EMAIL_EXISTS,
                            null, contact))
                    }

                    else -> {
                        // The payload passes through unchanged unless it is a
                        // ChangeProfileAuthData. In that case its sms_left is used, and -1
                        // replaces a null value. Example: sms_left null gives Pair(-1, contact).
                        var sms_left = (result as SuccessResult<out Any?>).get()
                        if (sms_left is ChangeProfileAuthData) {
                            sms_left = if (sms_left.sms_left != null) sms_left.sms_left else -1
                        }
                        // isAuth chooses between the auth-specific and the email-specific
                        // code-entry event. The payload shape is the same for both.
                        val event: ChatStateMachineRepository.Event = if (isAuth) ChatStateMachineRepository.Event.CHANGE_FINISH_CODE_AUTH else ChatStateMachineRepository.Event.CHANGE_FINISH_CODE_EMAIL
                        return@flatMap mRepository.request(ChatStateMachineRepository.Parameters(event, null, Pair(sms_left, contact)))
                    }
                }
            } else {
                val errorContainer = (result as ServerAnswerError<*>).mErrorContainer
                val errorCode = errorContainer.mErrorObject.code
                // An email-exists code, the email-exists error by identity, or a phone-exists code
                // all lead to the same "exists" state instead of an exception.
                if (errorCode == RequestRetrier.MapiError.ERROR_CODE_EMAIL_EXIST.ErrorCode || errorContainer.mError === RequestRetrier.MapiError.ERROR_CODE_EMAIL_EXIST || errorCode == RequestRetrier.MapiError.PHONE_EXISTS.ErrorCode) {
                    // The server's user message is passed to the rocket auth interactor before the
                    // chat changes state.
                    mRocketAuthInteractor.inputEmailAuthError(errorContainer.userMessage)
                    return@flatMap mRepository.request(
                        ChatStateMachineRepository.Parameters(
                            ChatStateMachineRepository.Event.CHANGE_INPUT_EMAIL_EXISTS,
                            null, contact))
                }
                throw ChatChangeAuthDataException(result.mErrorContainer)
            }
        }
    }

    /**
     * Checks the code entered by the user. On success it writes the new contact into the current
     * user, saves it, and moves the chat to the finish-confirmation state with an AuthResultModel.
     */
    @SuppressWarnings("CyclomaticComplexMethod")
    fun doChangeEmailConfirmationBusinessLogic(code: String, contact: String,
                                               type: ChangeAuthDataType, newType: ChangeAuthDataType): Observable<*> {
        return mVersionInfoProvider.fromVersion().flatMap { versionInfo: VersionData ->
            when (type) {
                // Phone and email types use the profile confirmation endpoints. All other types
                // use the generic change-confirmation request.
                ChangeAuthDataType.ADD_PHONE_NOTHING,
                    ChangeAuthDataType.ADD_PHONE_EMAIL -> return@flatMap mProfilesRepository.phoneConfirmation(code)

                ChangeAuthDataType.ADD_EMAIL_NOTHING,
                    ChangeAuthDataType.ADD_EMAIL_PHONE -> return@flatMap mProfilesRepository.emailConfirmation(code)

                else -> return@flatMap mChangeAuthDataRequester.getChangeConfirmation(
                        versionInfo.first,
                        type.rabbiType,
                        code
                    )
            }
        }.flatMap { resultAny ->
            val result = resultAny as RequestResult<out Any>
            if (result is SuccessResult<*>) {
                val user = mUserController.currentUser
                // The update is chosen by newType, not by the type used for the request. So a
                // phone request can still write an email when newType is an email type.
                if (newType.isEmail) {
                    user.email = contact
                    user.confirmed = 1
                    // The master profile is updated as well when it exists. A missing profile is
                    // skipped silently by the safe calls.
                    val profile = user.getProfileById(user.master_uid)
                    profile?.email = contact
                    profile?.confirmed = 1
                } else {
                    user.msisdn = contact
                }
                // The user is changed in place first and saved after all fields are set. Saving
                // earlier would persist a partial update.
                mUserController.saveUpdatedUserSettings(user)
                val eventType = mChatContextDataInteractor.chatContextData.storedActionType
                // Only a stored REGISTER_WITH_PHONE action selects the registration variant of the
                // finish event.
                val event = if (eventType == ChatValidateEmailOrPhoneInteractor.ActionType.REGISTER_WITH_PHONE)
                    ChatStateMachineRepository.Event.CHANGE_FINISH_CODE_CONFIRM_EMAIL_REG
                    else ChatStateMachineRepository.Event.CHANGE_FINISH_CODE_CONFIRM_EMAIL
                // isChild becomes true if any profile is a child profile. An empty profile list
                // leaves it false.
                var isChild = false
                for (userProfile in user.mProfiles) {
                    if (userProfile.isChild) {
                        isChild = true
                        break
                    }
                }
                // The confirmation code is carried in the result model along with the user and the
                // child flag.
                val model = ChatRegisterEmailInteractor.AuthResultModel(user, code, isChild)
                return@flatMap mRepository.request(ChatStateMachineRepository.Parameters(event, null, model))
            }
            // Failure is cast to ServerAnswerError and wrapped. The user is not changed on this
            // path.
            throw ChatChangeAuthDataException((result as ServerAnswerError<*>).mErrorContainer)
        }
    }

    /**
     * Sends the code together with the device id and version data. On success the chat returns to
     * contact input, which lets the user enter a new contact after confirming the old one.
     */
    fun doConfirmBusinessLogic(code: String, type: ChangeAuthDataType): Observable<*> {
        return mVersionInfoProvider.fromVersion().flatMap { versionInfo: VersionData ->
                mDeviceIdProvider.deviceId.flatMap {
                mChangeAuthDataRequester.getConfirmation(
                versionInfo.first,
                type.rabbiType,
                it,
                code)
                }
        }.flatMap { resultAny ->
            val result = resultAny as RequestResult<out Any>
            if (result is SuccessResult<*>) {
                return@flatMap mRepository.request(ChatStateMachineRepository.Parameters(
                    ChatStateMachineRepository.Event.CHANGE_INPUT_EMAIL))
            }
            throw ChatChangeAuthDataException((result as ServerAnswerError<*>).mErrorContainer)
        }
    }

    fun doLoginBusinessLogic(phone: String, code: String): Observable<*> {
        // Logs in by phone and code over SMS and merges users. On success the chat finishes
        // confirmation, and failures are wrapped.
        return mAuth.doPhoneLoginAndMergeUsersRx(phone, code, DeliveryMethod.SMS).flatMap { resultAny ->
            val result = resultAny as RequestResult<out Any>
            if (result is SuccessResult<*>) {
                return@flatMap mRepository.request(ChatStateMachineRepository.Parameters(
                    ChatStateMachineRepository.Event.CHANGE_FINISH_CODE_CONFIRM_EMAIL))
            }
            throw ChatChangeAuthDataException((result as ServerAnswerError<*>).mErrorContainer)
        }
    }

    /**
     * Registers the phone over SMS. Unlike the other methods, success is judged by whether a
     * RegisterPhoneResult could be read, not by the result type.
     */
    fun doRegisterBusinessLogic(contact: String): Observable<*> {
        return mLoginRepository.userRegisterPhoneV6(contact, DeliveryMethod.SMS).flatMap { registerResultAny ->
            val registerResult = registerResultAny as RequestResult<*>
            val answer = registerResult.get() as RegisterPhoneResult?
            if (answer != null) {
                // The flag is cleared only when an answer exists, and the pair (smsLeft, contact)
                // goes to the code-entry state.
                mChatContextDataInteractor.chatContextData.isAuthRequestFailed = false
                return@flatMap mRepository.request(ChatStateMachineRepository.Parameters(
                        ChatStateMachineRepository.Event.CHANGE_FINISH_CODE_EMAIL, null,
                        Pair(answer.smsLeft, contact)))
            }
            // The flag is set before throwing, so the chat context records the failure even though
            // the chain ends in an error.
            mChatContextDataInteractor.chatContextData.isAuthRequestFailed = true
            throw ChatChangeAuthDataException((registerResult as ServerAnswerError<*>).mErrorContainer)
        }
    }

    /**
     * Registers by email with password and code, merging users. Success finishes confirmation, and
     * any other result is wrapped in the chat exception.
     */
    fun doRegisterEmailBusinessLogic(email: String, password: String, code: String): Observable<*> {
        return mAuth.doEmailRegisterAndMergeUsersRx(email, password, code).flatMap { resultAny ->
            val result = resultAny as RequestResult<out Any>
            if (result is SuccessResult<*>) {
                return@flatMap mRepository.request(ChatStateMachineRepository.Parameters(
                    ChatStateMachineRepository.Event.CHANGE_FINISH_CODE_CONFIRM_EMAIL))
            }
            throw ChatChangeAuthDataException((result as ServerAnswerError<*>).mErrorContainer)
        }
    }
}
