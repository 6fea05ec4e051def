/*
 * Sends the user's gender, the device timezone and language, and a fixed platform string through
 * the user API as a simple POST built from version data. The result comes back as an uncached flow
 * of RequestResult<Boolean>.
 */
package ru.valvonex.modelrepository.flow

import java.util.Locale

import kotlinx.coroutines.flow.Flow

import ru.valvonex.mapi.request.MapiRetrofitSimplePostRequest
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.requester.RequesterUserFlow
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.models.version.VersionData
import ru.valvonex.utils.DateUtils

internal fun LoginRepositoryImpl.saveGender(
    gender: Int,
    data: VersionData
): Flow<RequestResult<Boolean>> {
    // DefaultParams are built from data.first, while timezone and language are read again on every
    // call.
    val request = data.first.let {
        val timezone = DateUtils.getTimezone()
        val language = Locale.getDefault().language

        // Gender, timezone, language and the platform string are passed by position to
        // saveUserInfo and wrapped in a simple POST request.
        MapiRetrofitSimplePostRequest(
            RequesterUserFlow.USER_API.saveUserInfo(
                timezone,
                language,
                // a negative gender is not sent
                if (gender >= 0) gender else null,
                null,
                null,
                "Android",
                DefaultParams(it)
            )
        )
    }

    return FlowRequester.getWithFlowNoCache(request, true)
}
