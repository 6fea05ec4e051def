/*
 * Declares the Retrofit endpoints of the godfather invitation, group and validation services under
 * one base URL. Every method posts a prebuilt RequestBody with a Signed-Request header and returns
 * the raw response bytes as Call<ByteArray>, which the requesters decode. Most calls send the app
 * version in X-App-Version along with master query parameters, and only validate uses default
 * parameters. Three further methods take a whole header map instead. Overloads that share a name
 * differ only in their parameter list, so Kotlin chooses the form from the arguments given.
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
import ru.valvonex.mapi.retrofit.params.MasterParams

@Keep
@BaseUrl(url = "https://api.video-service.example/")
public interface GodFatherPiviApi {
    /**
     * This posts to the same path as the header-map overload of createInvitation further down, but
     * it sends the version header and MasterParams instead.
     */
    @Headers("Signed-Request: true")
    @POST("/pivi/godfather.InvitationService/Create")
    public fun createInvitation(
        @Header("X-App-Version") appVersionHeader: Int,
        @Body body: RequestBody,
        @QueryMap urlParams: MasterParams): Call<ByteArray>

    @Headers("Signed-Request: true")
    @POST("/pivi/godfather.GroupService/GetMain")
    public fun getMain(
        @Header("X-App-Version") appVersionHeader: Int,
        @Body body: RequestBody,
        @QueryMap urlParams: MasterParams): Call<ByteArray>

    @Headers("Signed-Request: true")
    @POST("/pivi/godfather.InvitationService/GetQrForSharing")
    public fun getQrForSharing(
        @Header("X-App-Version") appVersionHeader: Int,
        @Body body: RequestBody,
        @QueryMap urlParams: MasterParams): Call<ByteArray>

    @Headers("Signed-Request: true")
    @POST("/pivi/godfather.InvitationService/JoinGroup")
    public fun joinGroup(
        @Header("X-App-Version") appVersionHeader: Int,
        @Body body: RequestBody,
        @QueryMap urlParams: MasterParams): Call<ByteArray>

    @Headers("Signed-Request: true")
    @POST("/pivi/godfather.GroupService/LeaveGroup")
    public fun leaveGroup(
        @Header("X-App-Version") appVersionHeader: Int,
        @Body body: RequestBody,
        @QueryMap urlParams: MasterParams): Call<ByteArray>

    @Headers("Signed-Request: true")
    @POST("/pivi/godfather.InvitationService/Use")
    public fun useInvitation(
        @Header("X-App-Version") appVersionHeader: Int,
        @Body body: RequestBody,
        @QueryMap urlParams: MasterParams): Call<ByteArray>

    @Headers("Signed-Request: true")
    @POST("/pivi/godfather.GroupService/UserInfo")
    public fun userInfo(
        @Header("X-App-Version") appVersionHeader: Int,
        @Body body: RequestBody,
        @QueryMap urlParams: MasterParams): Call<ByteArray>

    /**
     * This is the only method here whose query map is DefaultParams rather than MasterParams, and
     * GodFatherPiviRequester.validate builds it to match.
     */
    @Headers("Signed-Request: true")
    @POST("/pivi/godfather.ValidateService/Validate")
    public fun validate(
        @Header("X-App-Version") appVersionHeader: Int,
        @Body body: RequestBody,
        @QueryMap urlParams: DefaultParams): Call<ByteArray>

    /**
     * This is not the same endpoint as validate: this one posts to InvitationService/Validate,
     * while validate posts to ValidateService/Validate.
     */
    @Headers("Signed-Request: true")
    @POST("/pivi/godfather.InvitationService/Validate")
    public fun validateInvitation(
        @Header("X-App-Version") appVersionHeader: Int,
        @Body body: RequestBody,
        @QueryMap urlParams: MasterParams): Call<ByteArray>

    @Headers("Signed-Request: true")
    @POST("/pivi/godfather.InvitationService/ValidateQRToken")
    public fun validateInvitationQrToken(
        @Header("X-App-Version") appVersionHeader: Int,
        @Body body: RequestBody,
        @QueryMap urlParams: MasterParams): Call<ByteArray>

    @Headers("Signed-Request: true")
    @POST("/pivi/godfather.InvitationService/ValidateUniversalToken")
    public fun validateUniversalToken(
        @Header("X-App-Version") appVersionHeader: Int,
        @Body body: RequestBody,
        @QueryMap urlParams: MasterParams): Call<ByteArray>

    /*
     * The calls the Flow requester sends with the pivi header set (app version and session)
     * instead of the version header and query parameters.
     */

    @Headers("Signed-Request: true")
    @POST("/pivi/godfather.InvitationService/Create")
    public fun createInvitation(@HeaderMap headers: Map<String, String?>, @Body body: RequestBody): Call<ByteArray>

    /**
     * GetUniversalLink exists only in this header-map form, so no version-header variant can be
     * called.
     */
    @Headers("Signed-Request: true")
    @POST("/pivi/godfather.InvitationService/GetUniversalLink")
    public fun getUniversalLink(@HeaderMap headers: Map<String, String?>, @Body body: RequestBody): Call<ByteArray>

    /**
     * This has the same path as the userInfo above; here the header map takes the place of both
     * X-App-Version and the query map.
     */
    @Headers("Signed-Request: true")
    @POST("/pivi/godfather.GroupService/UserInfo")
    public fun userInfo(@HeaderMap headers: Map<String, String?>, @Body body: RequestBody): Call<ByteArray>
}
