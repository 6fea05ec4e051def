/*
 * Takes an encoded segment payload, decodes it and hands the bytes to the request waiting on that
 * segment id, then emits two timestamps. The encoding name is matched against the converter types,
 * and the decoded bytes go into an Okio buffer. A copy of that buffer is stored in the facade's
 * storage under the segment id, and the original is sent on the holder's response channel.
 * SegmentPayloadRequestHandler takes that stored entry back out, and both handlers lock the
 * storage object before touching its data map.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.JsonValue
import com.dorsaren.core.webview.SegmentDataConverter
import com.dorsaren.core.webview.SegmentsRequestsFacade
import com.dorsaren.core.internal.ResponseInternal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okio.Buffer

internal class SegmentPayloadHandler(
	private val segmentsRequestsFacade: SegmentsRequestsFacade,
	private val segmentDataConverter: SegmentDataConverter,
	moshi: Moshi,
) : Handler {

	private val adapter = moshi.adapter(SegmentPayloadParams::class.java)

	override fun invoke(jsonValue: JsonValue): Flow<JsonRepresented> = flow {
		// A JSON literal null gives a null result, which is reported as invalid params; missing or
		// null fields throw inside the adapter instead.
		val params = adapter.fromJson(jsonValue.jsonString) ?: throw InvalidParamsException(jsonValue)

		// The match ignores case, so "base64" and "BASE64" pick the same type, and the first
		// matching enum constant wins.
		val type = SegmentDataConverter.Type.values().firstOrNull {
			it.encoding.equals(params.encoding, ignoreCase = true)
		} ?: throw InvalidParamsException("Unknown encoding type: ${params.encoding}")

		// Both timestamps are wall-clock milliseconds, taken before and after conversion, so
		// ttdecode minus ttreceive is the decode time.
		val ttreceive = System.currentTimeMillis()

		val buffer = segmentDataConverter.getConverter(type).convert(params.payload)

		val ttdecode = System.currentTimeMillis()

		val segmentId = params.segmentId
		// The holder is looked up only after decoding, so an unknown id fails after the conversion
		// work is done; the exception ends the flow without emitting.
		val segmentHolder = segmentsRequestsFacade.getHolderBySegmentId(segmentId) ?: run {
			throw IllegalArgumentException("No such segment request with segmentId: $segmentId")
		}

		val source = Buffer().apply { writeAll(buffer) }

		// Keep a copy in storage so the payload can be requested again later
		source.copy().apply {
			val storage = segmentsRequestsFacade.storage
			synchronized(storage) {
				storage.data[segmentId] = this
			}
		}

		// trySend returns at once without suspending, and its result is not inspected. The Long
		// buffer size is narrowed to Int for the response length.
		segmentHolder.responseChannel.trySend(
			ResponseInternal(
				segmentHolder.requestInternal.uri,
				source.inputStream(),
				source.size.toInt(),
				emptyMap(),
			)
		)

		emit(
			SegmentPayloadResult(
				ttreceive = ttreceive,
				ttdecode = ttdecode
			)
		)
	}

	/**
	 * All three fields are required non-null strings.
	 */
	@JsonClass(generateAdapter = true)
	data class SegmentPayloadParams(
		val segmentId: String,
		val payload: String,
		val encoding: String
	)

	@JsonClass(generateAdapter = true)
	data class SegmentPayloadResult(
		val ttreceive: Long,
		val ttdecode: Long
	) : JsonRepresented {
		/**
		 * An adapter is looked up from the given Moshi on every call.
		 */
		override fun toJson(moshi: Moshi): String {
			return moshi.adapter(SegmentPayloadResult::class.java).toJson(this)
		}
	}
}
