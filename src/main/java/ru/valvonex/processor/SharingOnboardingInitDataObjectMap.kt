/*
 * Implements ObjectMap for SharingOnboardingInitData, which carries two flags and two Strings:
 * equality and hashing, creation, copying, keyed JSON reads and ordered Parcel transfer. Equality,
 * hashing, copying and Parcel transfer all walk the fields in the order hideNavigation, isPopup,
 * subscriptionName, token.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.SharingOnboardingInitData

class SharingOnboardingInitDataObjectMap : ObjectMap<SharingOnboardingInitData> {
	override fun equals(value: BaseValue, other: Any?): Boolean {
		val lhs: SharingOnboardingInitData = value as SharingOnboardingInitData
		val rhs: SharingOnboardingInitData = other as SharingOnboardingInitData
		return lhs.hideNavigation == rhs.hideNavigation &&
			lhs.isPopup == rhs.isPopup &&
			java.util.Objects.equals(lhs.subscriptionName, rhs.subscriptionName) &&
			java.util.Objects.equals(lhs.token, rhs.token)
	}

	override fun create(): Any {
		return SharingOnboardingInitData()
	}

	@Suppress("UNCHECKED_CAST")
	override fun createArray(arraySize: Int): Array<out Any?> {
		return arrayOfNulls<SharingOnboardingInitData>(arraySize) as Array<Any?>
	}

	/**
	 * Every field is a Boolean or a String, and each is assigned directly with no Copier call.
	 */
	override fun clone(src: Any): Any {
		val source: SharingOnboardingInitData = src as SharingOnboardingInitData
		val dst: SharingOnboardingInitData = SharingOnboardingInitData()
		dst.hideNavigation = source.hideNavigation
		dst.isPopup = source.isPopup
		dst.subscriptionName = source.subscriptionName
		dst.token = source.token
		return dst
	}

	/**
	 * Flags are parsed by JacksonJsoner.tryParseBoolean and Strings by getValueAsString. Any other
	 * name, null included, returns false.
	 */
	override fun read(name: String?, instance: Any, parser: JsonParser, already: JsonNode): Boolean {
		val obj: SharingOnboardingInitData = instance as SharingOnboardingInitData

		when(name) {
		"subscriptionName" -> { obj.subscriptionName = parser.valueAsString }
		"token" -> { obj.token = parser.valueAsString }
		"hideNavigation" -> { obj.hideNavigation = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(parser) }
		"isPopup" -> { obj.isPopup = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(parser) }
		else -> return false
		}
		return true
	}

	override fun write(src: Any, parcel: Parcel) {
		val source: SharingOnboardingInitData = src as SharingOnboardingInitData
		parcel.writeBoolean(source.hideNavigation)
		parcel.writeBoolean(source.isPopup)
		parcel.writeString(source.subscriptionName)
		parcel.writeString(source.token)
	}

	/**
	 * The order must match write: two booleans, then two Strings.
	 */
	override fun read(dst: Any, parcel: Parcel) {
		val obj: SharingOnboardingInitData = dst as SharingOnboardingInitData
		obj.hideNavigation = parcel.readBoolean()
		obj.isPopup = parcel.readBoolean()
		obj.subscriptionName = parcel.readString()
		obj.token = parcel.readString()
	}

	override fun getCurrentVersion(): Int {
			return -820209174
	}

	override fun getFieldsParameter(): String? {
			return null
	}

	/**
	 * Uses the same fields as equals. With both flags false and both Strings null the running
	 * value goes 1, 1268, 40545, then 1256895, then 38963745.
	 */
	override fun hashCode(value: BaseValue): Int {
		val instance: SharingOnboardingInitData = value as SharingOnboardingInitData

		var result: Int = 1

		result = 31 * result + (if (instance.hideNavigation) 1231 else 1237)
		result = 31 * result + (if (instance.isPopup) 1231 else 1237)
		result = 31 * result + java.util.Objects.hashCode(instance.subscriptionName)
		result = 31 * result + java.util.Objects.hashCode(instance.token)

		return result
	}
}
