/*
 * Serializes SuperVpkField, which has eight string fields and one boolean, to and from Parcel and
 * JSON. It also gives the type hashing, equality and copying field by field. The Parcel methods
 * write and read the nine fields in one fixed order, with required as the only boolean, fifth in
 * the stream. The JSON reader maps snake_case keys onto the matching properties, one key per call.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.SuperVpkField

class SuperVpkFieldObjectMap : ObjectMap<SuperVpkField> {
	override fun getCurrentVersion(): Int = -992920933

	override fun getFieldsParameter(): String = "input_style,input_type,text_area_size,text_area_style,undeletable_text,validation_required"

	/**
	 * Folds all nine fields, required included, as 31 * result + hash from a seed of 1. Every
	 * property that equals compares also feeds the hash, and null fields add 0.
	 */
	override fun hashCode(value: BaseValue): Int {
	    value as SuperVpkField
		var result = 1

		result = 31 * result + Objects.hashCode(value.inputStyle)
		result = 31 * result + Objects.hashCode(value.inputType)
		result = 31 * result + Objects.hashCode(value.name)
		result = 31 * result + Objects.hashCode(value.placeholder)
		result = 31 * result + Objects.hashCode(value.required)
		result = 31 * result + Objects.hashCode(value.textAreaSize)
		result = 31 * result + Objects.hashCode(value.textAreaStyle)
		result = 31 * result + Objects.hashCode(value.undeletableText)
		result = 31 * result + Objects.hashCode(value.validationRequired)

		return result
	}

	override fun create(): SuperVpkField = SuperVpkField()

	/**
	 * Every field is assigned directly. There are no arrays here, so no field needs a separate
	 * copy.
	 */
	override fun clone(o: Any): SuperVpkField {
	    o as SuperVpkField
		val destination = SuperVpkField()

		destination.inputStyle = o.inputStyle
		destination.inputType = o.inputType
		destination.name = o.name
		destination.placeholder = o.placeholder
		destination.required = o.required
		destination.textAreaSize = o.textAreaSize
		destination.textAreaStyle = o.textAreaStyle
		destination.undeletableText = o.undeletableText
		destination.validationRequired = o.validationRequired

		return destination
	}

	override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<SuperVpkField>(size)
	}

	/**
	 * o must be a non-null SuperVpkField or the cast throws. required is compared with ==, and the
	 * other fields use Objects.equals, which treats two nulls as equal.
	 */
	override fun equals(value: BaseValue, o: Any?): Boolean {
	    value as SuperVpkField
		return with(value) {
			Objects.equals(inputStyle, (o as SuperVpkField).inputStyle) &&
				Objects.equals(inputType, o.inputType) &&
				Objects.equals(name, o.name) &&
				Objects.equals(placeholder, o.placeholder) &&
				required == o.required &&
				Objects.equals(textAreaSize, o.textAreaSize) &&
				Objects.equals(textAreaStyle, o.textAreaStyle) &&
				Objects.equals(undeletableText, o.undeletableText) &&
				Objects.equals(validationRequired, o.validationRequired)
		}
	}

	/**
	 * These nine values form the stream layout: four strings, a boolean, then four more strings.
	 * read(dest, source) must consume them identically, or every later value lands in the wrong
	 * property.
	 */
	override fun write(obj: Any, dest: Parcel) {
	    obj as SuperVpkField
		dest.writeString(obj.inputStyle)
		dest.writeString(obj.inputType)
		dest.writeString(obj.name)
		dest.writeString(obj.placeholder)
		dest.writeBoolean(obj.required)
		dest.writeString(obj.textAreaSize)
		dest.writeString(obj.textAreaStyle)
		dest.writeString(obj.undeletableText)
		dest.writeString(obj.validationRequired)
	}

	override fun read(dest: Any, source: Parcel) {
	    dest as SuperVpkField
		dest.inputStyle = source.readString()
		dest.inputType = source.readString()
		dest.name = source.readString()
		dest.placeholder = source.readString()
		// readBoolean sits at the fifth position, matching writeBoolean in write.
		dest.required = source.readBoolean()
		dest.textAreaSize = source.readString()
		dest.textAreaStyle = source.readString()
		dest.undeletableText = source.readString()
		dest.validationRequired = source.readString()
	}

	/**
	 * Only required goes through JacksonJsoner.tryParseBoolean; every other key stores
	 * parser.valueAsString. Any unlisted name returns false without touching obj.
	 */
	override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
	    obj as SuperVpkField
		when (fieldName) {
			"input_style" -> {
				obj.inputStyle = parser.valueAsString
				return true
			}

			"input_type" -> {
				obj.inputType = parser.valueAsString
				return true
			}

			"name" -> {
				obj.name = parser.valueAsString
				return true
			}

			"placeholder" -> {
				obj.placeholder = parser.valueAsString
				return true
			}

			"required" -> {
				obj.required = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"text_area_size" -> {
				obj.textAreaSize = parser.valueAsString
				return true
			}

			"text_area_style" -> {
				obj.textAreaStyle = parser.valueAsString
				return true
			}

			"undeletable_text" -> {
				obj.undeletableText = parser.valueAsString
				return true
			}

			"validation_required" -> {
				obj.validationRequired = parser.valueAsString
				return true
			}

			else -> return false
		}
	}
}
