/*
 * Declares two Retrofit GET calls against the address in the BaseUrl annotation; each returns the
 * raw body bytes and adds the default parameters as query entries.
 */
package ru.valvonex.mapi.retrofit.service

import androidx.annotation.Keep
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ru.valvonex.mapi.retrofit.BaseUrl
import ru.valvonex.mapi.retrofit.params.DefaultParams

/**
 * Fiscal receipts of the user's payments: a page of the list, and the status of one receipt.
 */
@Keep
@JvmSuppressWildcards
@BaseUrl(url = "https://api.videoservice.example/mobileapi/")
interface ReceiptsApi {

    /**
     * The from and to indexes select the page; a null fields is left out of the query.
     */
    @GET("billing/v1/receipts")
    fun getReceipts(
        @Query("from") from: Int,
        @Query("to") to: Int,
        @Query("fields") fields: String?,
        @QueryMap params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Either id may be null, and Retrofit then omits that parameter.
     */
    @GET("billing/v1/receipts/info")
    fun getReceiptInfo(
        @Query("receipt_id") receiptId: Long?,
        @Query("credit_id") creditId: Long?,
        @Query("fields") fields: String?,
        @QueryMap params: DefaultParams,
    ): Call<ByteArray>
}
