/*
 * Declares the Retrofit POST endpoint returning the providers' error mapping as raw bytes; @Keep
 * marks the interface to be kept by code shrinking, since Retrofit reaches it through reflection.
 */
package ru.valvonex.pivi

import androidx.annotation.Keep
import kotlin.jvm.JvmSuppressWildcards
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import ru.valvonex.mapi.retrofit.BaseUrl

@BaseUrl(url = "https://api.streaming.example/")
@Keep
@JvmSuppressWildcards
interface PycrementPiviApi {

    @POST("pivi/pycrement.ProviderPublicService/GetProvidersErrorsMapping")
    fun getProvidersErrorsMapping(
        @HeaderMap headers: Map<String, String?>,
        @Body body: RequestBody
    ): Call<ByteArray>
}
