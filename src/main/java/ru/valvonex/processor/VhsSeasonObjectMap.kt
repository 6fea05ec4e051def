/*
 * Lets the mapping framework handle VhsSeason objects. It creates them, copies and compares them,
 * hashes them, fills them from JSON keys and moves them through a Parcel. The fields
 * episode_count, number, season_id and title are handled in the same set in every copying,
 * comparing, hashing and serializing method. Write and the Parcel read must keep the same field
 * order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.vhs.VhsSeason
import java.util.Objects

class VhsSeasonObjectMap : ObjectMap<VhsSeason> {

	override fun create(): VhsSeason = VhsSeason()

	override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<VhsSeason>(count)

	override fun getCurrentVersion(): Int = -1252089604

	override fun getFieldsParameter(): String? = null

	override fun clone(`object`: Any?): VhsSeason {
	    `object` as VhsSeason?
		val copy = VhsSeason()
		copy.episode_count = `object`!!.episode_count
		copy.number = `object`.number
		copy.season_id = `object`.season_id
		copy.title = `object`.title
		return copy
	}

	override fun equals(first: BaseValue?, second: Any?): Boolean {
	    first as VhsSeason?
	    second as VhsSeason?
		return first!!.episode_count == second!!.episode_count && first.number == second.number
				&& first.season_id == second.season_id && first.title == second.title
	}

	override fun hashCode(value: BaseValue?): Int {
	    value as VhsSeason?
		val result = (((value!!.episode_count + 31) * 31 + value.number) * 31 + value.season_id) * 31
		return Objects.hashCode(value.title) + result
	}

	/**
	 * Returns false for any key other than the four handled here, so the caller knows the key was
	 * not consumed.
	 */
	override fun read(name: String, entry: Any?, parser: JsonParser?, tree: JsonNode?): Boolean {
	    entry as VhsSeason?
		when (name) {
			"episode_count" -> {
				entry!!.episode_count = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"number" -> {
				entry!!.number = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"title" -> {
				entry!!.title = parser!!.valueAsString
				return true
			}

			"season_id" -> {
				entry!!.season_id = JacksonJsoner.tryParseInteger(parser)
				return true
			}
		}
		return false
	}

	override fun write(`object`: Any?, parcel: Parcel?) {
	    `object` as VhsSeason?
		parcel!!.writeInt(`object`!!.episode_count)
		parcel.writeInt(`object`.number)
		parcel.writeInt(`object`.season_id)
		parcel.writeString(`object`.title)
	}

	/**
	 * Mirrors write: three ints, then a string. The two methods must change together.
	 */
	override fun read(`object`: Any?, parcel: Parcel?) {
	    `object` as VhsSeason?
		`object`!!.episode_count = parcel!!.readInt()
		`object`.number = parcel.readInt()
		`object`.season_id = parcel.readInt()
		`object`.title = parcel.readString()
	}
}
