/*
 * Implements the login repository's sign-in, registration, logout, token and device requests.
 * Nearly every method first waits for the app version from mVersionProvider, and most also wait
 * for the device id from mDeviceIdProvider, then build one request inside flatMap, so the request
 * is made only when those values are emitted. Requests go either to the mapi, through
 * RequesterAuth, RequesterUser or RequesterAuthVerimatrix wrapped for IviHttpRequester, or to pivi
 * services through mAuthPiviRequester and mRabbiRequester. Pivi bodies are encoded as JSON or
 * protobuf according to two develop options. A few methods hand the version to the
 * classId-switched function objects in this package.
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import ru.valvonex.appcore.StreamSideEffects
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.DeviceIdProvider
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.RxRequests
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.request.MapiRetrofitPostRequest
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.requester.RegisterChallengeMapper
import ru.valvonex.mapi.requester.RequesterResultMapper
import ru.valvonex.mapi.requester.RequesterAuth
import ru.valvonex.mapi.requester.RequesterAuthVerimatrix
import ru.valvonex.mapi.requester.RequesterUser
import ru.valvonex.mapi.retrofit.params.CustomParams
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.params.DefaultParamsWithCustomSession
import ru.valvonex.mapi.retrofit.params.MasterParams
import ru.valvonex.mapi.retrofit.params.ParamSetter
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.Jsoner
import ru.valvonex.mapping.ProtoParser
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.Merge
import ru.valvonex.models.RabbiValidateInviteTokenRequest
import ru.valvonex.models.kotlinmodels.ValidateResponse
import ru.valvonex.models.auth.RegisterResult
import ru.valvonex.models.kotlinmodels.CheckCodeRequest
import ru.valvonex.models.kotlinmodels.CheckCodeResponse
import ru.valvonex.models.kotlinmodels.CreateCodeRequest
import ru.valvonex.models.kotlinmodels.CreateCodeResponse
import ru.valvonex.models.kotlinmodels.RegistrationByEmailOTPRequest
import ru.valvonex.models.kotlinmodels.RegistrationByEmailOTPResponse
import ru.valvonex.models.kotlinmodels.RegistrationByEmailPasswordRequest
import ru.valvonex.models.kotlinmodels.SessionResponse
import ru.valvonex.models.kotlinmodels.UserDevicesPivi
import ru.valvonex.models.kotlinmodels.godfather.RabbiValidateInviteTokenResponse
import ru.valvonex.models.phone.RegisterPhoneResult
import ru.valvonex.models.user.EmailConfirmation
import ru.valvonex.models.user.User
import ru.valvonex.models.user.UserSession
import ru.valvonex.models.phone.DeliveryMethod
import ru.valvonex.models.user.VerimatrixChallenge
import ru.valvonex.models.user.VerimatrixUser
import ru.valvonex.pivi.AuthPiviRequester
import ru.valvonex.pivi.PiviRetrofitPostRequest
import ru.valvonex.pivi.RabbiRequester
import ru.valvonex.pivi.utils.PiviUtils

class LoginRepositoryImpl @Inject constructor(
    @JvmField val mVersionProvider: VersionInfoProvider.Runner,
    @JvmField val mDeviceIdProvider: DeviceIdProvider,
    @JvmField val mUserController: UserController,
    @JvmField val mAuthPiviRequester: AuthPiviRequester,
    @JvmField val mRabbiRequester: RabbiRequester,
) : LoginRepository {

    /**
     * The same flow as the overload below, but the login goes to the mapi's e-mail and password
     * login.
     */
    override fun requestLoginEmail(email: String, password: String): Observable<*> {
        // The device id is requested only after the version arrives. DefaultParams carries the
        // version, while the device id goes into the login call itself. doOnNext sits outside the
        // outer flatMap, so StreamSideEffects(17) sees every flattened result.
        return mVersionProvider.fromVersion().flatMap { data ->
            mDeviceIdProvider.getDeviceId()
                .flatMap { deviceId ->
                    IviHttpRequester.getWithRxNoCache(
                        MapiRetrofitPostRequest(
                            RequesterAuth.AUTH_API.loginIviUser(email, password, deviceId, DefaultParams(data.first)),
                            User::class.java
                        ),
                        false
                    )
                }
        }.doOnNext(StreamSideEffects(17))
    }

    /**
     * Login with an extra options string. The same result consumer runs on every result, as in
     * the two-argument overload.
     */
    override fun requestLoginEmail(email: String?, password: String, options: String): Observable<*> {
        // Here the pivi requester builds and sends the request. Its argument order is version,
        // email, device id, password, options, which differs from this method's parameter order,
        // and a null email is passed on as null.
        return mVersionProvider.fromVersion().flatMap { data ->
            mDeviceIdProvider.getDeviceId()
                .flatMap { deviceId ->
                    mAuthPiviRequester.loginByEmailPassword(data.first, email, deviceId, password, options)
                }
        }.doOnNext(StreamSideEffects(17))
    }

    /**
     * Logs in with an e-mail one-time password through pivi. Unlike both password logins, no
     * StreamSideEffects step is attached, and email and password may both be null.
     */
    override fun requestLoginEmailOtp(email: String?, password: String?, options: String) : Observable<*> {
        return mVersionProvider.fromVersion().flatMap { data ->
            mDeviceIdProvider.getDeviceId()
                .flatMap { deviceId ->
                    mAuthPiviRequester.loginByEmailOTP(data.first, email, deviceId, password, options)
                }
        }
    }

    /**
     * The version and the device id are awaited, then the phone and its code are sent with the
     * delivery method's token (null without a method).
     */
    override fun requestLoginPhone(phone: String, pin: String, method: DeliveryMethod?): Observable<*> {
        // PhoneLoginOrNotificationsFunction with classId 0 makes the same loginByPhone call with
        // the same argument order.
        return mVersionProvider.fromVersion().flatMap { data ->
            mDeviceIdProvider.getDeviceId()
                .flatMap { deviceId ->
                    mAuthPiviRequester.loginByPhone(data.first, phone, deviceId, method?.token, pin)
                }
        }
    }


    /**
     * Asks pivi to create a login code. The phone is sent as the custom session in
     * DefaultParamsWithCustomSession, not in the body; the body carries the device id, with
     * device_id explicitly null. The inner map returns an Observable, and the trailing flatMap {
     * it } flattens it, so subscribers get the CreateCodeResponse results rather than a nested
     * stream.
     */
    override fun requestLoginCodePivi(phone: String): Observable<*> {
        return mVersionProvider.fromVersion().flatMap { data ->
            mDeviceIdProvider.getDeviceId()
                .map { deviceId ->
                    val createCodeRequest = CreateCodeRequest()
                    createCodeRequest.device = deviceId
                    createCodeRequest.device_id = null

                    // With sIsProtobuffToJsonEnabled the request is sent as JSON with
                    // PiviUtils.mediaType. Otherwise it is protobuf-encoded, and
                    // sIsProtobuffHeaderRewriteEnabled swaps the default protobuf type for one
                    // that names the message type. Every pivi body below repeats this choice.
                    val body = if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                        Jsoner.toString(createCodeRequest).toRequestBody(PiviUtils.mediaType)
                    } else {
                        ProtoParser.encode(createCodeRequest, CreateCodeRequest::class.java).toRequestBody(
                            if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled)
                                PiviUtils.protobufMediaType
                            else
                                "application/x-protobuf; messageType=\".CreateCodeRequest\"".toMediaType()
                        )
                    }

                    val createCodePiviParams = DefaultParamsWithCustomSession(
                        data.first,
                        phone
                    )
                    // The app version goes to createCode both as its own argument and inside the
                    // params.
                    val call = mAuthPiviRequester.mAuthApi.createCode(
                        data.first,
                        body,
                        createCodePiviParams
                    )
                    val request = PiviRetrofitPostRequest(
                        call,
                        CreateCodeResponse::class.java
                    )
                    IviHttpRequester.getWithRxNoCache(request, false)
                }
        }.flatMap { it }
    }

    /**
     * Checks a created code. customSession fills the same params slot where requestLoginCodePivi
     * puts the phone, and only the code travels in the body. The answer is decoded as
     * CheckCodeResponse and flattened the same way.
     */
    override fun checkLoginCodePivi(code: String, customSession: String): Observable<Any> {
        return mVersionProvider.fromVersion().flatMap { data ->
            mDeviceIdProvider.getDeviceId()
                .map { deviceId ->

                    val checkCodeRequest = CheckCodeRequest()
                    checkCodeRequest.code = code

                    val body = if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                        Jsoner.toString(checkCodeRequest).toRequestBody(PiviUtils.mediaType)
                    } else {
                        ProtoParser.encode(checkCodeRequest, CheckCodeRequest::class.java).toRequestBody(
                            if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled)
                                PiviUtils.protobufMediaType
                            else
                                "application/x-protobuf; messageType=\".CheckCodeRequest\"".toMediaType()
                        )
                    }

                    val createCodePiviParams = DefaultParamsWithCustomSession(
                        data.first,
                        customSession
                    )
                    val call = mAuthPiviRequester.mAuthApi.checkCode(
                        data.first,
                        body,
                        createCodePiviParams
                    )
                    val request = PiviRetrofitPostRequest(
                        call,
                        CheckCodeResponse::class.java
                    )
                    IviHttpRequester.getWithRxNoCache(request, false)
                }
        }.flatMap { it }
    }

    /**
     * The caller's appVersion string and the device id go into the logout call, while the params
     * take the provider's version plus the AB bucket and partner id setters.
     */
    override fun requestLogout(appVersion: String): Observable<*> {
        return mVersionProvider.fromVersion().flatMap { data ->
            mDeviceIdProvider.getDeviceId()
                .flatMap { userDeviceId ->
                    val params = CustomParams(
                            ParamSetter.AppVersionSetter(data.first),
                            ParamSetter.UserAbBucketSetter,
                            ParamSetter.PartnerIdSetter
                        )
                    RxRequests.simplePost(RequesterUser.USER_API.logout(appVersion, userDeviceId, params), true)
                }
        }
    }

    override fun requestLogout(sessionId: Int?): Observable<*> {
        // CollectionInfoFunction's classId 0 branch builds MasterParams from the version and posts
        // USER_API.logout for sessionId; the cast relies on that branch returning an Observable.
        return mVersionProvider.fromVersion().flatMap { CollectionInfoFunction(sessionId, 0).apply(it) as Observable<*> }
    }

    override fun requestUserInfo(clazz: Class<*>, session: String): Observable<*> {
        return mVersionProvider.fromVersion().flatMap {
            // RepositoryResultFunction's branch 0 reads the user info for session, decodes it as
            // clazz, and sets the session on a User result.
            RepositoryResultFunction(session, clazz, 0).apply(it) as Observable<*>
        }
    }

    /**
     * Asks getUserInfo only for the fields EmailConfirmation maps, through getWithRx rather than
     * the NoCache variant used by the other requests here, and needs no device id.
     */
    override fun checkEmailConfirmation(): Observable<*> {
        return mVersionProvider.fromVersion().flatMap { data ->
            IviHttpRequester.getWithRx(
                MapiRetrofitRequest(
                    RequesterAuth.AUTH_API.getUserInfo(JacksonJsoner.getFieldsParameter(EmailConfirmation::class.java), DefaultParams(data.first)),
                    null,
                    EmailConfirmation::class.java,
                    false
                )
            )
        }
    }

    /**
     * Registers by e-mail on the mapi with the device id, decoded as RegisterResult; registerPivi
     * is the pivi counterpart.
     */
    override fun register(
        email: String,
        password: String,
        passwordConfirm: String
    ): Observable<*> {
        return mVersionProvider.fromVersion().flatMap { data ->
            mDeviceIdProvider.getDeviceId()
                .flatMap { deviceId ->
                    IviHttpRequester.getWithRxNoCache(
                        MapiRetrofitPostRequest(
                            RequesterAuth.AUTH_API.userRegister(email, password, passwordConfirm, false, deviceId, DefaultParams(data.first)),
                            RegisterResult::class.java
                        ),
                        false
                    )
                }
        }
    }

    /**
     * Registers by e-mail and password through pivi, with the three form values and the device id
     * in the body, decoded as SessionResponse. Here the rewritten content type puts the request's
     * requestTag before the message name, unlike the code requests above.
     */
    override fun registerPivi(
        useEmail: String,
        usePassword: String,
        usePasswordConfirm: String
    ): Observable<Any> {
        return mVersionProvider.fromVersion().flatMap { data ->
            mDeviceIdProvider.getDeviceId()
                .map { deviceId ->
                    val userEmailPassword = RegistrationByEmailPasswordRequest()
                    userEmailPassword.email = useEmail
                    userEmailPassword.password = usePassword
                    userEmailPassword.password_repeat = usePasswordConfirm
                    userEmailPassword.device = deviceId

                    val body = if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                        Jsoner.toString(userEmailPassword).toRequestBody(PiviUtils.mediaType)
                    } else {
                        ProtoParser.encode(userEmailPassword, RegistrationByEmailPasswordRequest::class.java).toRequestBody(
                            if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled)
                                PiviUtils.protobufMediaType
                            else
                                "application/x-protobuf; messageType=\"${userEmailPassword.requestTag}.RegistrationByEmailPasswordRequest\"".toMediaType()
                        )
                    }

                    val createCodePiviParams = DefaultParams(data.first)
                    val call = mAuthPiviRequester.mAuthApi.byEmailPassword(
                        data.first,
                        body,
                        createCodePiviParams
                    )
                    val request = PiviRetrofitPostRequest(
                        call,
                        SessionResponse::class.java
                    )
                    IviHttpRequester.getWithRxNoCache(request, false)
                }
        }.flatMap { it }
    }

    /**
     * Either the e-mail or the phone may be null; both go into the body as given, next to the
     * device id, and the answer is decoded as RegistrationByEmailOTPResponse.
     */
    override fun registerByEmailOtp(
        useEmail: String?,
        usePhone: String?
    ): Observable<Any> {
        return mVersionProvider.fromVersion().flatMap { data ->
            mDeviceIdProvider.getDeviceId()
                .map { deviceId ->
                    val userEmailOtp = RegistrationByEmailOTPRequest()
                    userEmailOtp.email = useEmail
                    userEmailOtp.phone = usePhone
                    userEmailOtp.device = deviceId

                    val body = if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                        Jsoner.toString(userEmailOtp).toRequestBody(PiviUtils.mediaType)
                    } else {
                        ProtoParser.encode(userEmailOtp, RegistrationByEmailOTPRequest::class.java).toRequestBody(
                            if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled)
                                PiviUtils.protobufMediaType
                            else
                                "application/x-protobuf; messageType=\"${userEmailOtp.requestTag}.RegistrationByEmailOTPRequest\"".toMediaType()
                        )
                    }

                    val createCodePiviParams = DefaultParams(data.first)
                    val call = mAuthPiviRequester.mAuthApi.byEmailOTP(
                        data.first,
                        body,
                        createCodePiviParams
                    )
                    val request = PiviRetrofitPostRequest(
                        call,
                        RegistrationByEmailOTPResponse::class.java
                    )
                    IviHttpRequester.getWithRxNoCache(request, false)
                }
        }.flatMap { it }
    }

    /**
     * method is non-null here, and its token goes straight into the call. The params add
     * SessionSetter to the version, AB bucket and partner id setters used by logout.
     */
    override fun userRegisterPhoneV6(
        phone: String,
        method: DeliveryMethod
    ): Observable<*> {
        return mVersionProvider.fromVersion().flatMap { data ->
            mDeviceIdProvider.getDeviceId()
                .flatMap { deviceId ->
                    val params = CustomParams(
                        ParamSetter.AppVersionSetter(data.first),
                        ParamSetter.UserAbBucketSetter,
                        ParamSetter.PartnerIdSetter,
                        ParamSetter.SessionSetter
                    )
                    IviHttpRequester.getWithRxNoCache(
                        MapiRetrofitPostRequest(
                            RequesterAuth.AUTH_API.userRegisterPhoneV6(phone, deviceId, method.token, params),
                            RegisterPhoneResult::class.java
                        ),
                        false
                    )
                }
        }
    }

    /**
     * V8 registers through the pivi auth service, while V6 posts to the mapi.
     */
    override fun userRegisterPhoneV8(
        phone: String,
        method: DeliveryMethod?
    ): Observable<Any> {
        return mVersionProvider.fromVersion().flatMap { data ->
            mDeviceIdProvider.getDeviceId()
                .flatMap { deviceId ->
                    mAuthPiviRequester.registerByPhone(data.first, phone, deviceId, method?.token)
                }
        }
    }

    /**
     * Returns the raw RequestResult stream so callers can inspect failures themselves. validate
     * gets null as its third argument.
     */
    override fun loadUserValidateInfoPiviForCustomErrorHandling(value: String): Observable<RequestResult<ValidateResponse>> {
        return mVersionProvider.fromVersion().flatMap { data -> mAuthPiviRequester.validate(data.first, value, null) }
    }

    /**
     * The same stream, reduced by successValues to its ValidateResponse values.
     */
    override fun loadUserValidateInfoPivi(value: String): Observable<ValidateResponse> =
        RxRequests.successValues(loadUserValidateInfoPiviForCustomErrorHandling(value))

    /**
     * Confirms a phone login by one-time code through pivi; authReqId and code are passed as
     * given, possibly null.
     */
    override fun confirmMobileByOTP(authReqId: String?, code: String?): Observable<RequestResult<Boolean>> =
        mVersionProvider.fromVersion().flatMap { data -> mAuthPiviRequester.loginByPhoneOTP(data.first, authReqId, code) }

    override fun validateInviteToken(
        token: String,
        args: Array<String>
    ): Observable<Any> {
        // Needs only the version, with no device id. Unlike the pivi auth calls, the rabbi request
        // passes true to getWithRxNoCache.
        return mVersionProvider.fromVersion().flatMap { data ->
            val request = RabbiValidateInviteTokenRequest()
            request.token = token
            // The spread copies args into a new array of nullable strings, so later changes to
            // args do not reach the request.
            request.sessions = arrayOf<String?>(*args)
            val body = if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                Jsoner.toString(request).toRequestBody(PiviUtils.mediaType)
            } else {
                ProtoParser.encode(request, RabbiValidateInviteTokenRequest::class.java).toRequestBody(
                    if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled)
                        PiviUtils.protobufMediaType
                    else
                        "application/x-protobuf; messageType=\".RabbiValidateInviteTokenRequest\"".toMediaType()
                )
            }
            val call = mRabbiRequester.rabbiApi.validateInviteToken(body, DefaultParams(data.first))
            IviHttpRequester.getWithRxNoCache(PiviRetrofitPostRequest(call, RabbiValidateInviteTokenResponse::class.java), true)
        }
    }

    /**
     * Each value left by anySuccessValues is cast to String; a value of any other type fails the
     * stream with ClassCastException.
     */
    override fun getRabbiToken(session: String): Observable<*> {
        return mVersionProvider.fromVersion().flatMap { data ->
            val requestRabbiToken = mRabbiRequester.getRabbiToken(data.first, session)
            RxRequests.anySuccessValues(requestRabbiToken).map { it as String }
        }
    }

    /**
     * The same token request without unwrapping, so each RequestResult reaches the caller for its
     * own error handling.
     */
    override fun getRabbiTokenForCustomErrorHandling(session: String): Observable<RequestResult<String?>> {
        return mVersionProvider.fromVersion().flatMap { data ->
            val requestRabbiToken = mRabbiRequester.getRabbiToken(data.first, session)
            requestRabbiToken
        }
    }

    /**
     * Exchanges a rabbi token for the user's sessions using the provider's device id, passing
     * results on unwrapped; requestLoginRabbiToken uses the same call with a caller-given device
     * id.
     */
    override fun userSessionFromRabbiToken(token: String): Observable<*> {
        return mVersionProvider.fromVersion().flatMap { data ->
            mDeviceIdProvider.getDeviceId()
                .flatMap { deviceId ->
                    mRabbiRequester.getUserSessionFromRabbiToken(data.first, deviceId, token)
                }
        }
    }

    /**
     * The merge request carries the app version, the user's AB bucket and the partner id.
     */
    override fun merge(merge: Merge): Observable<*> {
        return mVersionProvider.fromVersion().flatMap { data ->
            val params = CustomParams(
                ParamSetter.AppVersionSetter(data.first),
                ParamSetter.UserAbBucketSetter,
                ParamSetter.PartnerIdSetter
            )
            // merge.session and merge.rightSession are passed in that order, and simplePost gets
            // false here, unlike logout's true.
            RxRequests.simplePost(RequesterAuth.AUTH_API.mergeUser(merge.session, merge.rightSession, params), false)
        }
    }

    /**
     * Checks the code confirmed for the storageless session (AuthApi's auth code check): the user
     * it logs in, or the server's error (e.g. code not found or expired).
     */
    override fun loginStorageless(deviceId: String, session: String?, code: String?): Observable<RequestResult<*>> {
        // The explicit type argument on flatMap types the stream as RequestResult<*>. The code and
        // session go straight to checkAuthCode, and the params carry only the app version.
        return mVersionProvider.fromVersion().flatMap<RequestResult<*>> { data ->
            IviHttpRequester.getWithRxNoCache(
                MapiRetrofitPostRequest(
                    RequesterAuth.AUTH_API.checkAuthCode(code, session, CustomParams(ParamSetter.AppVersionSetter(data.first))),
                    User::class.java
                ),
                false
            )
        }
    }

    /**
     * The rabbi token is exchanged for the user's sessions, then the user's info is read with the
     * master session, as a login from a master session does.
     */
    override fun requestLoginRabbiToken(rabbiToken: String, deviceId: String, operatorId: Int): Observable<User> {
        // Three steps run in order: the token exchange, then requestUserInfo with the session's
        // masterSession, then a cast of each value to User. The device id comes from the caller
        // rather than from mDeviceIdProvider.
        return mVersionProvider.fromVersion().flatMap { data ->
            RxRequests.anySuccessValues(mRabbiRequester.getUserSessionFromRabbiToken(data.first, deviceId, rabbiToken))
                .flatMap { userSession -> RxRequests.anySuccessValues(requestUserInfo(User::class.java, (userSession as UserSession).masterSession)) }
                .map { it as User }
        }
    }

    /** The verimatrix token's login: loginVerimatrix's request, with its results typed. */
    @Suppress("UNCHECKED_CAST")
    override fun requestLoginPivi(verimatrixToken: String?): Observable<RequestResult<*>> =
        loginVerimatrix(verimatrixToken ?: "") as Observable<RequestResult<*>>

    /**
     * The storageless registration sent with the given session: the user registered for it, read
     * as the verimatrix user the caller applies.
     */
    override fun registerAffiliateStorageless(session: String?): Observable<RequestResult<*>> {
        return mVersionProvider.fromVersion().flatMap<RequestResult<*>> { data ->
            val params = CustomParams(ParamSetter.AppVersionSetter(data.first))
            // The session is added only when non-null, so a null session sends the request with
            // the app version alone.
            if (session != null) params["session"] = session
            IviHttpRequester.getWithRxNoCache(
                MapiRetrofitPostRequest(RequesterAuth.AUTH_API.registerStorageless(params), VerimatrixUser::class.java),
                true
            )
        }
    }

    override fun registerStorageless(): Observable<*> {
        // Same endpoint as registerAffiliateStorageless but without a session, decoded as
        // RegisterResult instead of VerimatrixUser.
        return mVersionProvider.fromVersion().flatMap { data ->
            IviHttpRequester.getWithRxNoCache(
                MapiRetrofitPostRequest(
                    RequesterAuth.AUTH_API.registerStorageless(CustomParams(ParamSetter.AppVersionSetter(data.first))),
                    RegisterResult::class.java
                ),
                true
            )
        }
    }

    override fun resetPassword(email: String, deviceId: String): Observable<*> {
        // Two device identifiers reach beginReset: the caller's deviceId first, then the
        // provider's device id.
        return mVersionProvider.fromVersion().flatMap { data ->
            mDeviceIdProvider.getDeviceId()
                .flatMap { device ->
                    mAuthPiviRequester.beginReset(data.first, deviceId, device, email)
                }
            }
    }

    override fun requestEmailConfirmation(sendEmail: Boolean, firstRequest: Boolean, sessionCheck: Boolean): Observable<*> {
        // The three flags are forwarded unchanged to confirmEmail after the device id.
        return mVersionProvider.fromVersion().flatMap { data ->
            mDeviceIdProvider.getDeviceId()
                .flatMap { deviceId ->
                    RxRequests.simplePost(
                        RequesterUser.USER_API.confirmEmail(
                            deviceId,
                            sendEmail,
                            firstRequest,
                            sessionCheck,
                            DefaultParams(data.first)
                        ),
                        true
                    )
                }
        }
    }

    override fun saveGender(gender: Int): Observable<*> {
        // LoginOptionsFunction's classId 0 calls RequesterUser.saveUserInfo with the gender and
        // two empty strings; the cast expects an Observable back.
        return mVersionProvider.fromVersion().flatMap { LoginOptionsFunction(gender, 0).apply(it) as Observable<*> }
    }

    /**
     * The app version is passed both as a header and inside the MasterParams, with an empty body;
     * server errors become ApiExceptions and empty answers are dropped.
     */
    override fun loadUserDevices(): Observable<UserDevicesPivi> {
        return mVersionProvider.fromVersion().flatMap { data ->
            val call = mAuthPiviRequester.mAuthApi.devices(data.first, PiviUtils.getEmptyBody(), MasterParams(data.first))
            RxRequests.successValues(IviHttpRequester.getWithRxNoCache(PiviRetrofitPostRequest(call, UserDevicesPivi::class.java), false))
        }
    }

    /**
     * Two steps: the challenge is fetched first, then it is solved off the io threads and the
     * solution is posted with the challenge's fields and the device id. Without a challenge, the
     * server's error (or a "no challenge" error) is emitted as the one result.
     */
    override fun registerVerimatrix(token: String): Observable<*> {
        return mVersionProvider.fromVersion().flatMap { data ->
            mDeviceIdProvider.getDeviceId()
                .flatMap { deviceId ->
                    val params = CustomParams(
                            ParamSetter.AppVersionSetter(data.first),
                            ParamSetter.PartnerIdSetter
                        )
                    IviHttpRequester.getWithRxNoCache(
                        MapiRetrofitRequest(
                            RequesterAuthVerimatrix.AUTH_VERIMATRIX_API.getChallengeVerimatrixRegister(token, params),
                            null,
                            VerimatrixChallenge::class.java
                        ),
                        false
                    )
                        .flatMap { result: RequestResult<VerimatrixChallenge> ->
                            if (result.notEmpty()) {
                                // The two !! assertions throw NullPointerException if either
                                // scheduler is unset when this branch runs. The solution is
                                // computed on the computation scheduler, and the work moves back
                                // to io before RegisterChallengeMapper posts it along with the
                                // whole challenge result.
                                Observable.just(result.get())
                                    .observeOn(RxUtils.COMPUTATION_SCHEDULER!!)
                                    .map { challenge -> RequesterResultMapper(0).apply(challenge) as String }
                                    .observeOn(RxUtils.IO_SCHEDULER!!)
                                    .flatMap { solution -> RegisterChallengeMapper(data.first, result, deviceId).apply(solution) as Observable<*> }
                            } else {
                                // An existing ServerAnswerError keeps its own error container. Any
                                // other empty result gets a new MapiErrorContainer, so the stream
                                // still emits an error result instead of no value.
                                Observable.just(
                                    ServerAnswerError<Any>(
                                        if (result is ServerAnswerError<*>) result.mErrorContainer
                                        else RequestRetrier.MapiErrorContainer("no challenge")
                                    )
                                )
                            }
                        }
                }
        }
    }

    /**
     * Logs in with a verimatrix token, the device id, and the version and partner params, decoding
     * a VerimatrixUser. requestLoginPivi calls this with a null token turned into an empty string.
     */
    override fun loginVerimatrix(token: String): Observable<*> {
        return mVersionProvider.fromVersion().flatMap { data ->
            mDeviceIdProvider.getDeviceId()
                .flatMap { deviceId ->
                    val params = CustomParams(
                            ParamSetter.AppVersionSetter(data.first),
                            ParamSetter.PartnerIdSetter
                        )
                    IviHttpRequester.getWithRxNoCache(
                        MapiRetrofitRequest(
                            RequesterAuthVerimatrix.AUTH_VERIMATRIX_API.loginVerimatrix(token, deviceId, params),
                            null,
                            VerimatrixUser::class.java
                        ),
                        false
                    )
                }
        }
    }

}
