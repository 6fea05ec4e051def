/*
 * Declares five POST endpoints of the papirus pages service: page, tabs, infinity, collection page
 * and basic page. Each one sends a prebuilt request body, the X-App-Version header, DefaultParams
 * as query parameters and a fixed Signed-Request header, and returns the raw response bytes as a
 * Retrofit Call. Only getPage also carries country place id, user id and master user id headers.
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
interface PapirusPiviApi {

    /**
     * Callers pass countryPlaceId, xUid and xMasterUid by position in this order, so swapping the
     * two Long ids would compile without error and send them under the wrong headers.
     */
    @Headers("Signed-Request: true")
    @POST("pivi/papirus.PagesService/GetPage")
    fun getPage(
        @Header("X-App-Version") appVersion: Int,
        @Body requestBody: RequestBody,
        @QueryMap defaultParams: DefaultParams,
        @Header("X-COUNTRY-PLACE-ID") countryPlaceId: Int,
        @Header("X-UID") xUid: Long,
        @Header("X-MASTER-UID") xMasterUid: Long,
    ): Call<ByteArray>

    /**
     * Unlike getPage, this sends no user or country headers, so the request carries only the body,
     * the app version and the default params.
     */
    @Headers("Signed-Request: true")
    @POST("pivi/papirus.PagesService/GetTabs")
    fun getTabs(
        @Header("X-App-Version") appVersion: Int,
        @Body requestBody: RequestBody,
        @QueryMap defaultParams: DefaultParams
    ): Call<ByteArray>

    /**
     * Same header and parameter set as getTabs; only the service path differs.
     */
    @Headers("Signed-Request: true")
    @POST("pivi/papirus.PagesService/Infinity")
    fun getInfinity(
        @Header("X-App-Version") appVersion: Int,
        @Body requestBody: RequestBody,
        @QueryMap defaultParams: DefaultParams
    ): Call<ByteArray>

    /**
     * Same shape as getTabs, posted to the collection page path.
     */
    @Headers("Signed-Request: true")
    @POST("pivi/papirus.PagesService/GetCollectionPage")
    fun getCollectionPage(
        @Header("X-App-Version") appVersion: Int,
        @Body requestBody: RequestBody,
        @QueryMap defaultParams: DefaultParams
    ): Call<ByteArray>

    /**
     * Same shape as getTabs, posted to the basic page path.
     */
    @Headers("Signed-Request: true")
    @POST("pivi/papirus.PagesService/GetBasicPage")
    fun getBasicPage(
        @Header("X-App-Version") appVersion: Int,
        @Body requestBody: RequestBody,
        @QueryMap defaultParams: DefaultParams
    ): Call<ByteArray>
}
