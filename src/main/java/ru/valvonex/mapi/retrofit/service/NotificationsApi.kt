package ru.valvonex.mapi.retrofit.service

import androidx.annotation.Keep
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ru.valvonex.mapi.retrofit.BaseUrl
import ru.valvonex.mapi.retrofit.params.DefaultParams

/**
 * Pull notifications (NotificationsRetrofitComponent gives the base address): the unread count,
 * the list, marking them read, and reading a super VPK rule.
 */
@Keep
@JvmSuppressWildcards
@BaseUrl(url = "https://api.videoservice.example/pull/")
interface NotificationsApi {

    @GET("notifications/count/v5/")
    fun getNotificationsCount(
        @Query("notification_send_type_id") notificationSendTypeId: Int,
        @QueryMap params: DefaultParams,
    ): Call<ByteArray>

    @GET("notifications/v5/")
    fun getPullNotifications(
        @Query("notification_send_type_id") notificationType: Int,
        @Query("unread_only") unreadOnly: Boolean?,
        @QueryMap params: DefaultParams,
    ): Call<ByteArray>

    @FormUrlEncoded
    @POST("notifications/read/v5/")
    fun readNotifications(
        @Field("notification_send_type_id") notificationSendTypeId: Int,
        @Field("ids") ids: Array<String>?,
        @FieldMap params: DefaultParams,
    ): Call<ByteArray>

    @POST("supervpk/read/v5/")
    fun readSuperVpk(@Body body: RequestBody, @QueryMap params: DefaultParams): Call<ByteArray>

    /** The super VPK overlay of a scenario for the user and device the body describes. */
    @POST("supervpk/{scenario}/v5/")
    fun getSuperVpk(
        @Path("scenario") scenario: String,
        @Body body: RequestBody,
        @QueryMap params: DefaultParams,
        @QueryMap extendParams: Map<String, String>,
    ): Call<ByteArray>
}
