/*
 * Converts SuperVpkDataResult, which has four string fields, between Parcel and JSON form and
 * gives it hashing, equality and copying by value. Parcel write and read handle icon, name, text
 * and title in one fixed order, and that order must stay the same on both sides.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.SuperVpkDataResult

class SuperVpkDataResultObjectMap : ObjectMap<SuperVpkDataResult> {
	override fun getCurrentVersion(): Int = 1473595660

	override fun getFieldsParameter(): String = "icon,name,text,title"

	/**
	 * Starts at 1 and applies result = 31 * result + hash for each field. With all four fields
	 * null the result is 31^4 = 923521.
	 */
	override fun hashCode(value: BaseValue): Int {
	    value as SuperVpkDataResult
		var result = 1

		result = 31 * result + Objects.hashCode(value.icon)
		result = 31 * result + Objects.hashCode(value.name)
		result = 31 * result + Objects.hashCode(value.text)
		result = 31 * result + Objects.hashCode(value.title)

		return result
	}

	override fun create(): SuperVpkDataResult = SuperVpkDataResult()

	/**
	 * Every field is a direct reference assignment, so the new instance shares the same string
	 * objects as o.
	 */
	override fun clone(o: Any): SuperVpkDataResult {
	    o as SuperVpkDataResult
		val destination = SuperVpkDataResult()

		destination.icon = o.icon
		destination.name = o.name
		destination.text = o.text
		destination.title = o.title

		return destination
	}

	override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<SuperVpkDataResult>(size)
	}

	/**
	 * o must be a non-null SuperVpkDataResult or the cast throws. Objects.equals makes a null
	 * field equal only to null.
	 */
	override fun equals(value: BaseValue, o: Any?): Boolean {
	    value as SuperVpkDataResult
		return with(value) {
			Objects.equals(icon, (o as SuperVpkDataResult).icon) &&
				Objects.equals(name, o.name) &&
				Objects.equals(text, o.text) &&
				Objects.equals(title, o.title)
		}
	}

	override fun write(obj: Any, dest: Parcel) {
	    obj as SuperVpkDataResult
		dest.writeString(obj.icon)
		dest.writeString(obj.name)
		dest.writeString(obj.text)
		dest.writeString(obj.title)
	}

	override fun read(dest: Any, source: Parcel) {
	    dest as SuperVpkDataResult
		dest.icon = source.readString()
		dest.name = source.readString()
		dest.text = source.readString()
		dest.title = source.readString()
	}

	/**
	 * Each JSON key matches one property and is read with parser.valueAsString. Any other key
	 * returns false and leaves obj unchanged.
	 */
	override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
	    obj as SuperVpkDataResult
		when (fieldName) {
			"icon" -> {
				obj.icon = parser.valueAsString
				return true
			}

			"name" -> {
				obj.name = parser.valueAsString
				return true
			}

			"text" -> {
				obj.text = parser.valueAsString
				return true
			}

			"title" -> {
				obj.title = parser.valueAsString
				return true
			}

			else -> return false
		}
	}
}
