/*
 * Declares one Retrofit GET call whose body comes back as raw bytes for the caller to decode.
 */
package ru.valvonex.mapi.retrofit.service

import androidx.annotation.Keep
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap
import ru.valvonex.mapi.retrofit.BaseUrl
import ru.valvonex.mapi.retrofit.params.DefaultParams

/**
 * The meta genres offered on subscription onboarding.
 */
@Keep
@JvmSuppressWildcards
@BaseUrl(url = "https://api.videoservice.example/mobileapi/")
interface MetaGenresApi {

    /**
     * The default parameters map is spread into the query string.
     */
    @GET("metagenres/v5/")
    fun getMetaGenres(@QueryMap params: DefaultParams): Call<ByteArray>
}
