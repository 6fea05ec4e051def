/*
 * Declares the Retrofit endpoints of the flow service under the annotated base URL. All three take
 * an already-built request body, default query params, and the same app-version, country, uid and
 * master-uid headers, and return the raw response bytes for the caller to decode.
 */
package ru.valvonex.pivi

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

import ru.valvonex.mapi.retrofit.BaseUrl
import ru.valvonex.mapi.retrofit.params.DefaultParams

@BaseUrl(url = "https://api.streaming.example/")
interface FlowPiviApi {

    /**
     * Carries a constant Signed-Request header, as do the two endpoints below; only the method
     * name after FlowService differs between them.
     */
    @Headers("Signed-Request: true")
    @POST("pivi/flow.FlowService/Get")
    fun getFlow(
        @Header("X-App-Version") appVersion: Int,
        @Body protoBody: RequestBody,
        @QueryMap defaultParams: DefaultParams,
        @Header("X-COUNTRY-PLACE-ID") countryPlaceId: Int,
        @Header("X-UID") uid: Long,
        @Header("X-MASTER-UID") masterUid: Long
    ): Call<ByteArray>


    @Headers("Signed-Request: true")
    @POST("pivi/flow.FlowService/GetForContent")
    fun getFlowForContent(
        @Header("X-App-Version") appVersion: Int,
        @Body protoBody: RequestBody,
        @QueryMap defaultParams: DefaultParams,
        @Header("X-COUNTRY-PLACE-ID") countryPlaceId: Int,
        @Header("X-UID") uid: Long,
        @Header("X-MASTER-UID") masterUid: Long
    ): Call<ByteArray>


    @Headers("Signed-Request: true")
    @POST("pivi/flow.FlowService/GetMomentInfo")
    fun getMomentInfo(
        @Header("X-App-Version") appVersion: Int,
        @Body protoBody: RequestBody,
        @QueryMap defaultParams: DefaultParams,
        @Header("X-COUNTRY-PLACE-ID") countryPlaceId: Int,
        @Header("X-UID") uid: Long,
        @Header("X-MASTER-UID") masterUid: Long
    ): Call<ByteArray>
}
