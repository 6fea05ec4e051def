/*
 * Retrofit service for authentication and accounts: auth codes, user info, registration by email
 * or phone, login, session renewal, user merge, storageless registration and captcha verification.
 * Each method only builds a Call<ByteArray>, which is sent when the caller executes or enqueues
 * it, and the raw body is left to the caller to parse. The explicit @Query or @Field arguments are
 * joined by a params map (CustomParams, DefaultParams or MasterParams) whose entries become
 * further parameters. The POST methods are @FormUrlEncoded because Retrofit requires that for
 * @Field and @FieldMap.
 */
package ru.valvonex.mapi.retrofit.service

import androidx.annotation.Keep
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ru.valvonex.mapi.retrofit.BaseUrl
import ru.valvonex.mapi.retrofit.params.CustomParams
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.params.MasterParams

@Keep
@BaseUrl(url = "https://api.valvonex.ru/mobileapi/")
interface AuthApi {

    @GET("user/auth_code/v5/")
    fun requestAuthCode(
        @Query("device") device: String?,
        @Query("session") session: String?,
        @QueryMap customParams: CustomParams
    ): Call<ByteArray>

    @GET("user/info/v5/")
    fun getUserInfo(
        @Query("session") session: String?,
        @QueryMap map: CustomParams
    ): Call<ByteArray>

    /**
     * Overload on the same path: it sends fields instead of an explicit session and takes
     * DefaultParams rather than CustomParams.
     */
    @GET("user/info/v5/")
    fun getUserInfo(@Query("fields") fields: String?, @QueryMap params: DefaultParams): Call<ByteArray>

    /**
     * The Signed-Request header is sent as a fixed value on every call. The Boolean userPopup goes
     * into the form as "true" or "false".
     */
    @FormUrlEncoded
    @POST("user/register/v6/")
    @Headers("Signed-Request: true")
    fun userRegister(
        @Field("email") email: String?,
        @Field("password") password: String?,
        @Field("password_repeat") passwordRepeat: String?,
        @Field("user_popup") userPopup: Boolean,
        @Field("device") device: String?,
        @FieldMap map: DefaultParams
    ): Call<ByteArray>

    /**
     * Same path as requestAuthCode, but as a form POST carrying the code, with MasterParams as its
     * map.
     */
    @FormUrlEncoded
    @POST("user/auth_code/v5/")
    fun confirmAuthCode(
        @Field("code") code: String?,
        @Field("device") device: String?,
        @FieldMap customParams: MasterParams
    ): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/login/phone/v5/")
    fun loginUserByPhone(
        @Field("phone") phone: String?,
        @Field("code") code: String?,
        @Field("device") device: String?,
        @Field("delivery_method") deliveryMethod: String?,
        @FieldMap map: CustomParams
    ): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/register/phone/v6/")
    @Headers("Signed-Request: true")
    fun userRegisterPhoneV6(
        @Field("phone") phone: String?,
        @Field("device") device: String?,
        @Field("delivery_method") deliveryMethod: String?,
        @FieldMap customParams: CustomParams
    ): Call<ByteArray>

    /**
     * Differs from userRegisterPhoneV6 only in the path version; the arguments and header are the
     * same.
     */
    @FormUrlEncoded
    @POST("user/register/phone/v8/")
    @Headers("Signed-Request: true")
    fun userRegisterPhoneV8(
        @Field("phone") phone: String?,
        @Field("device") device: String?,
        @Field("delivery_method") deliveryMethod: String?,
        @FieldMap customParams: CustomParams
    ): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/auth_code/check/v5/")
    fun checkAuthCode(@Field("code") code: String?, @Field("session") session: String?, @FieldMap map: CustomParams): Call<ByteArray>

    /**
     * session and rightsession are both form fields, and either is omitted when null.
     */
    @FormUrlEncoded
    @POST("user/merge/v5/")
    fun mergeUser(@Field("session") session: String?, @Field("rightsession") rightSession: String?, @FieldMap customParams: CustomParams): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/login/ivi/v5/")
    fun loginIviUser(
        @Field("email") email:         String?,
        @Field("password") password:   String?,
        @Field("device") device:       String?,
        @FieldMap          defaultParams: DefaultParams
    ): Call<ByteArray>

    /**
     * This path has no trailing slash, and Retrofit resolves it against the base url exactly as
     * written.
     */
    @FormUrlEncoded
    @POST("user/login/session/v5")
    fun getNewSession(
        @Field("device") device: String?,
        @Field("session") session: String?,
        @FieldMap customParams: CustomParams
    ): Call<ByteArray>

    /**
     * The form body holds only the entries of the params map.
     */
    @FormUrlEncoded
    @POST("user/register/storageless/v5/")
    fun registerStorageless(@FieldMap customParams: CustomParams): Call<ByteArray>

    @FormUrlEncoded
    @POST("captcha/verify/v5/")
    @Headers("Skip-Recaptcha: true")
    fun verifyCaptcha(@Field("grecaptcha") signedData: String?, @FieldMap defaultParams: CustomParams): Call<ByteArray>
}
