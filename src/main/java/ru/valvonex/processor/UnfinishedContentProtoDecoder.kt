/*
 * Decodes UnfinishedContent from protobuf with Wire's ProtoReader, where tag 1 is the metrics, 2
 * the video and 3 the new-episode count. It encodes the value back with a ProtoWriter. Nested
 * messages are handled by their own decoder objects.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.response.UnfinishedContent

object UnfinishedContentProtoDecoder : ProtoDecoder<UnfinishedContent> {

	override fun decode(reader: ProtoReader): UnfinishedContent {
		val result = UnfinishedContent()
		val token = reader.beginMessage()
		var tag = reader.nextTag()
		// nextTag returns -1 at the end of the message. An unknown tag is skipped, and a known tag
		// seen twice overwrites the earlier value.
		while (tag != -1) {
			when (tag) {
				1 -> result.metrics = WatchMetricsProtoDecoder.decode(reader)
				2 -> result.video = SheldonVideoProtoDecoder.decode(reader)
				3 -> result.newEpisodesCount = ProtoAdapter.INT32.decode(reader)
				else -> reader.readUnknownField(tag)
			}
			tag = reader.nextTag()
		}
		// Closes the message opened by beginMessage; the unknown fields it returns are dropped.
		reader.endMessageAndGetUnknownFields(token)
		return result
	}

	override fun encode(writer: ProtoWriter, obj: BaseValue?) {
		val instance = obj as UnfinishedContent?
		if (instance != null) {
			val metricsInstance = instance.metrics
			if (metricsInstance != null) {
				WatchMetricsProtoDecoder.encode(writer, metricsInstance)
			}
			ProtoAdapter.INT32.encodeWithTag(writer, 3, instance.newEpisodesCount)
			val videoInstance = instance.video
			if (videoInstance != null) {
				SheldonVideoProtoDecoder.encode(writer, videoInstance)
			}
		}
	}
}
