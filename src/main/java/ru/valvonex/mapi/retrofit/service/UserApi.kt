/*
 * Declares Retrofit calls for account and profile operations: password and PIN handling, user info
 * and properties, email and phone binding, profile creation, switching and deletion, logout and
 * session refresh. Most are form-encoded POSTs whose named fields are joined by a map argument
 * that Retrofit expands into further form fields. The type of that map (DefaultParams,
 * DefaultParamsWithCustomSession, MasterParams, CustomParams or PartnerParams) is what separates
 * many same-named overloads. Endpoints such as user/info/v5/ and user/properties/v5/ are shared by
 * methods that differ only in which fields they send. Each call yields the raw body as
 * Call<ByteArray>.
 */
package ru.valvonex.mapi.retrofit.service

import androidx.annotation.Keep

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.valvonex.mapi.retrofit.BaseUrl
import ru.valvonex.mapi.retrofit.params.CustomParams
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.params.DefaultParamsWithCustomSession
import ru.valvonex.mapi.retrofit.params.MasterParams
import ru.valvonex.mapi.retrofit.params.PartnerParams

@Keep
@BaseUrl(url = "https://api.service.example/mobileapi/")
interface UserApi {

    /**
     * A null email is left out of the form body rather than sent empty. deviceType is always sent.
     */
    @FormUrlEncoded
    @POST("user/reset/password/v5")
    fun resetPassword(@Field("email") email: String?, @Field("device") deviceType: String, @FieldMap params: DefaultParams): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/pin/set/v5")
    fun setPincode(@Field("pin") pinCode: String, @FieldMap params: DefaultParams): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/pin/reset/v5")
    fun resetPincode(@Field("pin") oldPinCode: String, @FieldMap params: DefaultParams): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/pin/send/v7")
    fun sendPincode(@Field("forced_comm_channel") communicationChannel: String, @FieldMap params: DefaultParams): Call<ByteArray>

    /**
     * This overload and the next post the same fields to user/info/v5/. The Kotlin signature alone
     * decides between them, so the params type the caller passes decides which map is expanded.
     */
    @FormUrlEncoded
    @POST("user/info/v5/")
    fun editNick(@Field("tz") tz: String, @Field("lang") lang: String, @Field("nick") nick: String?, @FieldMap params: DefaultParamsWithCustomSession): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/info/v5/")
    fun editNick(@Field("tz") tz: String, @Field("lang") lang: String, @Field("nick") nick: String?, @FieldMap params: DefaultParams): Call<ByteArray>

    /**
     * isPinRequired is written as the text true or false in the form body.
     */
    @FormUrlEncoded
    @POST("user/info/v5/")
    fun setPinRequired(@Field("tz") tz: String, @Field("lang") lang: String, @Field("pin_required") isPinRequired: Boolean, @FieldMap params: DefaultParamsWithCustomSession): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/info/v5/")
    fun setProfileAvatar(@Field("tz") tz: String, @Field("lang") lang: String, @Field("avatar_id") avatarId: Int, @FieldMap params: DefaultParams): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/info/v5/")
    fun setProfileAvatar(@Field("tz") tz: String, @Field("lang") lang: String, @Field("avatar_id") avatarId: Int, @FieldMap params: DefaultParamsWithCustomSession): Call<ByteArray>

    /**
     * Every nullable field here is omitted when null, so one call can update only the gender, only
     * the push token, or only the device pair.
     */
    @FormUrlEncoded
    @POST("user/info/v5/")
    fun saveUserInfo(@Field("tz") tz: String, @Field("lang") lang: String, @Field("gender") gender: Int?, @Field("push_token") pushToken: String?,
                     @Field("device_id") deviceId: String?, @Field("device_type") deviceType: String?, @FieldMap params: DefaultParams): Call<ByteArray>

    /**
     * This is a GET, so the MasterParams entries go into the query string rather than a form body.
     */
    @GET("user/devices/v5")
    fun getDevices(@QueryMap params: MasterParams): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/validate/v5/")
    fun validateUser(@Field("value") user: String?, @Field("expected_type") expectedType: String?, @FieldMap params: DefaultParams): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/confirm/email/v5/")
    fun confirmEmail(@Field("device") device: String?, @Field("user_popup") isFromUserPopup: Boolean, @Field("set_password") setPassword: Boolean,
                     @FieldMap params: DefaultParams): Call<ByteArray>

    /**
     * Adds get_pin to the form, a field the overload above never sends.
     */
    @FormUrlEncoded
    @POST("user/confirm/email/v5/")
    fun confirmEmail(@Field("device") device: String?, @Field("user_popup") isFromUserPopup: Boolean, @Field("set_password") setPassword: Boolean,
                     @Field("get_pin") getPin: Boolean, @FieldMap params: DefaultParams): Call<ByteArray>

    @GET("agecategories/v6")
    fun getAgeCategories(@Query("age") age: Int?, @QueryMap params: PartnerParams): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/properties/v5/")
    fun sendAgeRestriction(@Field("age_restriction_id") ageRestrictionId: Int, @FieldMap params: DefaultParams): Call<ByteArray>

    /**
     * The three saveDateOfBirth overloads post to user/properties/v5/. They differ in whether
     * age_restriction_id is included and in which params map is expanded.
     */
    @FormUrlEncoded
    @POST("user/properties/v5/")
    fun saveDateOfBirth(@Field("years_old") yearsOld: Int, @Field("month_of_birth") monthOfBirth: Int,
                        @Field("age_restriction_id") ageRestrictionId: Int, @FieldMap params: DefaultParams): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/properties/v5/")
    fun saveDateOfBirth(@Field("years_old") yearsOld: Int, @Field("month_of_birth") monthOfBirth: Int, @FieldMap params: DefaultParams): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/properties/v5/")
    fun saveDateOfBirth(@Field("years_old") yearsOld: Int, @Field("month_of_birth") monthOfBirth: Int,
                        @Field("age_restriction_id") ageRestrictionId: Int, @FieldMap params: DefaultParamsWithCustomSession): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/properties/v5/")
    fun sendAgeRestriction(@Field("age_restriction_id") ageRestrictionId: Int, @FieldMap params: DefaultParamsWithCustomSession): Call<ByteArray>

    /**
     * Each string in ids becomes a separate hide_who_is_watching field, so two ids produce the
     * field twice.
     */
    @FormUrlEncoded
    @POST("user/properties/v5/")
    fun sendWhoIsWatching(@Field("hide_who_is_watching") ids: Array<String>, @FieldMap params: MasterParams): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/properties/v5/")
    fun saveOnboardingPassed(@Field("onboarding_passed") onboardingPassed: Boolean, @FieldMap params: DefaultParams): Call<ByteArray>

    /**
     * There is no named field: everything sent comes from the params map, whose keys and values
     * must all be non-null because Retrofit rejects nulls in a field map.
     */
    @FormUrlEncoded
    @POST("user/properties/v5/")
    fun saveUserProperty(@FieldMap params: DefaultParams): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/properties/v5/delete")
    fun deleteProperty(@Field("name") paramName: String, @FieldMap params: DefaultParams): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/properties/v5/delete")
    fun deleteProperty(@Field("name") paramName: String, @FieldMap params: MasterParams): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/bind/email/begin/v6")
    fun emailBeginConfirmation(@Field("email") email: String?, @Field("device") deviceType: String, @FieldMap params: MasterParams): Call<ByteArray>

    /**
     * The argument named email is sent as the code field. The phone methods below reuse that name
     * for the phone and code fields.
     */
    @FormUrlEncoded
    @POST("user/bind/email/confirm/v6")
    fun emailConfirmation(@Field("code") email: String?, @FieldMap params: MasterParams): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/bind/phone/begin/v6")
    fun phoneBeginConfirmation(@Field("phone") email: String?, @Field("device") deviceType: String, @FieldMap params: MasterParams): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/bind/phone/confirm/v6")
    fun phoneConfirmation(@Field("code") email: String?, @FieldMap params: MasterParams): Call<ByteArray>

    /**
     * session is an explicit field here alongside the CustomParams map. Like the other nullable
     * fields, a null session is omitted.
     */
    @FormUrlEncoded
    @POST("user/profile/v6/")
    fun createProfile(@Field("session") session: String?, @Field("kind") kind: String, @Field("tz") timezone: String, @Field("lang") lang: String,
                      @Field("firstname") firstName: String?, @Field("lastname") lastName: String?, @Field("gender") gender: Int?,
                      @Field("nick") nick: String?, @Field("birthday") birthDay: String?, @Field("pin_required") isPinRequired: Boolean?,
                      @FieldMap params: CustomParams): Call<ByteArray>

    /** The profile form of RequesterUser.createProfile: its content settings instead of the person's data. */
    @FormUrlEncoded
    @POST("user/profile/v6/")
    fun createProfile(@Field("session") session: String?, @Field("kind") kind: String, @Field("tz") timezone: String, @Field("lang") lang: String,
                      @Field("persons_only") personsOnly: String?, @Field("allow_rating") allowRating: String?, @Field("age_category") ageCategory: Int?,
                      @Field("addon") addon: String?, @Field("ui_language") uiLanguage: String?, @FieldMap params: CustomParams): Call<ByteArray>

    /**
     * uid is a Long and is always sent, the same type loginProfile takes.
     */
    @FormUrlEncoded
    @POST("user/profile/delete/v6/")
    fun deleteProfile(@Field("session") session: String?, @Field("uid") uid: Long, @FieldMap params: CustomParams): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/logout/v5/")
    fun logout(@FieldMap params: MasterParams): Call<ByteArray>

    /**
     * Three logout overloads post to user/logout/v5/. One sends only MasterParams, this one adds
     * session and device over CustomParams, and the last adds an optional device_id.
     */
    @FormUrlEncoded
    @POST("user/logout/v5/")
    fun logout(@Field("session") session: String?, @Field("device") deviceType: String?, @FieldMap params: CustomParams): Call<ByteArray>

    /**
     * session travels as a query parameter because this is a GET, and a null session drops it.
     */
    @GET("user/profiles/v6/")
    fun getProfiles(@Query("session") session: String?, @QueryMap params: CustomParams): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/logout/v5/")
    fun logout(@Field("device_id") deviceId: Int?, @FieldMap params: MasterParams): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/profile/login/v6/")
    fun loginProfile(@Field("session") session: String?, @Field("uid") uid: Long, @FieldMap params: CustomParams): Call<ByteArray>

    /**
     * Both named fields here are non-null and always sent, and the map is PartnerParams.
     */
    @FormUrlEncoded
    @POST("user/session/refresh/v5/")
    fun refreshSession(@Field("app_version") oldAppVersion: Int, @Field("session") oldSession: String, @FieldMap params: PartnerParams): Call<ByteArray>
}
