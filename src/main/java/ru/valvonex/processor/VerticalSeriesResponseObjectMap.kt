/*
 * Maps a VerticalSeriesResponse, which holds an array of VerticalSeriesResponseItem and the
 * has_next, has_previous and reverse flags, to and from a Parcel and JSON, and gives it cloning,
 * equality and hashing. The parcel layout is has_next, has_previous, the item array, then reverse,
 * and read and write must keep that sequence. Items inside the array go through the item type's
 * own mapping by way of Serializer, JacksonJsoner and Copier.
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
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesResponse
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesResponseItem

class VerticalSeriesResponseObjectMap : ObjectMap<VerticalSeriesResponse> {
	override fun create() = VerticalSeriesResponse()

	override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<VerticalSeriesResponse>(size)

	override fun read(`object`: Any?, parcel: Parcel) {
		`object` as VerticalSeriesResponse
		`object`.has_next = parcel.readBoolean()
		`object`.has_previous = parcel.readBoolean()
		`object`.result = Serializer.readArray(parcel, VerticalSeriesResponseItem::class.java) as Array<VerticalSeriesResponseItem>?
		`object`.reverse = parcel.readBoolean()
	}

	/**
	 * The three flags are parsed with tryParseBoolean and the items with readArray. An unknown
	 * name returns false and leaves the object as it was.
	 */
	override fun read(name: String, `object`: Any?, jp: JsonParser, node: JsonNode): Boolean {
		`object` as VerticalSeriesResponse
		when (name) {
			"result" -> `object`.result = JacksonJsoner.readArray(jp, node, VerticalSeriesResponseItem::class.java) as Array<VerticalSeriesResponseItem>?
			"has_previous" -> `object`.has_previous = JacksonJsoner.tryParseBoolean(jp)
			"has_next" -> `object`.has_next = JacksonJsoner.tryParseBoolean(jp)
			"reverse" -> `object`.reverse = JacksonJsoner.tryParseBoolean(jp)
			else -> return false
		}
		return true
	}

	override fun write(`object`: Any?, parcel: Parcel) {
		`object` as VerticalSeriesResponse
		parcel.writeBoolean(`object`.has_next)
		parcel.writeBoolean(`object`.has_previous)
		Serializer.writeArray(parcel, `object`.result, VerticalSeriesResponseItem::class.java)
		parcel.writeBoolean(`object`.reverse)
	}

	/**
	 * The flags are copied as plain values, and the item array is copied element by element
	 * through Copier.cloneArray.
	 */
	override fun clone(`object`: Any?): VerticalSeriesResponse {
		`object` as VerticalSeriesResponse
		val clone = create()
		clone.has_next = `object`.has_next
		clone.has_previous = `object`.has_previous
		clone.result = Copier.cloneArray(`object`.result, VerticalSeriesResponseItem::class.java) as Array<VerticalSeriesResponseItem>?
		clone.reverse = `object`.reverse
		return clone
	}

	override fun equals(value: BaseValue?, o: Any?): Boolean {
		value as VerticalSeriesResponse
		o as VerticalSeriesResponse
		if (value.has_next != o.has_next) return false
		if (value.has_previous != o.has_previous) return false
		// contentEquals compares the arrays element by element using each item's equals, and it
		// treats two null arrays as equal.
		if (!value.result.contentEquals(o.result)) return false
		if (value.reverse != o.reverse) return false
		return true
	}

	override fun getCurrentVersion() = -312360045

	override fun getFieldsParameter() = null

	override fun hashCode(value: BaseValue?): Int {
		value as VerticalSeriesResponse
		var result = 1

		// A nullable flag adds 0 when it is null; with all four fields null the result is 31^4 =
		// 923521.
		result = 31 * result + if (value.has_next != null) value.has_next!!.hashCode() else 0

		result = 31 * result + if (value.has_previous != null) value.has_previous!!.hashCode() else 0

		// contentHashCode matches the element-wise contentEquals used in equals, so equal
		// responses hash equally.
		result = 31 * result + if (value.result != null) value.result!!.contentHashCode() else 0

		result = 31 * result + if (value.reverse != null) value.reverse!!.hashCode() else 0
		return result
	}
}
