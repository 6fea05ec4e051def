package ru.valvonex.mapi.requester

import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator
import ru.valvonex.mapi.retrofit.service.ContentCardApi

object RequesterContentCardFlow {
    /**
     * The service is created once, on first access to this object.
     */
    @JvmField
    val mContentCardApi = RetrofitServiceGenerator
        .createRetrofitService(ContentCardApi::class.java)
}
