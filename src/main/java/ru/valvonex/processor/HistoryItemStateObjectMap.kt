/*
 * Maps HistoryItemState to and from a Parcel and JSON, and supplies copying, equality and hashing
 * over all seven of its fields: text, two flags and an int id. Parcel read and write walk the
 * fields in the same fixed order: details, imageUrl, isEnabled, isPreloading, subtitle, title,
 * uniqueId. Both methods also fetch Serializer.VERSION_MIGRATION_MAP at the same point. The JSON
 * keys are the camelCase property names, one per field.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.HashMap
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.HistoryItemState

@StabilityInferred(parameters = 0)
class HistoryItemStateObjectMap : ObjectMap<HistoryItemState> {
	/**
	 * Reads strictly in write's order. Several neighbouring fields share a type, so a mismatch
	 * would silently shift values rather than fail.
	 */
	override fun read(_object: Any, map: Parcel) {
		val value = _object as HistoryItemState
		value.details = map.readString()
		value.imageUrl = map.readString()
		// value unused; only touches Serializer
		val migrationMap: Map<*, *> = Serializer.VERSION_MIGRATION_MAP
		value.isEnabled = map.readBoolean()
		value.isPreloading = map.readBoolean()
		value.subtitle = map.readString()
		value.title = map.readString()
		value.uniqueId = map.readInt()
	}

	/**
	 * Sets result to true on a matched key and returns it after the when. Unmatched keys,
	 * including null, return false and leave the object unchanged.
	 */
	override fun read(
		fieldName: String?,
		_object: Any,
		parser: JsonParser,
		node: JsonNode?
	): Boolean {
		var result = false
		val value = _object as HistoryItemState
		when (fieldName) {
			"details" -> {
				value.details = parser.valueAsString
				result = true
			}

			"imageUrl" -> {
				value.imageUrl = parser.valueAsString
				result = true
			}

			"isEnabled" -> {
				// The flags and the id are parsed through JacksonJsoner helpers, while the strings
				// come straight from the parser.
				value.isEnabled = JacksonJsoner.tryParseBoolean(parser)
				result = true
			}

			"isPreloading" -> {
				value.isPreloading = JacksonJsoner.tryParseBoolean(parser)
				result = true
			}

			"subtitle" -> {
				value.subtitle = parser.valueAsString
				result = true
			}

			"title" -> {
				value.title = parser.valueAsString
				result = true
			}

			"uniqueId" -> {
				value.uniqueId = JacksonJsoner.tryParseInteger(parser)
				result = true
			}
		}
		return result
	}

	/**
	 * Copies field by field into a new instance, sharing the strings by reference.
	 */
	override fun clone(_object: Any): Any {
		val o = _object as HistoryItemState
		val value = HistoryItemState().also {
			it.details = o.details
			it.imageUrl = o.imageUrl
			it.isEnabled = o.isEnabled
			it.isPreloading = o.isPreloading
			it.subtitle = o.subtitle
			it.title = o.title
			it.uniqueId = o.uniqueId
		}
		return value
	}

	override fun create(): Any = HistoryItemState()

	override fun createArray(size: Int): Array<out Any?> =
		arrayOfNulls<HistoryItemState>(size) as Array<Any?>

	override fun equals(
		_first: BaseValue,
		_second: Any,
	): Boolean {
		val first = _first as HistoryItemState
		val second = _second as HistoryItemState
		return first.details == second.details
				&& first.imageUrl == second.imageUrl
				&& first.isEnabled == second.isEnabled
				&& first.isPreloading == second.isPreloading
				&& first.subtitle == second.subtitle
				&& first.title == second.title
				&& first.uniqueId == second.uniqueId
	}

	override fun getCurrentVersion(): Int = -547180928

	override fun getFieldsParameter(): String? = null

	/**
	 * Each flag contributes 1231 when true and 1237 otherwise. With all strings null, both flags
	 * false and uniqueId 5, the steps run 31, 961, 31028, 963105, 29856255, 925543905. The last
	 * multiply then overflows Int and wraps, ending at -1372910012.
	 */
	override fun hashCode(baseValue: BaseValue): Int {
		var result = 1
		val value = baseValue as HistoryItemState
		result = 31 * result + (value.details?.hashCode() ?: 0)
		result = 31 * result + (value.imageUrl?.hashCode() ?: 0)
		result = 31 * result + (if (value.isEnabled == true) 1231 else 1237)
		result = 31 * result + (if (value.isPreloading == true) 1231 else 1237)
		result = 31 * result + (value.subtitle?.hashCode() ?: 0)
		result = 31 * result + (value.title?.hashCode() ?: 0)
		result = 31 * result + value.uniqueId

		return result
	}

	/**
	 * Must keep the same order as read above.
	 */
	override fun write(_object: Any, map: Parcel) {
		val value = _object as HistoryItemState
		map.writeString(value.details)
		map.writeString(value.imageUrl)
		// value unused; only touches Serializer
		val migrationMap: Map<*, *> = Serializer.VERSION_MIGRATION_MAP
		map.writeBoolean(value.isEnabled)
		map.writeBoolean(value.isPreloading)
		map.writeString(value.subtitle)
		map.writeString(value.title)
		map.writeInt(value.uniqueId)
	}
}
