/*
 * Declares the Retrofit calls that confirm ownership of a contact and that change a contact. Each
 * call posts a body the caller has already encoded, sends the app version as the X-App-Version
 * header, adds a MasterParams query map, and returns raw bytes for the caller to decode.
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
import ru.valvonex.mapi.retrofit.params.MasterParams

@Keep
@BaseUrl(url = "https://api.streaming.example/")
interface ChangeAuthDataApi {

    /**
     * Only the two ownership-confirmation calls send the Signed-Request: true header. The
     * contact-change calls below send no such header.
     */
    @POST("pivi/rabbi.OwnershipConfirmation/BeginConfirmation")
    @Headers("Signed-Request: true")
    fun beginConfirmation(@Header("X-App-Version") versionApp: Int,
                          @Body body: RequestBody,
                          @QueryMap params: MasterParams): Call<ByteArray>


    @POST("pivi/rabbi.OwnershipConfirmation/Confirm")
    @Headers("Signed-Request: true")
    fun confirmation(@Header("X-App-Version") versionApp: Int,
                          @Body body: RequestBody,
                          @QueryMap params: MasterParams): Call<ByteArray>

    @POST("pivi/rabbi.ContactChange/BeginConfirmation")
    fun beginChange(@Header("X-App-Version") versionApp: Int,
                           @Body body: RequestBody,
                           @QueryMap params: MasterParams): Call<ByteArray>

    @POST("pivi/rabbi.ContactChange/Confirm")
    fun changeConfirmation(@Header("X-App-Version") versionApp: Int,
                        @Body body: RequestBody,
                        @QueryMap params: MasterParams): Call<ByteArray>

}
