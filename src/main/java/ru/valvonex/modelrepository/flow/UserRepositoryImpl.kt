/*
 * Fetches user segments as coroutine flows through FlowRequester. Each method builds a
 * getUserSegment call and sends it with getWithFlowNoCache. It applies
 * throwApiExceptionIfServerError and then hands the flow to FlowUtils.filterAndMapNotNull to get
 * Segment values.
 */
package ru.valvonex.modelrepository.flow

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.retrofit.params.MasterParams
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.Segment

class UserRepositoryImpl
@Inject constructor(@JvmField val mVersionProvider: VersionInfoProvider.Runner)
    : UserRepository {
    override fun getSegment(segmentId: Int): Flow<Segment> {
        // The segment id itself fills MasterParams here, and the segment name sent is fixed, so
        // segmentId does not choose which segment is named.
        val userSegment = FlowRequester.GENERAL_API.getUserSegment(
            MasterParams(segmentId),
            *arrayOf("restart_tech_churn")
        )
        return FlowUtils.filterAndMapNotNull<Segment>().invoke(
            FlowRequester.getWithFlowNoCache(
                MapiRetrofitRequest(userSegment, null, Segment::class.java),
                true
            ).throwApiExceptionIfServerError()
        )
    }

    // flatMapConcat waits for each version's request flow to finish before starting the next, so
    // segments arrive in the order the versions were emitted.
    override fun getMultipleSegment(vararg segmentNames: String): Flow<Segment> =
        mVersionProvider.fromVersionFlow().flatMapConcat { versionData ->
            val call = FlowRequester.GENERAL_API.getUserSegment(MasterParams(versionData.first), *segmentNames)
            FlowUtils.filterAndMapNotNull(
                FlowRequester.getWithFlowNoCache(MapiRetrofitRequest(call, null, Segment::class.java), true)
                    .throwApiExceptionIfServerError()
            )
        }
}
