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

/**
 * The Verimatrix sign-in: the device's token, the registration challenge and its solution, and
 * the login by token. Every call returns the raw response body; parsing is left to the caller.
 */
@Keep
@BaseUrl(url = "https://api.valvonex.ru/mobileapi/")
interface AuthVerimatrixApi {

    @FormUrlEncoded
    @POST("user/verimatrix/token/v5/")
    fun registerVerimatrixToken(@FieldMap params: CustomParams): Call<ByteArray>

    @GET("user/verimatrix/register/challenge/v5/")
    fun getChallengeVerimatrixRegister(@Query("token") token: String?, @QueryMap params: CustomParams): Call<ByteArray>

    /** The challenge's fields are sent back with the solution; xored is sent as 1 or 0. */
    @FormUrlEncoded
    @POST("user/verimatrix/register/v5/")
    fun registerVerimatrixChallenge(
        @Field("verimatrix_id") verimatrixId: String?,
        @Field("seed") seed: String?,
        @Field("size") size: Int,
        @Field("count") count: Int,
        @Field("valid_thru") validThru: Long,
        @Field("xored") xored: Int,
        @Field("sign") sign: String?,
        @Field("solution") solution: String?,
        @Field("device") device: String?,
        @FieldMap params: CustomParams
    ): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/verimatrix/login/v5/")
    fun loginVerimatrix(@Field("token") token: String?, @Field("device") device: String?, @FieldMap params: CustomParams): Call<ByteArray>
}
