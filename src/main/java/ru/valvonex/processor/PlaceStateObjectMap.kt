/*
 * Carries a PlaceState's visibility flag and name through a Parcel, through keyed JSON fields and
 * into new copies, and compares and hashes states on those two fields. The Parcel format is a
 * Boolean followed by a String, and read must consume them in the order write emits them.
 * getFieldsParameter returns null here, unlike maps that list their JSON keys.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.PlaceState

public class PlaceStateObjectMap: ObjectMap<PlaceState> {

	public override fun getCurrentVersion(): Int {
		return 1787471695
	}

	public override fun getFieldsParameter(): String? {
		return null
	}

	public override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<PlaceState>(size) as Array<PlaceState>
	}

	public override fun create(): PlaceState {
		return PlaceState()
	}

	public override fun read(obj: Any, p: Parcel) {
	    obj as PlaceState
		val value = obj
		value.isVisible = p.readBoolean()
		value.name = p.readString()
	}

	/**
	 * Only "isVisible" and "name" are recognised: the flag is parsed with
	 * JacksonJsoner.tryParseBoolean, while the name is taken as the token's string value.
	 */
	public override fun read(fieldName: String,
							obj: Any,
							pp: JsonParser,
							node: JsonNode): Boolean {
	    obj as PlaceState
		val value = obj
		val parser = pp
		var parsed = false

		when (fieldName) {
			"isVisible" -> {
				value.isVisible = JacksonJsoner.tryParseBoolean(parser)
				parsed = true
			}

			"name" -> {
				value.name = parser.valueAsString
				parsed = true
			}
		}

		return parsed
	}

	public override fun clone(original: Any): PlaceState {
	    original as PlaceState
		val clone = PlaceState()
		clone.isVisible = original.isVisible
		clone.name = original.name
		return clone
	}

	public override fun write(obj: Any, p: Parcel) {
	    obj as PlaceState
		val value = obj
		p.writeBoolean(value.isVisible)
		p.writeString(value.name)
	}

	/**
	 * isVisible contributes Boolean.hashCode, which is 1231 for true and 1237 for false, so a
	 * visible state reaches 31+1231=1262 before the name is folded in.
	 */
	public override fun hashCode(value: BaseValue): Int {
	    value as PlaceState
		var result = 1
		result = 31 * result + value.isVisible.hashCode()
		result = 31 * result + value.name.hashCode()

		return result
	}

	public override fun equals(value1: BaseValue, value2: Any): Boolean {
	    value1 as PlaceState
	    value2 as PlaceState
		if (value1.isVisible != value2.isVisible) return false
		if (value1.name != value2.name)	return false

		return true
	}
}
