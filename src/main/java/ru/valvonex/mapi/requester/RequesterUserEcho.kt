/*
 * Builds the FAQ request for the user-echo API and runs it through the shared Rx requester, which
 * reports the outcome as a RequestResult of FaqInfo.
 */
package ru.valvonex.mapi.requester

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator
import ru.valvonex.mapi.retrofit.params.PartnerParams
import ru.valvonex.mapi.retrofit.service.UserEchoApi
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.faq.FaqInfo
import ru.valvonex.tools.cache.ICacheManager

object RequesterUserEcho {
    /**
     * The Retrofit service is created once, when the object is first accessed, and every call
     * reuses it.
     */
    @JvmField
    val mUserEchoApi: UserEchoApi = RetrofitServiceGenerator.createRetrofitService(UserEchoApi::class.java)

    @JvmStatic
    fun getFaqInfoRx(categoryId: Int, versionInfo: VersionInfo,
                     cache: ICacheManager, limit: Int): Observable<RequestResult<FaqInfo>> {
        // The fields parameter is derived from FaqInfo's mapping, so the request asks for the
        // fields FaqInfo maps. The token comes from the userecho_token in versionInfo's
        // parameters.
        val rawApiRequest = mUserEchoApi.getFaq(categoryId, limit,
            JacksonJsoner.getFieldsParameter(FaqInfo::class.java),
            versionInfo.parameters.userecho_token, PartnerParams())
        // The given cache manager goes into the request together with FaqInfo as the result type.
        return IviHttpRequester.getWithRx(MapiRetrofitRequest(rawApiRequest, cache, FaqInfo::class.java, false))
    }

}
