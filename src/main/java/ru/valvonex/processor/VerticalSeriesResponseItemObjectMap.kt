/*
 * Maps a VerticalSeriesResponseItem and its six fields to and from a Parcel and JSON, and gives it
 * deep cloning, equality and hashing. The parcel reader and writer walk the fields in one fixed
 * sequence: content_info, content_meta, homer, unavailability_params, video, then video_type.
 * Because of that the two methods must change together. JSON reading handles one named property
 * per call, and each nested object is delegated to Serializer, JacksonJsoner or Copier by its
 * class.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.response.FlowContentInfo
import ru.valvonex.models.kotlinmodels.flow.response.FlowContentMeta
import ru.valvonex.models.kotlinmodels.flow.response.FlowVideo
import ru.valvonex.models.kotlinmodels.homer.GetButtonsV1Response
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesResponseItem
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesUnavailabilityParams
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesVideoType

class VerticalSeriesResponseItemObjectMap : ObjectMap<VerticalSeriesResponseItem> {
	override fun create() = VerticalSeriesResponseItem()

	/**
	 * Every slot in the returned array starts as null.
	 */
	override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<VerticalSeriesResponseItem>(size)

	/**
	 * Reads the fields in exactly the order write emits them; swapping two lines would hand one
	 * field's bytes to another field's reader. The enum goes through readEnum, not read.
	 */
	override fun read(`object`: Any?, parcel: Parcel) {
		`object` as VerticalSeriesResponseItem
		`object`.content_info = Serializer.read(parcel, FlowContentInfo::class.java) as FlowContentInfo?
		`object`.content_meta = Serializer.read(parcel, FlowContentMeta::class.java) as FlowContentMeta?
		`object`.homer = Serializer.read(parcel, GetButtonsV1Response::class.java) as GetButtonsV1Response?
		`object`.unavailability_params = Serializer.read(parcel, VerticalSeriesUnavailabilityParams::class.java)
				as VerticalSeriesUnavailabilityParams?
		`object`.video = Serializer.read(parcel, FlowVideo::class.java) as FlowVideo?
		`object`.video_type = Serializer.readEnum(parcel, VerticalSeriesVideoType::class.java) as VerticalSeriesVideoType?
	}

	/**
	 * Returns true when the name is one of this type's six properties and the value was stored.
	 * Any other name returns false and leaves the object unchanged. video_type is looked up from
	 * the current token's text rather than read as a nested object.
	 */
	override fun read(name: String, `object`: Any?, jp: JsonParser, node: JsonNode): Boolean {
		`object` as VerticalSeriesResponseItem
		when (name) {
			"unavailability_params" -> `object`.unavailability_params = JacksonJsoner.readObject(jp, node, VerticalSeriesUnavailabilityParams::class.java) as VerticalSeriesUnavailabilityParams?
			"video_type" -> `object`.video_type = JacksonJsoner.readEnum(VerticalSeriesVideoType::class.java, jp.valueAsString) as VerticalSeriesVideoType?
			"homer" -> `object`.homer = JacksonJsoner.readObject(jp, node, GetButtonsV1Response::class.java) as GetButtonsV1Response?
			"video" -> `object`.video = JacksonJsoner.readObject(jp, node, FlowVideo::class.java) as FlowVideo?
			"content_info" -> `object`.content_info = JacksonJsoner.readObject(jp, node, FlowContentInfo::class.java) as FlowContentInfo?
			"content_meta" -> `object`.content_meta = JacksonJsoner.readObject(jp, node, FlowContentMeta::class.java) as FlowContentMeta?
			else -> return false
		}
		return true
	}

	override fun write(`object`: Any?, parcel: Parcel) {
		`object` as VerticalSeriesResponseItem
		Serializer.write(parcel, `object`.content_info, FlowContentInfo::class.java)
		Serializer.write(parcel, `object`.content_meta, FlowContentMeta::class.java)
		Serializer.write(parcel, `object`.homer, GetButtonsV1Response::class.java)
		Serializer.write(parcel, `object`.unavailability_params, VerticalSeriesUnavailabilityParams::class.java)
		Serializer.write(parcel, `object`.video, FlowVideo::class.java)
		Serializer.writeEnum(parcel, `object`.video_type)
	}

	/**
	 * Nested objects are copied through Copier, while video_type is shared as is because enum
	 * constants are single instances.
	 */
	override fun clone(`object`: Any?): VerticalSeriesResponseItem {
		`object` as VerticalSeriesResponseItem
		val clone = create()
		clone.content_info = Copier.cloneObject(FlowContentInfo::class.java, `object`.content_info) as FlowContentInfo?
		clone.content_meta = Copier.cloneObject(FlowContentMeta::class.java, `object`.content_meta) as FlowContentMeta?
		clone.homer = Copier.cloneObject(GetButtonsV1Response::class.java, `object`.homer) as GetButtonsV1Response?
		clone.unavailability_params = Copier.cloneObject(VerticalSeriesUnavailabilityParams::class.java, `object`.unavailability_params) as VerticalSeriesUnavailabilityParams?
		clone.video = Copier.cloneObject(FlowVideo::class.java, `object`.video) as FlowVideo?
		clone.video_type = `object`.video_type
		return clone
	}

	/**
	 * Both arguments are cast without a check, so a null or a different type throws instead of
	 * returning false. Nested fields are compared with their own equals.
	 */
	override fun equals(value: BaseValue?, o: Any?): Boolean {
		value as VerticalSeriesResponseItem
		o as VerticalSeriesResponseItem
		if (value.content_info != o.content_info) return false
		if (value.content_meta != o.content_meta) return false
		if (value.homer != o.homer) return false
		if (value.unavailability_params != o.unavailability_params) return false
		if (value.video != o.video) return false
		if (value.video_type != o.video_type) return false
		return true
	}

	override fun getCurrentVersion() = -419172168

	override fun getFieldsParameter() = null

	/**
	 * Uses the same six fields as equals, so equal items hash equally. Each step multiplies by 31
	 * and adds the field's hash, or 0 for null; with every field null the result is 31^6 =
	 * 887503681.
	 */
	override fun hashCode(value: BaseValue?): Int {
		value as VerticalSeriesResponseItem
		var result = 1

		result = 31 * result + if (value.content_info != null) value.content_info.hashCode() else 0

		result = 31 * result + if (value.content_meta != null) value.content_meta.hashCode() else 0

		result = 31 * result + if (value.homer != null) value.homer.hashCode() else 0

		result = 31 * result + if (value.unavailability_params != null) value.unavailability_params.hashCode() else 0

		result = 31 * result + if (value.video != null) value.video.hashCode() else 0

		result = 31 * result + if (value.video_type != null) value.video_type.hashCode() else 0
		return result
	}
}
