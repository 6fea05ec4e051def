/*
 * Declares the signed rabbi POSTs for getting a session, getting a token and validating an invite
 * token, each returning raw bytes.
 */
package ru.valvonex.pivi

import androidx.annotation.Keep

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

import ru.valvonex.mapi.retrofit.BaseUrl
import ru.valvonex.mapi.retrofit.params.DefaultParams

@BaseUrl(url = "https://api.valvonex.ru/")
@Keep
interface RabbiApi {

    @POST("pivi/rabbi.Session/GetSession")
    @Headers("Signed-Request: true")
    fun getSession(@Body body: RequestBody, @QueryMap defaultParams: DefaultParams): Call<ByteArray>

    /**
     * The session goes out as the X-Session header, so unlike the other two calls this one needs
     * an existing session.
     */
    @POST("pivi/rabbi.Token/GetToken")
    @Headers("Signed-Request: true")
    fun getToken(@Header("X-Session") session: String, @Body body: RequestBody, @QueryMap defaultParams: DefaultParams): Call<ByteArray>

    @POST("pivi/rabbi.MiscService/ValidateInviteToken")
    @Headers("Signed-Request: true")
    fun validateInviteToken(@Body body: RequestBody, @QueryMap defaultParams: DefaultParams): Call<ByteArray>
}
