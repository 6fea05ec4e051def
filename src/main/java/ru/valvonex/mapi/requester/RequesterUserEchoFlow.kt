/*
 * Keeps one shared echo API service, created by the Retrofit generator on first access.
 */
package ru.valvonex.mapi.requester

import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator
import ru.valvonex.mapi.retrofit.service.UserEchoApi

internal object RequesterUserEchoFlow {
    @JvmField
    val mUserEchoApi = RetrofitServiceGenerator.createRetrofitService(UserEchoApi::class.java) as UserEchoApi
}
