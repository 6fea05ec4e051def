/*
 * Converts a PageElement to and from a binary Parcel and JSON fields, and copies, compares and
 * hashes it, covering its three fields element_type, text and text_type. Parcel reading and
 * writing walk the fields in the same fixed order, so a parcel from write can be read back only by
 * the parcel read. JSON reading is field by field: the caller passes one name at a time.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.subscription.ElementType
import ru.valvonex.models.billing.subscription.PageElement
import ru.valvonex.models.billing.subscription.TextType

/** @see PageElement */
class PageElementObjectMap : ObjectMap<PageElement> {
	/**
	 * Reads in exactly the order write stores the fields: element_type, text, text_type.
	 * Reordering either side alone shifts every later value.
	 */
	override fun read(obj: Any, parcel: Parcel) {
		val element = obj as PageElement
		element.element_type = Serializer.readEnum(parcel, ElementType::class.java)
		element.text = parcel.readString()
		element.text_type = Serializer.readEnum(parcel, TextType::class.java)
	}

	/**
	 * Returns true only for the three names handled here; any other name returns false and leaves
	 * the element untouched.
	 */
	override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
		val element = obj as PageElement
		when (fieldName) {
			"element_type" -> element.element_type = JacksonJsoner.readEnum(ElementType::class.java, parser.valueAsString)
			"text" -> element.text = parser.valueAsString
			"text_type" -> element.text_type = JacksonJsoner.readEnum(TextType::class.java, parser.valueAsString)
			else -> return false
		}
		return true
	}

	/**
	 * All three fields are enums or a string, so they are assigned as they are rather than copied.
	 */
	override fun clone(obj: Any): Any {
		val element = obj as PageElement
		val result = PageElement()
		result.element_type = element.element_type
		result.text = element.text
		result.text_type = element.text_type
		return result
	}

	override fun create() = PageElement()

	override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PageElement>(size)

	/**
	 * Compares the same three fields that hashCode folds in, so equal elements hash alike.
	 */
	override fun equals(value: BaseValue, obj: Any): Boolean {
		val element = value as PageElement
		val other = obj as PageElement
		return element.element_type == other.element_type && element.text == other.text && element.text_type == other.text_type
	}

	override fun getCurrentVersion(): Int = 51579903

	override fun getFieldsParameter(): String? = "element_type,text,text_type"

	/**
	 * Starts at 1 and folds in each field with the multiplier 31. A null enum counts as 0 and a
	 * null text hashes like "", so with all three null the result is 31*(31*31+0)+0 = 29791.
	 */
	override fun hashCode(value: BaseValue): Int {
		val element = value as PageElement
		var hash = 1
		hash = 31 * hash + (element.element_type?.hashCode() ?: 0)
		hash = 31 * hash + (element.text ?: "").hashCode()
		hash = 31 * hash + (element.text_type?.hashCode() ?: 0)
		return hash
	}

	/**
	 * Must keep the order used by the parcel read above.
	 */
	override fun write(obj: Any, parcel: Parcel) {
		val element = obj as PageElement
		Serializer.writeEnum(parcel, element.element_type)
		parcel.writeString(element.text)
		Serializer.writeEnum(parcel, element.text_type)
	}
}
