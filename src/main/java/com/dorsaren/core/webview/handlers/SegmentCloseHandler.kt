/*
 * Closes a segment by parsing its segmentId and dropping its stored data, then its pending
 * request. The flow emits nothing, so both removals run only when the flow is collected.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.JsonValue
import com.dorsaren.core.webview.SegmentsRequestsFacade
import com.dorsaren.core.webview.SegmentsStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SegmentCloseHandler(
    private val storage: SegmentsStorage,
    private val segmentsRequestsFacade: SegmentsRequestsFacade,
    moshi: Moshi
) : Handler {

    @JsonClass(generateAdapter = true)
    data class SegmentCloseParams(val segmentId: String)

    private val adapter = moshi.adapter(SegmentCloseParams::class.java)

    override fun invoke(value: JsonValue): Flow<JsonRepresented> = flow {
        /**
         * A null parse result becomes InvalidParamsException; errors Moshi raises on malformed
         * JSON propagate as they are.
         */
        val params = adapter.fromJson(value.jsonString) ?: throw InvalidParamsException(value)
        val segmentId = params.segmentId
        /**
         * Only the storage change runs under the storage lock; the request removal that follows
         * runs outside it.
         */
        synchronized(storage) { storage.data.remove(segmentId) }
        segmentsRequestsFacade.removeRequest(segmentId)
    }
}
