/*
 * Sends the app's sign-in, password-reset, phone-registration and contact-validation requests, and
 * turns each answer into the type the caller expects. Each public method fills one request model
 * and encodes it as JSON or as protobuf, depending on the DevelopOptions flags read at call time.
 * It then hands the encoded body to the matching AuthPiviApi call and wraps that call in a
 * PiviRetrofitPostRequest, which names the response class to decode into. The request runs through
 * IviHttpRequester.getWithRxNoCache. All methods share the one mAuthApi service, built once in the
 * constructor, and no call depends on another having run first.
 */
package ru.valvonex.pivi

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import ru.valvonex.constants.GeneralConstants.DevelopOptions
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.Jsoner
import ru.valvonex.mapping.ProtoParser
import ru.valvonex.models.kotlinmodels.BeginReset
import ru.valvonex.models.kotlinmodels.EmptyResponse
import ru.valvonex.models.kotlinmodels.LoginByEmailOTPRequest
import ru.valvonex.models.kotlinmodels.LoginByEmailPasswordRequest
import ru.valvonex.models.kotlinmodels.LoginByPhoneRequest
import ru.valvonex.models.kotlinmodels.LoginByPhoneResponse
import ru.valvonex.models.kotlinmodels.MobileIdOTPConfirmationRequest
import ru.valvonex.models.kotlinmodels.NonZeroContactTypeEnum
import ru.valvonex.models.kotlinmodels.RegistrationByPhoneRequest
import ru.valvonex.models.kotlinmodels.RegistrationByPhoneResponse
import ru.valvonex.models.kotlinmodels.SessionResponse
import ru.valvonex.models.kotlinmodels.ValidateRequest
import ru.valvonex.models.kotlinmodels.ValidateResponse
import ru.valvonex.models.phone.AdditionalMethod
import ru.valvonex.models.phone.DeliveryMethod
import ru.valvonex.models.phone.RegisterPhoneResult
import ru.valvonex.models.user.User
import ru.valvonex.pivi.utils.PiviUtils

/**
 * Built by dependency injection, so callers receive it ready to use without calling any setup
 * method first.
 */
class AuthPiviRequester @Inject
constructor(piviRetrofitClient: PiviRetrofitClient) {



    // @JvmField exposes the Retrofit service to Java as a plain field with no getter. It is
    // created once from the injected client and reused by every request method.
    @JvmField
    val mAuthApi: AuthPiviApi =
            piviRetrofitClient.createRetrofitService(AuthPiviApi::class.java)


    // Starts a reset for the given phone or email. The EmptyResponse body is never read: the
    // emitted Boolean is true only when the result is a SuccessResult, so any other result carries
    // false.
    fun beginReset(versionApp: Int, phone: String?,
                   device: String,
                   email: String?): Observable<RequestResult<Boolean>> {
        val authParams = BeginReset()
        authParams.device = device
        authParams.email = email
        authParams.phone = phone

        // The encoding is chosen per call from a static flag, so switching DevelopOptions affects
        // the next request and not one already built. JSON uses PiviUtils.mediaType, and the
        // protobuf branch uses one of two content types.
        val body: okhttp3.RequestBody =
                if (DevelopOptions.sIsProtobuffToJsonEnabled){
                    val jsonString = Jsoner.toString(authParams)
                    jsonString.toRequestBody(PiviUtils.mediaType)
                }else{
                    // With header rewriting on, the content type names the message: a requestTag
                    // of X gives application/x-protobuf; messageType="X.BeginReset". Otherwise the
                    // fixed PiviUtils.protobufMediaType is sent. toMediaType throws if the
                    // assembled string is not a valid media type.
                    val protobufContentType =
                        if (DevelopOptions.sIsProtobuffHeaderRewriteEnabled){
                            ("application/x-protobuf; messageType=\"" + authParams.requestTag + ".BeginReset\"")
                                    .toMediaType()
                        }else{
                            PiviUtils.protobufMediaType
                        }
                    // ProtoParser is given the model class along with the instance, so that class
                    // decides how the fields are encoded.
                    val protobufMessage =  ProtoParser.encode(authParams, BeginReset::class.java)
                    protobufMessage.toRequestBody(protobufContentType)
                }
        // The version goes to the API twice, once directly and once inside DefaultParams.
        val params = DefaultParams(versionApp)
        val call = mAuthApi.beginReset(versionApp, body, params)
        // The second argument is the class the response bytes are decoded into.
        val request = PiviRetrofitPostRequest(call, EmptyResponse::class.java)
        // getSameTypeRequestResult receives the raw result plus a success flag, and its return is
        // cast unchecked to RequestResult<Boolean>.
        return IviHttpRequester.getWithRxNoCache(request, false).map { result ->
            Requester.getSameTypeRequestResult(result, result is SuccessResult) as RequestResult<Boolean>
        }
    }

    // Logs in with a one-time code sent to email, with phone passed as well. The SessionResponse
    // is reduced to a User that holds only its session.
    fun loginByEmailOTP(versionApp: Int, phone: String?, device: String, email: String?, code: String?): Observable<RequestResult<User>> {
        val authParams = LoginByEmailOTPRequest()
        authParams.email = email
        authParams.phone = phone
        authParams.code = code
        authParams.device = device
        val body: okhttp3.RequestBody =
                if (DevelopOptions.sIsProtobuffToJsonEnabled){
                    val jsonString = Jsoner.toString(authParams)
                    jsonString.toRequestBody(PiviUtils.mediaType)
                }else{
                    val protobufContentType =
                        if (DevelopOptions.sIsProtobuffHeaderRewriteEnabled){
                            ("application/x-protobuf; messageType=\"" + authParams.requestTag + ".LoginByEmailOTPRequest\"")
                                    .toMediaType()
                        }else{
                            PiviUtils.protobufMediaType
                        }
                    val protobufMessage =  ProtoParser.encode(authParams, LoginByEmailOTPRequest::class.java)
                    protobufMessage.toRequestBody(protobufContentType)
                }
        val params = DefaultParams(versionApp)
        val call = mAuthApi.loginByEmailOTP(versionApp, body, params)
        val request = PiviRetrofitPostRequest(call, SessionResponse::class.java)
        return IviHttpRequester.getWithRxNoCache(request, false)
                .map { result ->
                    val user = User()
                    // A null payload, as on a failed request, leaves the User without a session,
                    // but a User is still emitted, so subscribers receive a User value whether or
                    // not the call succeeded.
                    if (result.get() != null) {
                        user.session = result.get()?.session
                    }
                    Requester.getSameTypeRequestResult(result, user) as RequestResult<User>
                }
    }

    // Same flow as the one-time-code login, but sends a password and decodes the same
    // SessionResponse.
    fun loginByEmailPassword(versionApp: Int, phone: String?, device: String, email: String?, password: String?): Observable<RequestResult<User>> {
        val authParams = LoginByEmailPasswordRequest()
        authParams.email = email
        authParams.phone = phone
        authParams.password = password
        authParams.device = device
        val body: okhttp3.RequestBody =
                if (DevelopOptions.sIsProtobuffToJsonEnabled){
                    val jsonString = Jsoner.toString(authParams)
                    jsonString.toRequestBody(PiviUtils.mediaType)
                }else{
                    val protobufContentType =
                        if (DevelopOptions.sIsProtobuffHeaderRewriteEnabled){
                            ("application/x-protobuf; messageType=\"" + authParams.requestTag + ".LoginByEmailPasswordRequest\"")
                                    .toMediaType()
                        }else{
                            PiviUtils.protobufMediaType
                        }
                    val protobufMessage =  ProtoParser.encode(authParams, LoginByEmailPasswordRequest::class.java)
                    protobufMessage.toRequestBody(protobufContentType)
                }
        val params = DefaultParams(versionApp)
        val call = mAuthApi.loginByEmailPassword(versionApp, body, params)
        val request = PiviRetrofitPostRequest(call, SessionResponse::class.java)
        return IviHttpRequester.getWithRxNoCache(request, false)
                .map { result ->
                    val user = User()
                    if (result.get() != null) {
                        user.session = result.get()?.session
                    }
                    Requester.getSameTypeRequestResult(result, user) as RequestResult<User>
                }

    }

    // Phone login. It decodes LoginByPhoneResponse, of which only the session field is copied into
    // the returned User.
    fun loginByPhone(versionApp: Int, phone: String, device: String, delivery_method: String?, code: String?): Observable<RequestResult<User>> {
        val authParams = LoginByPhoneRequest()
        authParams.device = device
        authParams.phone = phone
        authParams.delivery_method = delivery_method
        authParams.code = code
        val body: okhttp3.RequestBody =
                if (DevelopOptions.sIsProtobuffToJsonEnabled){
                    val jsonString = Jsoner.toString(authParams)
                    jsonString.toRequestBody(PiviUtils.mediaType)
                }else{
                    val protobufContentType =
                        if (DevelopOptions.sIsProtobuffHeaderRewriteEnabled){
                            ("application/x-protobuf; messageType=\"" + authParams.requestTag + ".LoginByPhoneRequest\"")
                                    .toMediaType()
                        }else{
                            PiviUtils.protobufMediaType
                        }
                    val protobufMessage =  ProtoParser.encode(authParams, LoginByPhoneRequest::class.java)
                    protobufMessage.toRequestBody(protobufContentType)
                }
        val params = DefaultParams(versionApp)
        val call = mAuthApi.loginByPhone(versionApp, body, params)
        val request = PiviRetrofitPostRequest(call, LoginByPhoneResponse::class.java)
        return IviHttpRequester.getWithRxNoCache(request, false)
                .map { result ->
                    val user = User()
                    // If there is no payload, the User keeps its default session.
                    if (result.get() != null) {
                        user.session = result.get()?.session
                    }
                    Requester.getSameTypeRequestResult(result, user) as RequestResult<User>
                }
    }

    // Confirms a one-time code via mAuthApi.confirmMobileId. The auth_req_id argument has the same
    // name as the field that registerByPhone copies into RegisterPhoneResult. Success is reported
    // as a Boolean in the same way as beginReset.
    fun loginByPhoneOTP(versionApp: Int, auth_req_id: String? , code: String?): Observable<RequestResult<Boolean>> {
        val authParams = MobileIdOTPConfirmationRequest()
        authParams.auth_req_id = auth_req_id
        authParams.code = code
        val body: okhttp3.RequestBody =
                if (DevelopOptions.sIsProtobuffToJsonEnabled){
                    val jsonString = Jsoner.toString(authParams)
                    jsonString.toRequestBody(PiviUtils.mediaType)
                }else{
                    val protobufContentType =
                        if (DevelopOptions.sIsProtobuffHeaderRewriteEnabled){
                            ("application/x-protobuf; messageType=\"" + authParams.requestTag + ".MobileIdOTPConfirmationRequest\"")
                                    .toMediaType()
                        }else{
                            PiviUtils.protobufMediaType
                        }
                    val protobufMessage =  ProtoParser.encode(authParams, MobileIdOTPConfirmationRequest::class.java)
                    protobufMessage.toRequestBody(protobufContentType)
                }
        val params = DefaultParams(versionApp)
        val call = mAuthApi.confirmMobileId(versionApp, body, params)
        val request = PiviRetrofitPostRequest(call, EmptyResponse::class.java)
        return IviHttpRequester.getWithRxNoCache(request, false)
                .map { result ->
                    Requester.getSameTypeRequestResult(result, result is SuccessResult) as RequestResult<Boolean>
                }
    }

    // Registers a phone for the chosen delivery method and converts the
    // RegistrationByPhoneResponse into the app's RegisterPhoneResult model.
    fun registerByPhone(versionApp: Int, phone: String, device: String, delivery_method: String?): Observable<RequestResult<RegisterPhoneResult>> {
        val authParams = RegistrationByPhoneRequest()
        authParams.device = device
        authParams.phone = phone
        authParams.delivery_method = delivery_method
        val body: okhttp3.RequestBody =
                if (DevelopOptions.sIsProtobuffToJsonEnabled){
                    val jsonString = Jsoner.toString(authParams)
                    jsonString.toRequestBody(PiviUtils.mediaType)
                }else{
                    val protobufContentType =
                        if (DevelopOptions.sIsProtobuffHeaderRewriteEnabled){
                            ("application/x-protobuf; messageType=\"" + authParams.requestTag + ".RegistrationByPhoneRequest\"")
                                    .toMediaType()
                        }else{
                            PiviUtils.protobufMediaType
                        }
                    val protobufMessage =  ProtoParser.encode(authParams, RegistrationByPhoneRequest::class.java)
                    protobufMessage.toRequestBody(protobufContentType)
                }
        val params = DefaultParams(versionApp)
        val call = mAuthApi.byPhone(versionApp, body, params)
        val request = PiviRetrofitPostRequest(call, RegistrationByPhoneResponse::class.java)
        return IviHttpRequester.getWithRxNoCache(request, false)
                .map { result ->
                    val r = RegisterPhoneResult()
                    val response = result.get()
                    if(response != null) {
                        // DeliveryMethod.fromToken runs only when name is present; otherwise
                        // r.name keeps its default.
                        response.name?.let { r.name = DeliveryMethod.fromToken(it) }
                        // Nullable text fields become empty strings so readers of the result never
                        // see null for them. The numeric and flag fields are copied unchanged.
                        r.title = (response.title) ?: ""
                        r.text = (response.text) ?: ""
                        r.message = (response.message) ?: ""
                        r.code_length = response.code_length
                        r.show_next_time = response.show_next_time
                        r.try_button = (response.try_button) ?: ""
                        r.try_seconds = response.try_seconds
                        r.tries_left = response.tries_left
                        r.auth_req_id = (response.auth_req_id) ?: ""
                        // Each entry is converted separately: a response with two additional
                        // methods gives an array of two AdditionalMethod objects. A null list
                        // becomes an empty array rather than null. Here am.name goes to fromToken
                        // without the null guard used for the top-level name.
                        r.additional_methods = ((response.additional_methods)?.map { am ->
                            val r_am = AdditionalMethod()
                            r_am.name = DeliveryMethod.fromToken((am.name))
                            r_am.next_button = am.next_button
                            r_am }
                                ?: emptyList()).toTypedArray()
                    }
                    Requester.getSameTypeRequestResult(result, r) as RequestResult<RegisterPhoneResult>
                }
    }

    // Checks a contact value against an expected contact type.
    fun validate(versionApp: Int, value: String?, expected_type: NonZeroContactTypeEnum?): Observable<RequestResult<ValidateResponse>> {
        val authParams = ValidateRequest()
        authParams.value = value
        authParams.expected_type = expected_type
        val body: okhttp3.RequestBody =
                if (DevelopOptions.sIsProtobuffToJsonEnabled){
                    val jsonString = Jsoner.toString(authParams)
                    jsonString.toRequestBody(PiviUtils.mediaType)
                }else{
                    val protobufContentType =
                        if (DevelopOptions.sIsProtobuffHeaderRewriteEnabled){
                            ("application/x-protobuf; messageType=\"" + authParams.requestTag + ".ValidateRequest\"")
                                    .toMediaType()
                        }else{
                            PiviUtils.protobufMediaType
                        }
                    val protobufMessage =  ProtoParser.encode(authParams, ValidateRequest::class.java)
                    protobufMessage.toRequestBody(protobufContentType)
                }
        val params = DefaultParams(versionApp)
        val call = mAuthApi.validate(versionApp, body, params)
        val request = PiviRetrofitPostRequest(call, ValidateResponse::class.java)
        // This is the only method with no map step: the decoded ValidateResponse reaches the
        // caller inside the RequestResult unchanged.
        return IviHttpRequester.getWithRxNoCache(request, false)
    }
}
