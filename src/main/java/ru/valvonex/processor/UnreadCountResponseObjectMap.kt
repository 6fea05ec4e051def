/*
 * Maps UnreadCountResponse, whose only field is the Long unread_count, to and from a Parcel and
 * JSON. Equality, hashing and copying are all based on that one field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.puller.UnreadCountResponse

class UnreadCountResponseObjectMap : ObjectMap<UnreadCountResponse> {
	override fun write(
		obj: Any?,
		parcel: Parcel?) {
	    obj as UnreadCountResponse?
		parcel!!.writeLong(obj!!.unread_count)
	}

	override fun read(
		obj: Any?,
		parcel: Parcel?) {
	    obj as UnreadCountResponse?
		obj!!.unread_count = parcel!!.readLong()
	}

	override fun getCurrentVersion(): Int = -1707093143

	override fun equals(
		first: BaseValue?,
		second: Any?): Boolean {
	    first as UnreadCountResponse?
	    return first!!.unread_count == (second as UnreadCountResponse).unread_count
	}

	/**
	 * Truncates the Long to Int before adding it to 31. So counts 5 and 4294967301 (2^32 + 5) both
	 * hash to 36, while equals still tells them apart.
	 */
	override fun hashCode(`object`: BaseValue?): Int {
	    `object` as UnreadCountResponse?
	    return 31 + (`object`!!.unread_count.toInt())
	}

	override fun create(): UnreadCountResponse = UnreadCountResponse()

	override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<UnreadCountResponse>(size) as Array<Any?>

	override fun clone(`object`: Any?): UnreadCountResponse? {
	    `object` as UnreadCountResponse?
		val result = UnreadCountResponse()
		result.unread_count = `object`!!.unread_count
		return result
	}

	override fun getFieldsParameter(): String? = null

	/**
	 * Reads only the key unread_count, through tryParseLong. Every other name returns false and
	 * leaves the object unchanged.
	 */
	override fun read(
		field: String?,
		`object`: Any?,
		parser: JsonParser?,
		node: JsonNode?): Boolean {
	    `object` as UnreadCountResponse?
		if (field == "unread_count") {
			`object`!!.unread_count = JacksonJsoner.tryParseLong(parser)
			return true
		}
		return false
	}
}
