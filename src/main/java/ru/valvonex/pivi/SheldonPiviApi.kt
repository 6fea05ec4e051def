/*
 * Declares the Retrofit endpoints of the Sheldon services for favourites, watch history,
 * notifications and purchases. Every endpoint is a POST that takes a header map and a prebuilt
 * RequestBody and returns the raw response bytes. Building the body and decoding the bytes both
 * happen outside this interface.
 */
package ru.valvonex.pivi

import androidx.annotation.Keep
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import ru.valvonex.mapi.retrofit.BaseUrl

@BaseUrl(url = "https://api.videoservice.example/")
@Keep
interface SheldonPiviApi {
    /**
     * Each path names a service and a method, with the service and method names as they stand, all
     * under the pivi prefix.
     */
    @POST("/pivi/sheldon.FavouritesService/Get")
    fun getFavourites(@HeaderMap headers: Map<String, String?>, @Body body: RequestBody): Call<ByteArray>

    @POST("/pivi/sheldon.WatchHistoryService/GetUnfinished")
    fun getUnfinished(@HeaderMap headers: Map<String, String?>, @Body body: RequestBody): Call<ByteArray>

    @POST("/pivi/sheldon.WatchHistoryService/Delete")
    fun delete(@HeaderMap headers: Map<String, String?>, @Body body: RequestBody): Call<ByteArray>

    @POST("/pivi/sheldon.FavouritesService/Check")
    fun checkFavourites(@HeaderMap headers: Map<String, String?>, @Body body: RequestBody): Call<ByteArray>

    @POST("/pivi/sheldon.FavouritesService/Add")
    fun addFavourites(@HeaderMap headers: Map<String, String?>, @Body body: RequestBody): Call<ByteArray>

    @POST("/pivi/sheldon.FavouritesService/Delete")
    fun deleteFavourites(@HeaderMap headers: Map<String, String?>, @Body body: RequestBody): Call<ByteArray>

    @POST("/pivi/sheldon.NotificationsService/Check")
    fun checkNotifications(@HeaderMap headers: Map<String, String?>, @Body body: RequestBody): Call<ByteArray>

    @POST("/pivi/sheldon.NotificationsService/Add")
    fun addNotifications(@HeaderMap headers: Map<String, String?>, @Body body: RequestBody): Call<ByteArray>

    @POST("/pivi/sheldon.NotificationsService/Delete")
    fun deleteNotifications(@HeaderMap headers: Map<String, String?>, @Body body: RequestBody): Call<ByteArray>

    @POST("/pivi/sheldon.PurchaseService/Get")
    fun getPurchases(@HeaderMap headers: Map<String, String?>, @Body body: RequestBody): Call<ByteArray>
}
