/*
 * Holds one shared notifications API service built by the Retrofit service generator, plus a JSON
 * media type with UTF-8 charset for request bodies.
 */
package ru.valvonex.mapi.requester

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator
import ru.valvonex.mapi.retrofit.service.NotificationsApi

internal object RequesterNotificationsFlow {
    @JvmField
    val mNotificationsApi = RetrofitServiceGenerator.createRetrofitService(NotificationsApi::class.java) as NotificationsApi

    @JvmField
    val mediaType: MediaType = "application/json; charset=utf-8".toMediaType()
}
