package ru.valvonex.mapi.requester

import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator
import ru.valvonex.mapi.retrofit.service.MetaGenresApi

object RequesterMetaGenres {
    /**
     * The service is created once, on first access to this object.
     */
    private val mMetaGenresApi =
        RetrofitServiceGenerator.createRetrofitService(MetaGenresApi::class.java)
}
