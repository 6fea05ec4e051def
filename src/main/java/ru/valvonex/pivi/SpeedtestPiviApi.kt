/*
 * Declares the signed POST that fetches the speed-test config. It sends the zone id as the
 * country_place_id query parameter beside the DefaultParams map and returns raw bytes.
 */
package ru.valvonex.pivi

import androidx.annotation.Keep

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.valvonex.mapi.retrofit.BaseUrl
import ru.valvonex.mapi.retrofit.params.DefaultParams

/**
 * Unlike the other pivi interfaces, its path starts with a slash, so Retrofit resolves it from the
 * host root.
 */
@BaseUrl(url = "https://api.valvonex.ru/")
@Keep
interface SpeedtestPiviApi {

    /**
     * запрос конфига спидтеста
     * [countryPlaceId] - идентификатор зоны
     * [defaultParams]  параметры по умолчанию
     * [body]  запрос c сигнатурой
     */
    @POST("/pivi/vhs.ConfigService/GetSpeedTestConfig")
    @Headers("Signed-Request: true")
    fun getConfig(@Query("country_place_id") countryPlaceId: Int, @QueryMap defaultParams: DefaultParams, @Body body: RequestBody): Call<ByteArray>

}
