package ru.valvonex.mapi.retrofit.service

import androidx.annotation.Keep
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ru.valvonex.mapi.retrofit.BaseUrl
import ru.valvonex.mapi.retrofit.params.PartnerParams

/**
 * The support FAQ service (UserEchoRetrofitComponent gives the base address): the topics of one
 * FAQ category, read with the token from the version info.
 */
@Keep
@JvmSuppressWildcards
@BaseUrl(url = "https://feedback.example/api/v2/")
interface UserEchoApi {

    @GET("categories/{categoryId}/topics")
    fun getFaq(
        @Path("categoryId") categoryId: Int,
        @Query("limit") limit: Int,
        @Query("fields") fields: String?,
        @Query("access_token") token: String?,
        @QueryMap params: PartnerParams,
    ): Call<ByteArray>
}
