/*
 * Converts a GodFatherQrForSharingResponse, holding the two strings invite_ott and qr_link,
 * between object form, a Parcel stream and JSON, and copies, compares and hashes it. The Parcel
 * order is invite_ott first, then qr_link, in both write and read(parcel); swapping either side
 * alone would put each value into the other field. equals and hashCode use both fields in the same
 * way, keeping them consistent.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.GodFatherQrForSharingResponse

class GodFatherQrForSharingResponseObjectMap : ObjectMap<GodFatherQrForSharingResponse> {

	override fun read(`object`: Any, parcel: Parcel) {
		val obj = `object` as GodFatherQrForSharingResponse

		obj.invite_ott = parcel.readString()
		obj.qr_link = parcel.readString()
	}

	override fun read(key: String, `object`: Any, parser: JsonParser, context: JsonNode): Boolean {
		val obj = `object` as GodFatherQrForSharingResponse

		// Each recognised key takes the current JSON token's text; a key outside these two returns
		// false.
		when (key) {
			"invite_ott" -> obj.invite_ott = parser.valueAsString
			"qr_link" -> obj.qr_link = parser.valueAsString

			else -> return false
		}
		return true
	}

	/**
	 * The strings are shared with the original rather than copied; since strings are immutable,
	 * changes to one object's fields never show in the other.
	 */
	override fun clone(`object`: Any): Any {
		val origObj = `object` as GodFatherQrForSharingResponse
		val obj = GodFatherQrForSharingResponse()

		obj.invite_ott = origObj.invite_ott
		obj.qr_link = origObj.qr_link

		return obj
	}

	@Suppress("UNCHECKED_CAST")
	override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<GodFatherQrForSharingResponse>(size) as Array<Any?>

	override fun create(): Any = GodFatherQrForSharingResponse()

	override fun equals(`object`: BaseValue, that: Any): Boolean {
		val obj = `object` as GodFatherQrForSharingResponse
		val other = that as GodFatherQrForSharingResponse

		return Objects.equals(obj.invite_ott, other.invite_ott) && Objects.equals(obj.qr_link, other.qr_link)
	}

	override fun getCurrentVersion(): Int = -185892020

	override fun getFieldsParameter(): String? = null

	override fun hashCode(`object`: BaseValue): Int {
		val obj = `object` as GodFatherQrForSharingResponse
		var result = 1

		// With both fields null the result is 1 * 31 + 0 = 31, then 31 * 31 + 0 = 961; field order
		// matters, so swapping these two lines changes the hash.
		result = result * 31 + Objects.hashCode(obj.invite_ott)
		result = result * 31 + Objects.hashCode(obj.qr_link)

		return result
	}

	override fun write(`object`: Any, parcel: Parcel) {
		val obj = `object` as GodFatherQrForSharingResponse

		parcel.writeString(obj.invite_ott)
		parcel.writeString(obj.qr_link)
	}
}
