/*
 * Converts a GodFatherQRRequest, whose only field is transfer_uid, between object form, a Parcel
 * stream and JSON, and provides copying, equality and hashing over that one field. Parcel reading
 * and writing must match each other exactly, here a single long in each direction. Because equals
 * and hashCode both use only transfer_uid, two requests with the same value are interchangeable as
 * map keys.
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
import ru.valvonex.models.kotlinmodels.godfather.GodFatherQRRequest

class GodFatherQRRequestObjectMap : ObjectMap<GodFatherQRRequest> {

	override fun read(`object`: Any, parcel: Parcel) {
		val obj = `object` as GodFatherQRRequest

		obj.transfer_uid = parcel.readLong()
	}

	override fun read(key: String, `object`: Any, parser: JsonParser, context: JsonNode): Boolean {
		val obj = `object` as GodFatherQRRequest

		// Returns true only after "transfer_uid" is assigned; unrecognised keys give false with
		// the object unchanged.
		when (key) {
			"transfer_uid" -> obj.transfer_uid = JacksonJsoner.tryParseLong(parser)

			else -> return false
		}
		return true
	}

	override fun clone(`object`: Any): Any {
		val origObj = `object` as GodFatherQRRequest
		val obj = GodFatherQRRequest()

		obj.transfer_uid = Copier.cloneObject(Long::class.javaObjectType, origObj.transfer_uid)

		return obj
	}

	/**
	 * The cast to Array<Any?> is unchecked and only changes the static type; the created array
	 * still accepts only GodFatherQRRequest elements.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<GodFatherQRRequest>(size) as Array<Any?>

	override fun create(): Any = GodFatherQRRequest()

	override fun equals(`object`: BaseValue, that: Any): Boolean {
		val obj = `object` as GodFatherQRRequest
		val other = that as GodFatherQRRequest

		return Objects.equals(obj.transfer_uid, other.transfer_uid)
	}

	/**
	 * Returns the same number as GodFatherLeaveGroupRequestObjectMap.getCurrentVersion.
	 */
	override fun getCurrentVersion(): Int = -1707093143

	override fun getFieldsParameter(): String? = null

	override fun hashCode(`object`: BaseValue): Int {
		val obj = `object` as GodFatherQRRequest
		var result = 1

		// For transfer_uid = 7 this gives 31 + 7 = 38.
		result = result * 31 + Objects.hashCode(obj.transfer_uid)

		return result
	}

	override fun write(`object`: Any, parcel: Parcel) {
		val obj = `object` as GodFatherQRRequest

		parcel.writeLong(obj.transfer_uid)
	}
}
