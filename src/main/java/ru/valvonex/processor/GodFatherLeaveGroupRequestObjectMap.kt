/*
 * Converts a GodFatherLeaveGroupRequest, which carries only uid, to and from a Parcel stream and
 * JSON, and also copies, compares and hashes it. write and read(parcel) form a pair: each handles
 * uid as one long, so any new field has to be added at the same position in both or later reads
 * will shift. equals and hashCode look at the same single field, so equal requests always hash
 * alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.GodFatherLeaveGroupRequest

class GodFatherLeaveGroupRequestObjectMap : ObjectMap<GodFatherLeaveGroupRequest> {

	override fun read(`object`: Any, parcel: Parcel) {
		val obj = `object` as GodFatherLeaveGroupRequest

		obj.uid = parcel.readLong()
	}

	override fun read(key: String, `object`: Any, parser: JsonParser, context: JsonNode): Boolean {
		val obj = `object` as GodFatherLeaveGroupRequest

		// Only the key "uid" is consumed and reported with true; any other key returns false and
		// leaves the object untouched, so the caller decides what to do with it.
		when (key) {
			"uid" -> obj.uid = JacksonJsoner.tryParseLong(parser)

			else -> return false
		}
		return true
	}

	override fun clone(`object`: Any): Any {
		val origObj = `object` as GodFatherLeaveGroupRequest
		val obj = GodFatherLeaveGroupRequest()

		obj.uid = Copier.cloneObject(Long::class.javaObjectType, origObj.uid)

		return obj
	}

	/**
	 * The array's runtime element type stays GodFatherLeaveGroupRequest; the cast only satisfies
	 * the interface, so storing another type in it still fails with ArrayStoreException.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<GodFatherLeaveGroupRequest>(size) as Array<Any?>

	override fun create(): Any = GodFatherLeaveGroupRequest()

	override fun equals(`object`: BaseValue, that: Any): Boolean {
		val obj = `object` as GodFatherLeaveGroupRequest
		val other = that as GodFatherLeaveGroupRequest

		return Objects.equals(obj.uid, other.uid)
	}

	override fun getCurrentVersion(): Int = -1707093143

	override fun getFieldsParameter(): String? = null

	override fun hashCode(`object`: BaseValue): Int {
		val obj = `object` as GodFatherLeaveGroupRequest
		var result = 1

		// With uid = 5 the result is 1 * 31 + 5 = 36, because a Long holding a small non-negative
		// value hashes to that value.
		result = result * 31 + Objects.hashCode(obj.uid)

		return result
	}

	override fun write(`object`: Any, parcel: Parcel) {
		val obj = `object` as GodFatherLeaveGroupRequest

		parcel.writeLong(obj.uid)
	}
}
