/*
 * Handles SharingOnboardingFromStbInitData for the mapping layer: equality and hashing over its
 * six fields, blank instances and arrays, copies, keyed JSON reads and ordered Parcel transfer. It
 * carries the same flags and Strings as SharingOnboardingInitData plus the freeSlots and
 * totalSlots counts. Parcel write and read walk the fields in one shared order: freeSlots, the two
 * flags, subscriptionName, token, totalSlots.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.SharingOnboardingFromStbInitData

class SharingOnboardingFromStbInitDataObjectMap : ObjectMap<SharingOnboardingFromStbInitData> {
	/**
	 * Booleans compare with ==, while the nullable counts and Strings compare with Objects.equals.
	 * Because of the casts, other has to be a non-null instance of this type.
	 */
	override fun equals(value: BaseValue, other: Any?): Boolean {
		val lhs: SharingOnboardingFromStbInitData = value as SharingOnboardingFromStbInitData
		val rhs: SharingOnboardingFromStbInitData = other as SharingOnboardingFromStbInitData
		return java.util.Objects.equals(lhs.freeSlots, rhs.freeSlots) &&
			lhs.hideNavigation == rhs.hideNavigation &&
			lhs.isPopup == rhs.isPopup &&
			java.util.Objects.equals(lhs.subscriptionName, rhs.subscriptionName) &&
			java.util.Objects.equals(lhs.token, rhs.token) &&
			java.util.Objects.equals(lhs.totalSlots, rhs.totalSlots)
	}

	/**
	 * Booleans add 1231 for true and 1237 for false, the values java.lang.Boolean.hashCode uses.
	 * Take every nullable field null and both flags false: 1 becomes 31, then 31*31+1237 = 2198,
	 * then 2198*31+1237 = 69375, followed by three more multiplications by 31.
	 */
	override fun hashCode(value: BaseValue): Int {
		val instance: SharingOnboardingFromStbInitData = value as SharingOnboardingFromStbInitData

		var result: Int = 1

		result = 31 * result + java.util.Objects.hashCode(instance.freeSlots)
		result = 31 * result + (if (instance.hideNavigation) 1231 else 1237)
		result = 31 * result + (if (instance.isPopup) 1231 else 1237)
		result = 31 * result + java.util.Objects.hashCode(instance.subscriptionName)
		result = 31 * result + java.util.Objects.hashCode(instance.token)
		result = 31 * result + java.util.Objects.hashCode(instance.totalSlots)

		return result
	}

	override fun getCurrentVersion(): Int {
			return 1829507350
	}

	override fun getFieldsParameter(): String? {
			return null
	}

	override fun create(): Any {
		return SharingOnboardingFromStbInitData()
	}

	@Suppress("UNCHECKED_CAST")
	override fun createArray(arraySize: Int): Array<out Any?> {
		return arrayOfNulls<SharingOnboardingFromStbInitData>(arraySize) as Array<Any?>
	}

	/**
	 * freeSlots and totalSlots go through Copier.cloneObject. The flags and Strings are assigned
	 * directly.
	 */
	override fun clone(src: Any): Any {
		val source: SharingOnboardingFromStbInitData = src as SharingOnboardingFromStbInitData
		val dst: SharingOnboardingFromStbInitData = SharingOnboardingFromStbInitData()
		dst.freeSlots = ru.valvonex.mapping.Copier.cloneObject<Int?>(Int::class.javaObjectType as Class<Int?>, source.freeSlots) as Int?
		dst.hideNavigation = source.hideNavigation
		dst.isPopup = source.isPopup
		dst.subscriptionName = source.subscriptionName
		dst.token = source.token
		dst.totalSlots = ru.valvonex.mapping.Copier.cloneObject<Int?>(Int::class.javaObjectType as Class<Int?>, source.totalSlots) as Int?
		return dst
	}

	/**
	 * Counts go through JacksonJsoner.tryParseInteger and flags through tryParseBoolean, so how
	 * odd tokens are handled is decided there. Strings use Jackson's getValueAsString. Unknown
	 * names return false without changing the instance.
	 */
	override fun read(name: String?, instance: Any, parser: JsonParser, already: JsonNode): Boolean {
		val obj: SharingOnboardingFromStbInitData = instance as SharingOnboardingFromStbInitData

		when(name) {
		"totalSlots" -> { obj.totalSlots = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser) }
		"subscriptionName" -> { obj.subscriptionName = parser.valueAsString }
		"freeSlots" -> { obj.freeSlots = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser) }
		"token" -> { obj.token = parser.valueAsString }
		"hideNavigation" -> { obj.hideNavigation = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(parser) }
		"isPopup" -> { obj.isPopup = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(parser) }
		else -> return false
		}
		return true
	}

	override fun write(src: Any, parcel: Parcel) {
		val source: SharingOnboardingFromStbInitData = src as SharingOnboardingFromStbInitData
		parcel.writeInt(source.freeSlots)
		parcel.writeBoolean(source.hideNavigation)
		parcel.writeBoolean(source.isPopup)
		parcel.writeString(source.subscriptionName)
		parcel.writeString(source.token)
		parcel.writeInt(source.totalSlots)
	}

	/**
	 * Must stay in step with write, field for field, since the stream holds no names.
	 */
	override fun read(dst: Any, parcel: Parcel) {
		val obj: SharingOnboardingFromStbInitData = dst as SharingOnboardingFromStbInitData
		obj.freeSlots = parcel.readInt()
		obj.hideNavigation = parcel.readBoolean()
		obj.isPopup = parcel.readBoolean()
		obj.subscriptionName = parcel.readString()
		obj.token = parcel.readString()
		obj.totalSlots = parcel.readInt()
	}
}
