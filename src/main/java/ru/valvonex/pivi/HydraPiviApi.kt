/*
 * Declares the Retrofit endpoint that posts seen items to the hydra public service and returns raw
 * bytes for the caller to decode. The app version, user id, master user id and country place id
 * travel as headers, and DefaultParams goes as query parameters.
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

@BaseUrl(url = "https://api.video.example/")
interface HydraPiviApi {

    /**
     * Signed-Request: true is a fixed header added to every call of this method.
     */
    @Headers("Signed-Request: true")
    @POST("pivi/hydra.PublicService/SaveSeenItems")
    fun saveSeenItems(
        @Header("X-App-Version") appVersion: Int,
        @Body requestBody: RequestBody,
        @QueryMap defaultParams: DefaultParams,
        @Header("X-COUNTRY-PLACE-ID") countryPlaceId: Int,
        @Header("X-UID") xUid: Long,
        @Header("X-MASTER-UID") xMasterUid: Long,
    ): Call<ByteArray>
}
