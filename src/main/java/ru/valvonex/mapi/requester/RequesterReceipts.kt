/*
 * Exposes one shared receipts API service, created when the object is first used.
 */
package ru.valvonex.mapi.requester

import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator
import ru.valvonex.mapi.retrofit.service.ReceiptsApi

object RequesterReceipts {

    @JvmField
    val RECEIPTS_API: ReceiptsApi = RetrofitServiceGenerator.createRetrofitService(ReceiptsApi::class.java) as ReceiptsApi
}
