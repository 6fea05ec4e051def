/*
 * Returns a segment payload that SegmentPayloadHandler stored earlier, re-encoded as BASE64 text.
 * The stored snapshot is removed while holding the storage lock, so each stored entry can be
 * served only once. A second request for the same id throws. A conversion failure is logged and
 * then reported as an error, and on success one result holding the text and encoding name is
 * emitted.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.JsonValue
import com.dorsaren.core.webview.SegmentDataConverter
import com.dorsaren.core.webview.SegmentsStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SegmentPayloadRequestHandler(
	private val storage: SegmentsStorage,
	private val segmentDataConverter: SegmentDataConverter,
	moshi: Moshi
) : Handler {

	private val adapter = moshi.adapter(SegmentPayloadRequestParams::class.java)

	override fun invoke(jsonValue: JsonValue): Flow<JsonRepresented> = flow {
		val params = adapter.fromJson(jsonValue.jsonString) ?: throw InvalidParamsException(jsonValue)
		val segmentId = params.segmentId

		// Removing inside the lock makes the lookup and deletion one step; an absent id throws
		// IllegalStateException.
		val snapshot = synchronized(storage) { storage.data.remove(segmentId) } ?: run {
			throw IllegalStateException("No data in storage with segmentId=$segmentId")
		}

		// The output is always BASE64, whatever encoding the payload arrived in.
		val type = SegmentDataConverter.Type.BASE64
		val result = try {
			segmentDataConverter.getConverter(type).convert(snapshot)
		} catch (e: Exception) {
			val name = Log.getName(Throwable())
			val threadName = Thread.currentThread().name
			android.util.Log.e("TLPRT_ANDRD", "$name:$threadName error convert with $type ${e.detailedMessage()}")
			null
		} ?: error("Can`t convert data with supported encodings")

		emit(SegmentPayloadResult(payload = result, encoding = type.encoding))
	}

	@JsonClass(generateAdapter = true)
	data class SegmentPayloadRequestParams(
		val segmentId: String
	)

	@JsonClass(generateAdapter = true)
	data class SegmentPayloadResult(
		val payload: String,
		val encoding: String,
	) : JsonRepresented {

		override fun toJson(moshi: Moshi): String {
			return moshi.adapter(SegmentPayloadResult::class.java).toJson(this)
		}

		/**
		 * Only the payload length is printed, so logging a result does not dump the full payload
		 * text.
		 */
		override fun toString(): String {
			return "SegmentPayloadResult(size=${payload.length} encoding=${encoding})"
		}
	}
}
