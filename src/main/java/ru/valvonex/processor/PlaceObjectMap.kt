/*
 * Moves a Place's integer id and string name between a Parcel, keyed JSON fields and fresh copies,
 * and gives value equality and hashing over those same two fields. write puts id then name into
 * the Parcel and read takes them back in that order, so the two methods must change together.
 * create and createArray supply a blank Place and a null-filled array.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.broadcast.Place

public class PlaceObjectMap: ObjectMap<Place> {

	public override fun getCurrentVersion(): Int {
		return 983003944
	}

	public override fun getFieldsParameter(): String? {
		return "id,name"
	}

	public override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<Place>(size) as Array<Place>
	}

	public override fun create(): Place {
		return Place()
	}

	public override fun read(obj: Any, p: Parcel) {
	    obj as Place
		val value = obj
		value.id = p.readInt()
		value.name = p.readString()
	}

	/**
	 * Returns true only for "id" and "name"; any other key leaves the object unchanged and yields
	 * false.
	 */
	public override fun read(fieldName: String,
							obj: Any,
							pp: JsonParser,
							node: JsonNode): Boolean {
	    obj as Place
		val value = obj
		val parser = pp
		var parsed = false

		when (fieldName) {
			"id" -> {
				value.id = JacksonJsoner.tryParseInteger(parser)
				parsed = true
			}

			"name" -> {
				value.name = parser.valueAsString
				parsed = true
			}
		}

		return parsed
	}

	public override fun clone(original: Any): Place {
	    original as Place
		val clone = Place()
		clone.id = original.id
		clone.name = original.name
		return clone
	}

	public override fun write(obj: Any, p: Parcel) {
	    obj as Place
		val value = obj
		p.writeInt(value.id)
		p.writeString(value.name)
	}

	/**
	 * Uses a 31-multiplier fold: with id 2 and name "a", result goes from 1 to 31+2=33, then to
	 * 31*33+97=1120.
	 */
	public override fun hashCode(value: BaseValue): Int {
	    value as Place
		var result = 1
		result = 31 * result + value.id.hashCode()
		result = 31 * result + value.name.hashCode()

		return result
	}

	public override fun equals(value1: BaseValue, value2: Any): Boolean {
	    value1 as Place
	    value2 as Place
		if (value1.id != value2.id) return false
		if (value1.name != value2.name)	return false

		return true
	}
}
