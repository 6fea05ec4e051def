/*
 * Holds one MetaGenresApi Retrofit service, built when the object initializes and exposed to Java
 * as a static field.
 */
package ru.valvonex.mapi.requester

import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator
import ru.valvonex.mapi.retrofit.service.MetaGenresApi

object RequesterMetaGenres {
    @JvmField
    val mMetaGenresApi: MetaGenresApi =
        RetrofitServiceGenerator.createRetrofitService(MetaGenresApi::class.java) as MetaGenresApi
}
