/*
 * Declares the Retrofit calls for the pivi account endpoints: code check, creation and
 * confirmation, login, registration, password reset, device listing and validation. Every call is
 * a POST with a caller-built RequestBody. The response is left as raw bytes, so the caller both
 * encodes the request and decodes the reply. Each method only builds a Call, and nothing is sent
 * until the caller executes or enqueues it.
 */
package ru.valvonex.pivi

import androidx.annotation.Keep
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap
import ru.valvonex.mapi.retrofit.BaseUrl
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.params.DefaultParamsWithCustomSession
import ru.valvonex.mapi.retrofit.params.MasterParams

@Keep
@BaseUrl(url = "https://api.streaming.example/")
interface AuthPiviApi {

    /**
     * Signed-Request is a fixed header sent as written. The Int app version goes out as decimal
     * text, so 412 becomes "X-App-Version: 412".
     */
    @Headers("Signed-Request: true")
    @POST("/pivi/rabbi.CodeService/Check")
    fun checkCode(
        @Header("X-App-Version") appVersion: Int,
        @Body body: RequestBody,
        @QueryMap defaultParamsWithCustomSession: DefaultParamsWithCustomSession,
    ): Call<ByteArray>

    /**
     * Takes the same parameters as checkCode; only the RPC name in the path differs.
     */
    @Headers("Signed-Request: true")
    @POST("/pivi/rabbi.CodeService/Create")
    fun createCode(
        @Header("X-App-Version") appVersion: Int,
        @Body body: RequestBody,
        @QueryMap defaultParamsWithCustomSession: DefaultParamsWithCustomSession,
    ): Call<ByteArray>

    @Headers("Signed-Request: true")
    @POST("/pivi/rabbi.AuthHelpers/GetUserDevices")
    fun devices(
        @Header("X-App-Version") appVersion: Int,
        @Body body: RequestBody,
        @QueryMap defaultParams: MasterParams
    ): Call<ByteArray>

    @Headers("Signed-Request: true")
    @POST("/pivi/rabbi.PasswordService/BeginReset")
    fun beginReset(
        @Header("X-App-Version") appVersion: Int,
        @Body body: RequestBody,
        @QueryMap defaultParams: DefaultParams
    ): Call<ByteArray>

    @Headers("Signed-Request: true")
    @POST("/pivi/rabbi.CodeService/Confirm")
    fun confirmCode(
        @Header("X-App-Version") appVersion: Int,
        @Body body: RequestBody,
        @QueryMap defaultParams: DefaultParams
    ): Call<ByteArray>

    @Headers("Signed-Request: true")
    @POST("pivi/rabbi.RegistrationService/ByEmailPassword")
    fun byEmailPassword(
        @Header("X-App-Version") appVersion: Int,
        @Body body: RequestBody,
        @QueryMap defaultParams: DefaultParams
    ): Call<ByteArray>

    /**
     * Shares the ByEmailPassword method name with the registration call above but targets
     * LoginService.
     */
    @Headers("Signed-Request: true")
    @POST("/pivi/rabbi.LoginService/ByEmailPassword")
    fun loginByEmailPassword(
        @Header("X-App-Version") appVersion: Int,
        @Body body: RequestBody,
        @QueryMap defaultParams: DefaultParams
    ): Call<ByteArray>

    /**
     * Shares its path with the header-map overload at the end of the interface. That overload
     * takes every header from the caller and sends no query parameters.
     */
    @Headers("Signed-Request: true")
    @POST("/pivi/rabbi.AuthHelpers/Validate")
    fun validate(
        @Header("X-App-Version") appVersion: Int,
        @Body body: RequestBody,
        @QueryMap defaultParams: DefaultParams
    ): Call<ByteArray>

    @Headers("Signed-Request: true")
    @POST("/pivi/rabbi.LoginService/ByEmailOTP")
    fun loginByEmailOTP(
        @Header("X-App-Version") appVersion: Int,
        @Body body: RequestBody,
        @QueryMap defaultParams: DefaultParams
    ): Call<ByteArray>

    @Headers("Signed-Request: true")
    @POST("/pivi/rabbi.LoginService/ByPhone")
    fun loginByPhone(
        @Header("X-App-Version") appVersion: Int,
        @Body body: RequestBody,
        @QueryMap defaultParams: DefaultParams
    ): Call<ByteArray>

    /**
     * Uses a relative path, like byEmailPassword, and resolves the same way.
     */
    @Headers("Signed-Request: true")
    @POST("pivi/rabbi.RegistrationService/ByEmailOTP")
    fun byEmailOTP(
        @Header("X-App-Version") appVersion: Int,
        @Body body: RequestBody,
        @QueryMap defaultParams: DefaultParams
    ): Call<ByteArray>

    @Headers("Signed-Request: true")
    @POST("pivi/rabbi.RegistrationService/ByPhone")
    fun byPhone(
        @Header("X-App-Version") appVersion: Int,
        @Body body: RequestBody,
        @QueryMap defaultParams: DefaultParams
    ): Call<ByteArray>

    @Headers("Signed-Request: true")
    @POST("pivi/rabbi.RegistrationService/ConfirmMobileIdByOTP")
    fun confirmMobileId(
        @Header("X-App-Version") appVersion: Int,
        @Body body: RequestBody,
        @QueryMap defaultParams: DefaultParams
    ): Call<ByteArray>

    /** The validation as the Flow requester sends it, with the pivi header set. */
    @Headers("Signed-Request: true")
    @POST("/pivi/rabbi.AuthHelpers/Validate")
    fun validate(@HeaderMap headers: Map<String, String?>, @Body body: RequestBody): Call<ByteArray>
}
