/*
 * Exposes one GeneralApi Retrofit service, built once and visible to Java as a static field.
 */
package ru.valvonex.mapi.requester

import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator
import ru.valvonex.mapi.retrofit.service.GeneralApi

object RequesterFavouritesFlow {
    @JvmField
    val generalApi =
        RetrofitServiceGenerator.createRetrofitService(GeneralApi::class.java)
}
