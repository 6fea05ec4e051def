/*
 * Declares the Retrofit endpoints of the puller service, for pulls, read marks and unread counts.
 * Each is a signed POST. The caller supplies the body and the DefaultParams query map, and the
 * response arrives as raw bytes for the caller to decode.
 */
package ru.valvonex.pivi

import androidx.annotation.Keep

import kotlin.jvm.JvmSuppressWildcards

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

import ru.valvonex.mapi.retrofit.BaseUrl
import ru.valvonex.mapi.retrofit.params.DefaultParams

@BaseUrl(url = "https://api.valvonex.ru/")
@Keep
@JvmSuppressWildcards
 interface PullerPiviApi  {

    /**
     * Запрос пулов
     */
    @POST("pivi/puller.PullService/Pulls")
    @Headers("Signed-Request: true")
    fun pulls(@Body body: RequestBody, @QueryMap defaultParams: DefaultParams): Call<ByteArray>


    /**
     * Запрос на снятие флага непрочитанности
     */
    @POST("pivi/puller.PullService/ReadMark")
    @Headers("Signed-Request: true")
    fun readMark(@Body body: RequestBody, @QueryMap defaultParams: DefaultParams): Call<ByteArray>

    /**
     * Запрос на количество непросмотренных пулов
     */
    @POST("pivi/puller.PullService/UnreadCount")
    @Headers("Signed-Request: true")
    fun unreadCount(@Body body: RequestBody, @QueryMap defaultParams: DefaultParams): Call<ByteArray>

}
