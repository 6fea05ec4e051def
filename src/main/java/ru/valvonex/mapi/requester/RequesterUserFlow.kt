/*
 * Holds one user API service instance built by the Retrofit generator.
 */
package ru.valvonex.mapi.requester

import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator
import ru.valvonex.mapi.retrofit.service.UserApi

internal object RequesterUserFlow {
    @JvmField
    val USER_API = RetrofitServiceGenerator.createRetrofitService(UserApi::class.java) as UserApi
}
