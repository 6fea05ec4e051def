/*
 * Declares the Retrofit POST endpoint for shields with tones. It sends caller-supplied headers and
 * a prebuilt body, and returns raw response bytes.
 */
package ru.valvonex.pivi

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

import ru.valvonex.mapi.retrofit.BaseUrl

@BaseUrl("https://api.video.example/")
interface BeerkaPiviApi {

    @POST("pivi/beerka.ShieldService/GetWithTones")
    fun getWithTones(@HeaderMap headers: Map<String, String?>, @Body body: RequestBody): Call<ByteArray>


}
