/*
 * Fetches FAQ data for a category from the UserEcho API. It sends a limit, the fields mapped by
 * FaqInfo and a token read from the version info, and returns the answer through the cached Rx
 * path.
 */
package ru.valvonex.mapi

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator
import ru.valvonex.mapi.retrofit.params.PartnerParams
import ru.valvonex.mapi.retrofit.service.UserEchoApi
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.faq.FaqInfo
import ru.valvonex.tools.cache.ICacheManager

/**
 * Запросы для FAQ
 */
object RequesterUserEcho {
    private val mUserEchoApi = RetrofitServiceGenerator.createRetrofitService(UserEchoApi::class.java)

    @JvmStatic
    fun getFaqInfoRx(categoryId: Int, versionInfo: VersionInfo, cache: ICacheManager, limit: Int): Observable<RequestResult<FaqInfo>> {
        // Uses partner params instead of app-version defaults. The userecho_token comes from the
        // server-provided version parameters, so versionInfo must already be loaded.
        val call = mUserEchoApi.getFaq(categoryId, limit, JacksonJsoner.getFieldsParameter(FaqInfo::class.java), versionInfo.parameters.userecho_token, PartnerParams())
        return IviHttpRequester.getWithRx(MapiRetrofitRequest(call, cache, FaqInfo::class.java))
    }
}
