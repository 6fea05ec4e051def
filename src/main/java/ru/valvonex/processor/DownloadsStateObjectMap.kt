/*
 * Converts DownloadsState between a Parcel stream and JSON fields, and also clones, compares and
 * hashes it field by field. All seven fields are strings, floats or booleans, so clone assigns
 * each one directly and needs no Serializer or Copier helper. Because the stream carries no names,
 * write and read(obj, input) go through the fields in the same alphabetical order.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.DownloadsState

@StabilityInferred(parameters = 0)
class DownloadsStateObjectMap : ObjectMap<DownloadsState> {
	override fun getCurrentVersion(): Int {
		return 231716173
	}

	override fun getFieldsParameter(): String? {
		return null
	}

	/**
	 * Reads values in exactly the order write emits them. Swapping two reads of the same kind,
	 * such as two floats, would put values in the wrong fields with no error.
	 */
	override fun read(obj: Any, input: Parcel) {
		val `state`: DownloadsState = obj as DownloadsState
		`state`.downloadsSizeTitle = input.readString()
		`state`.freeSizePercent = input.readFloat()
		`state`.freeSpace = input.readString()
		`state`.hasDownloads = input.readBoolean()
		`state`.isVisible = input.readBoolean()
		`state`.iviSizePercent = input.readFloat()
		`state`.usedSizePercent = input.readFloat()
	}

	/**
	 * Returns false for an unknown key and leaves the object untouched. The three percent fields
	 * are parsed with tryParseFloat and the two flags with tryParseBoolean.
	 */
	override fun read(field: String, obj: Any, jp: JsonParser, readToJsonElement: JsonNode?): Boolean {
		val `state`: DownloadsState = obj as DownloadsState
		when (field) {
			"downloadsSizeTitle" -> `state`.downloadsSizeTitle = jp.valueAsString
			"freeSizePercent" -> `state`.freeSizePercent = JacksonJsoner.tryParseFloat(jp)
			"freeSpace" -> `state`.freeSpace = jp.valueAsString
			"hasDownloads" -> `state`.hasDownloads = JacksonJsoner.tryParseBoolean(jp)
			"isVisible" -> `state`.isVisible = JacksonJsoner.tryParseBoolean(jp)
			"iviSizePercent" -> `state`.iviSizePercent = JacksonJsoner.tryParseFloat(jp)
			"usedSizePercent" -> `state`.usedSizePercent = JacksonJsoner.tryParseFloat(jp)
			else -> return false
		}
		return true
	}

	override fun write(obj: Any, out: Parcel) {
		val `state`: DownloadsState = obj as DownloadsState
		out.writeString(`state`.downloadsSizeTitle)
		out.writeFloat(`state`.freeSizePercent)
		out.writeString(`state`.freeSpace)
		out.writeBoolean(`state`.hasDownloads)
		out.writeBoolean(`state`.isVisible)
		out.writeFloat(`state`.iviSizePercent)
		out.writeFloat(`state`.usedSizePercent)
	}

	override fun clone(obj: Any): Any {
		val `state`: DownloadsState = obj as DownloadsState
		val result: DownloadsState = DownloadsState()
		result.downloadsSizeTitle = `state`.downloadsSizeTitle
		result.freeSizePercent = `state`.freeSizePercent
		result.freeSpace = `state`.freeSpace
		result.hasDownloads = `state`.hasDownloads
		result.isVisible = `state`.isVisible
		result.iviSizePercent = `state`.iviSizePercent
		result.usedSizePercent = `state`.usedSizePercent
		return result
	}

	override fun equals(value: BaseValue, oo: Any): Boolean {
		val `state`: DownloadsState = value as DownloadsState
		val state2: DownloadsState = oo as DownloadsState
		// For statically typed Float, == follows IEEE 754, so a NaN in any percent field makes a
		// state unequal even to itself.
		return (`state`.downloadsSizeTitle == state2.downloadsSizeTitle && `state`.freeSizePercent == state2.freeSizePercent && `state`.freeSpace == state2.freeSpace && `state`.hasDownloads == state2.hasDownloads && `state`.isVisible == state2.isVisible && `state`.iviSizePercent == state2.iviSizePercent && `state`.usedSizePercent == state2.usedSizePercent)
	}

	override fun hashCode(value: BaseValue): Int {
		val `state`: DownloadsState = value as DownloadsState
		// Each float adds only its truncated integer part, so freeSizePercent values of 42.2 and
		// 42.9 both add 42. Equal floats truncate to the same Int, so equal states still hash
		// alike. Flags add 1231 for true and 1237 for false.
		return (31 * (31 * (31 * (31 * (31 * (31 * (31 + (`state`.downloadsSizeTitle?.hashCode() ?: 0)) + `state`.freeSizePercent.toInt()) + (`state`.freeSpace?.hashCode() ?: 0)) + (if (`state`.hasDownloads) 1231 else 1237)) + (if (`state`.isVisible) 1231 else 1237)) + `state`.iviSizePercent.toInt()) + `state`.usedSizePercent.toInt())
	}

	override fun create(): Any {
		return DownloadsState()
	}

	override fun createArray(size: Int): Array<out Any?> {
		// Returns an array of the given length filled with nulls. A negative size throws
		// NegativeArraySizeException.
		return arrayOfNulls<DownloadsState>(size)
	}

}
