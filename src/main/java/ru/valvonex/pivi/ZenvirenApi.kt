/*
 * Declares two Retrofit POSTs to the zenviren service, one creating a task and one getting a key,
 * each sending the app version and session as headers.
 */
package ru.valvonex.pivi

import androidx.annotation.Keep

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

import ru.valvonex.mapi.retrofit.BaseUrl
import ru.valvonex.mapi.retrofit.params.DefaultParams

@BaseUrl(url = "https://api.valvonex.ru/")
@Keep
    interface ZenvirenApi {

    /**
     * Unlike the other pivi calls, these carry no Signed-Request header. createTask accepts a null
     * session, while getKey does not.
     */
    @POST("pivi/zenviren_service.Task/CreateTask")
    fun createTask(@Header("X-App-Version") appVersion: Int, @Header("X-Session") session: String?, @Body body: RequestBody, @QueryMap defaultParams: DefaultParams): Call<ByteArray>

    @POST("pivi/zenviren_service.Auth/GetKey")
    fun getKey(@Header("X-App-Version") appVersion: Int, @Header("X-Session") session: String, @Body body: RequestBody, @QueryMap defaultParams: DefaultParams): Call<ByteArray>
}
