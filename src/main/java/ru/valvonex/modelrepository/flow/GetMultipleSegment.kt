/*
 * Requests the segment for all the given names in one spread call, keyed by the version data's
 * first component, and bridges Requester's RxJava result into a coroutine flow.
 */
package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.Segment
import ru.valvonex.models.version.VersionData

private fun getMultipleSegment(data: VersionData, segmentName: Array<String>):
        Flow<RequestResult<Segment>> {
    return Requester.getSegmentRx(
        data.first,
        *segmentName
    ).asFlow()
}
