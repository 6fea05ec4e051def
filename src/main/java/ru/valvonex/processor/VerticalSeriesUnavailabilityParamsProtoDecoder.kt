/*
 * Encodes and decodes VerticalSeriesUnavailabilityParams as a protobuf message with Wire. Tag 1 is
 * title, 2 is subtitle, 3 is dateIntervalMin and 4 is dateIntervalMax, all encoded as strings.
 * Encoding writes the tags from 4 down to 1, and decoding accepts them in any order.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesUnavailabilityParams

/**
 * VerticalSeriesUnavailabilityParamsProtoDecoder
 * ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesUnavailabilityParams
 */
object VerticalSeriesUnavailabilityParamsProtoDecoder : ProtoDecoder<VerticalSeriesUnavailabilityParams> {

	/**
	 * Bridges the generic interface to the typed overload by casting. A non-null value of another
	 * type throws ClassCastException.
	 */
	override fun encode(writer: ProtoWriter, value: BaseValue?) = encode(writer, value as VerticalSeriesUnavailabilityParams?)

	@JvmStatic
	fun encode(writer: ProtoWriter, value: VerticalSeriesUnavailabilityParams?) = value?.let {  
			ProtoAdapter.STRING.encodeWithTag(writer, 4, it.dateIntervalMax)
			ProtoAdapter.STRING.encodeWithTag(writer, 3, it.dateIntervalMin)
			ProtoAdapter.STRING.encodeWithTag(writer, 2, it.subtitle)
			ProtoAdapter.STRING.encodeWithTag(writer, 1, it.title)
		}


	override fun decode(reader: ProtoReader): Any = VerticalSeriesUnavailabilityParams().also {
		val token = reader.beginMessage()
		while (true) {
			// Loops until nextTag returns -1 at the end of the message. Unrecognised tags are read
			// past through readUnknownField, and the unknown fields collected at the end are
			// discarded.
			when(val tag = reader.nextTag()) {
				4 -> it.dateIntervalMax = ProtoAdapter.STRING.decode(reader)
				3 -> it.dateIntervalMin = ProtoAdapter.STRING.decode(reader)
				2 -> it.subtitle = ProtoAdapter.STRING.decode(reader)
				1 -> it.title = ProtoAdapter.STRING.decode(reader)
			-1 -> { reader.endMessageAndGetUnknownFields(token); return it }
		else -> reader.readUnknownField(tag)
		}
	}
	}
}
