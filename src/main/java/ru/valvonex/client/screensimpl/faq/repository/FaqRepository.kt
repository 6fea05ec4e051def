/*
 * Loads FAQ entries for several categories and exposes them as a stream of request results. For
 * each emission of the version flow that carries a response, it sends one request per category
 * through the shared API service and cache, merges the answers as they arrive and gathers the
 * entries into a growing list. Each arrival re-emits either a success with everything gathered so
 * far or a "faq" server error while nothing has data. A missing response yields that error alone.
 */
package ru.valvonex.client.screensimpl.faq.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.runningFold
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.requester.RequesterUserEchoFlow
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.mapi.retrofit.params.PartnerParams
import ru.valvonex.mapi.retrofit.service.UserEchoApi
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.models.faq.FaqInfo
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class FaqRepository @Inject constructor(
    @JvmField val mVersionInfoProvider: VersionInfoProvider.Runner,
    @JvmField val mCache: ICacheManager
) {

    fun getFaqInfo(): Flow<RequestResult<Array<FaqInfo>>> {
        // flatMapMerge starts a new set of category requests for each version emission, and their
        // results interleave instead of cancelling earlier ones.
        return mVersionInfoProvider.fromVersionFlow().flatMapMerge { versionData ->
            val response = versionData.second
            response
                ?.run {
                    FAQ_CATEGORIES.map { category ->
                        val apiService: UserEchoApi = RequesterUserEchoFlow.mUserEchoApi
                        // The token comes from the version response's parameters, and the
                        // requested fields are derived from the FaqInfo class.
                        val faqRequest = apiService.getFaq(
                            category,
                            50,
                            JacksonJsoner.getFieldsParameter(FaqInfo::class.java),
                            this.parameters.userecho_token,
                            PartnerParams()
                        )
                        FlowRequester.getWithFlow(MapiRetrofitRequest(faqRequest, mCache, FaqInfo::class.java, false))
                    }
                        .merge()
                        // Collects every category answered so far
                        .runningFold(listOf<FaqInfo>()) { acc, v ->
                            val faq = v.get()

                            // A category with no value leaves the accumulator unchanged, so a
                            // failure does not clear entries already gathered. For example, if 96
                            // answers with two entries and 101 fails, the second emission still
                            // carries those two.
                            if (faq != null) {
                                acc + faq
                            } else {
                                acc
                            }
                        }
                        .drop(1)
                        .map { faqList ->
                            faqList.toTypedArray().let {
                                // The empty seed from runningFold is dropped above, so the flow
                                // emits ServerAnswerError only after a category has answered and
                                // until some category yields data.
                                if (it.isEmpty()) {
                                    ServerAnswerError("faq")
                                } else {
                                    SuccessResult(it)
                                }
                            }
                        }
                }
                ?: flowOf(ServerAnswerError("faq"))
        }
    }

    companion object {
        /**
         * Entries are appended in arrival order, not in the order of this array.
         */
        @JvmField
        val FAQ_CATEGORIES = intArrayOf(96, 101, 102)
    }
}
