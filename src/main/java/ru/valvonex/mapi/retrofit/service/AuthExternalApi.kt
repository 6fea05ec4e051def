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
 * Sign-in through an external (operator) account: the methods offered for an e-mail, the external
 * token and its details, its confirmation by code and its check. Every call returns the raw
 * response body; parsing is left to the caller.
 */
@Keep
@BaseUrl(url = "https://api.valvonex.ru/mobileapi/")
interface AuthExternalApi {

    @FormUrlEncoded
    @POST("user/external/methods/v5/")
    fun getAuthMethods(@Field("email") email: String?, @FieldMap params: CustomParams): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/external/token/v5/")
    fun getExternalToken(@Field("email") email: String?, @Field("method") method: String?, @FieldMap params: CustomParams): Call<ByteArray>

    @GET("user/external/token/details/v5/")
    fun getAuthMethodDetails(
        @Query("token1") token1: String?,
        @Query("token2") token2: String?,
        @Query("email") email: String?,
        @QueryMap params: CustomParams
    ): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/external/token/confirm/v5/")
    fun confirmExternalToken(
        @Field("token1") token1: String?,
        @Field("code") code: String?,
        @Field("method") method: String?,
        @FieldMap params: CustomParams
    ): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/external/token/check/v5/")
    fun checkExternalToken(
        @Field("token1") token1: String?,
        @Field("token2") token2: String?,
        @Field("email") email: String?,
        @FieldMap params: CustomParams
    ): Call<ByteArray>
}
