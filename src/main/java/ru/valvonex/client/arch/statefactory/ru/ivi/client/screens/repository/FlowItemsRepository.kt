/*
 * Sends flow requests to one of three endpoints and emits their results as a Flow. For each
 * version emitted by the version runner, it fetches the country, unwraps that request result, and
 * then calls the content, moment-info or general flow endpoint. Because flatMapMerge is used at
 * both levels, a new version or country starts another request without cancelling the earlier one.
 * Results of the general call can have their highlight items removed in place before they are
 * emitted.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.valvonex.auth.UserController
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.FlowRepository
import ru.valvonex.mapi.FlowUtils.betterErrorStackTrace
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapping.Jsoner
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.CountryRepository
import ru.valvonex.models.CountryResult
import ru.valvonex.models.kotlinmodels.flow.request.FlowQueryItem
import ru.valvonex.models.kotlinmodels.flow.request.FlowQueueItem
import ru.valvonex.models.kotlinmodels.flow.request.FlowViewItem
import ru.valvonex.models.kotlinmodels.flow.request.MomentInfoRequest
import ru.valvonex.models.kotlinmodels.flow.request.Request
import ru.valvonex.models.kotlinmodels.flow.request.RequestForContent
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.kotlinmodels.flow.response.FlowData
import ru.valvonex.models.kotlinmodels.flow.response.Response
import ru.valvonex.models.version.VersionData
import ru.valvonex.pivi.FlowPiviRequester
import ru.valvonex.pivi.utils.PiviUtils
import javax.inject.Inject

@BasePresenterScope
class FlowItemsRepository @Inject constructor(
    private val mVersionRunner: VersionInfoProvider.Runner,
    private val mUserController: UserController,
    private val mCountryRepository: CountryRepository,
    private val mFlowPiviRequester: FlowPiviRequester
) : FlowRepository<Response, FlowItemsRepository.Parameters> {

    /**
     * Which fields are read depends on the flags. isForContent reads only uid, contentId and
     * isCompilation, and isMomentInfo reads only the queries' mark ids and uid. As a data class
     * holding arrays, its equals compares those arrays by reference.
     */
    data class Parameters(
        val queries: Array<FlowQueryItem> = emptyArray(),
        val viewed: Array<FlowViewItem> = emptyArray(),
        val queued: Array<FlowQueueItem> = emptyArray(),
        val uid: String,
        val isForContent: Boolean = false,
        val contentId: Long? = null,
        val isCompilation: Boolean? = null,
        val isMomentInfo: Boolean = false,
        /** Leave the highlight items (flow type FLOW_HIGHLIGHT) out of the flow answer. */
        val shouldFilterHighlight: Boolean = false
    )

    override fun request(parameters: Parameters) = mVersionRunner.fromVersionFlow().flatMapMerge { data: VersionData ->
        (mCountryRepository.getCountry() as Observable<RequestResult<CountryResult>>).compose(RxUtils.unwrapRequestResult())
            .compose(RxUtils.betterErrorStackTrace()).asFlow().flatMapMerge { countryResult: CountryResult ->
            val player_uid = parameters.uid
            // The API version is the first component of the emitted VersionData.
            val api_version = data.first
            val currentUserId = mUserController.currentUserId
            val masterProfileId = mUserController.masterProfileId
            val country_place_id = countryResult.country_place_id

            // isForContent is checked before isMomentInfo, so when both are true the content call
            // wins and the queries are ignored.
            if (parameters.isForContent) {
                mFlowPiviRequester.getFlowForContent(api_version,
                        RequestForContent().apply {
                            this.player_uid = player_uid
                            this.uid = currentUserId
                            // contentId and isCompilation may be null and are passed on unchanged.
                            this.content_or_compilation_id = parameters.contentId
                            this.is_compilation = parameters.isCompilation
                        },
                        country_place_id, currentUserId, masterProfileId).betterErrorStackTrace()

            } else {
                val request = parameters.queries
                val requestBody: RequestBody
                if (parameters.isMomentInfo) {
                    val markIds: IntArray =
                        request.map {
                            // A query without a mark_id becomes -1, so the array keeps one entry
                            // per query in the same order. For example, marks 5, null and 7 give
                            // [5, -1, 7].
                            it.mark_id ?: -1
                        }.toIntArray()
                    requestBody = Jsoner.toString(MomentInfoRequest().apply {
                        this.markIds = markIds
                        this.uid = currentUserId
                        this.playerUid = player_uid
                    }).toRequestBody(PiviUtils.mediaType)
                } else {
                    requestBody = Jsoner.toString(Request().apply {
                        // The spread copies each parameter array into a new array with the
                        // nullable element type used by the Request fields.
                        queue = arrayOf<FlowQueueItem?>(*parameters.queued)
                        viewed = arrayOf<FlowViewItem?>(*parameters.viewed)
                        query = arrayOf<FlowQueryItem?>(*parameters.queries)
                        // Here uid is the player uid. The moment-info and content requests instead
                        // send the current user id as uid and the player uid separately.
                        uid = player_uid
                    }).toRequestBody(PiviUtils.mediaType)
                }
                // shouldFilterHighlight applies only to the general flow call, so moment-info
                // results are never filtered.
                if (parameters.isMomentInfo)
                    mFlowPiviRequester.getMomentInfo(api_version, requestBody, country_place_id, currentUserId, masterProfileId).betterErrorStackTrace()
                else
                    mFlowPiviRequester.getFlow(api_version, requestBody, country_place_id, currentUserId, masterProfileId).betterErrorStackTrace()
                        .map { result -> if (parameters.shouldFilterHighlight) result.withoutHighlights() else result }
            }
        }
    }

    /** Drops the highlight items from the answer's result, keeping the order of the others. */
    private fun RequestResult<Response>.withoutHighlights(): RequestResult<Response> {
        get()?.let { response ->
            response.result = response.result
                ?.filter { it.flow_data?.flow_type != FlowData.FlowType.FLOW_HIGHLIGHT }
                ?.toTypedArray()
        }
        // Returns the same RequestResult after mutating its response. For example, a result of [A,
        // highlight, B] becomes [A, B]. Nothing changes if get() or result is null. Items with
        // null flow_data are kept, because a null flow type never equals FLOW_HIGHLIGHT.
        return this
    }
}
