/*
 * Each instance builds its own GeneralApi Retrofit service and makes no requests itself.
 */
package ru.valvonex.mapi.requester

import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator
import ru.valvonex.mapi.retrofit.service.GeneralApi

class LanguagesRequester {
    val mGeneralApi = RetrofitServiceGenerator.createRetrofitService(GeneralApi::class.java)
}
