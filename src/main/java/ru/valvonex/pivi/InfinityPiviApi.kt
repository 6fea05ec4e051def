/*
 * Declares a Retrofit endpoint that posts a signed request body to the Infinity pages service and
 * returns the raw response bytes wrapped in a Call.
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

@BaseUrl(url = "https://api.service.example/")
interface InfinityPiviApi {
    @Headers("Signed-Request: true")
    @POST("pivi/papirus.PagesService/Infinity")
    fun getInfinity(
        @Header("X-App-Version") xApplicationVersion: Int,
        @Body request: RequestBody,
        @QueryMap defaultParams: DefaultParams,
        @Header("X-COUNTRY-PLACE-ID") xCountryPlaceId: Int,
        @Header("X-UID") xUid: Long,
        @Header("X-MASTER-UID") xMasterUid: Long,
    ): Call<ByteArray>
}
