/*
 * Gives the mapping layer what it needs to handle SharingOnboardingFromQrScreenState: value
 * equality and hashing, blank instances and typed arrays, copies, JSON field reading and Parcel
 * transfer. The caller feeds JSON in one field name at a time. The Parcel methods work as a pair.
 * write emits the eight fields in a fixed order with no names, and read consumes them in that same
 * order, so both lists must change together.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SharingOnboardingFromQrScreenState

class SharingOnboardingFromQrScreenStateObjectMap : ObjectMap<SharingOnboardingFromQrScreenState> {
	/**
	 * Both arguments are cast, so other must be a non-null instance of the state; anything else
	 * makes the cast throw rather than return false. Objects.equals lets two null fields match.
	 */
	override fun equals(value: BaseValue, other: Any?): Boolean {
		val lhs: SharingOnboardingFromQrScreenState = value as SharingOnboardingFromQrScreenState
		val rhs: SharingOnboardingFromQrScreenState = other as SharingOnboardingFromQrScreenState
		return java.util.Objects.equals(lhs.busySlots, rhs.busySlots) &&
			java.util.Objects.equals(lhs.firstPlankIconNameAndSize, rhs.firstPlankIconNameAndSize) &&
			java.util.Objects.equals(lhs.firstPlankTitle, rhs.firstPlankTitle) &&
			java.util.Objects.equals(lhs.secondPlankIconNameAndSize, rhs.secondPlankIconNameAndSize) &&
			java.util.Objects.equals(lhs.secondPlankTitle, rhs.secondPlankTitle) &&
			java.util.Objects.equals(lhs.subtitle, rhs.subtitle) &&
			java.util.Objects.equals(lhs.title, rhs.title) &&
			java.util.Objects.equals(lhs.totalSlots, rhs.totalSlots)
	}

	override fun getCurrentVersion(): Int {
			return -95521288
	}

	override fun getFieldsParameter(): String? {
			return null
	}

	/**
	 * Covers the same eight fields as equals, in the same order, so equal states hash alike. A
	 * null field adds 0, so an all-null state is just 1 multiplied by 31 eight times, with Int
	 * overflow wrapping silently.
	 */
	override fun hashCode(value: BaseValue): Int {
		val instance: SharingOnboardingFromQrScreenState = value as SharingOnboardingFromQrScreenState

		var result: Int = 1

		result = 31 * result + java.util.Objects.hashCode(instance.busySlots)
		result = 31 * result + java.util.Objects.hashCode(instance.firstPlankIconNameAndSize)
		result = 31 * result + java.util.Objects.hashCode(instance.firstPlankTitle)
		result = 31 * result + java.util.Objects.hashCode(instance.secondPlankIconNameAndSize)
		result = 31 * result + java.util.Objects.hashCode(instance.secondPlankTitle)
		result = 31 * result + java.util.Objects.hashCode(instance.subtitle)
		result = 31 * result + java.util.Objects.hashCode(instance.title)
		result = 31 * result + java.util.Objects.hashCode(instance.totalSlots)

		return result
	}

	override fun create(): Any {
		return SharingOnboardingFromQrScreenState()
	}

	@Suppress("UNCHECKED_CAST")
	override fun createArray(arraySize: Int): Array<out Any?> {
		return arrayOfNulls<SharingOnboardingFromQrScreenState>(arraySize) as Array<Any?>
	}

	/**
	 * The two Int counts pass through Copier.cloneObject. The six String fields are assigned
	 * directly, so the copy shares those String instances with the source.
	 */
	override fun clone(src: Any): Any {
		val source: SharingOnboardingFromQrScreenState = src as SharingOnboardingFromQrScreenState
		val dst: SharingOnboardingFromQrScreenState = SharingOnboardingFromQrScreenState()
		dst.busySlots = ru.valvonex.mapping.Copier.cloneObject<Int?>(Int::class.javaObjectType as Class<Int?>, source.busySlots) as Int?
		dst.firstPlankIconNameAndSize = source.firstPlankIconNameAndSize
		dst.firstPlankTitle = source.firstPlankTitle
		dst.secondPlankIconNameAndSize = source.secondPlankIconNameAndSize
		dst.secondPlankTitle = source.secondPlankTitle
		dst.subtitle = source.subtitle
		dst.title = source.title
		dst.totalSlots = ru.valvonex.mapping.Copier.cloneObject<Int?>(Int::class.javaObjectType as Class<Int?>, source.totalSlots) as Int?
		return dst
	}

	/**
	 * Sets the one field that matches name from the parser's current value and returns true. An
	 * unknown or null name returns false and leaves both the instance and the parser untouched, so
	 * the caller decides what happens to that field.
	 */
	override fun read(name: String?, instance: Any, parser: JsonParser, already: JsonNode): Boolean {
		val obj: SharingOnboardingFromQrScreenState = instance as SharingOnboardingFromQrScreenState

		when(name) {
		"subtitle" -> { obj.subtitle = parser.valueAsString }
		"firstPlankIconNameAndSize" -> { obj.firstPlankIconNameAndSize = parser.valueAsString }
		"secondPlankTitle" -> { obj.secondPlankTitle = parser.valueAsString }
		"busySlots" -> { obj.busySlots = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser) }
		"secondPlankIconNameAndSize" -> { obj.secondPlankIconNameAndSize = parser.valueAsString }
		"totalSlots" -> { obj.totalSlots = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser) }
		"title" -> { obj.title = parser.valueAsString }
		"firstPlankTitle" -> { obj.firstPlankTitle = parser.valueAsString }
		else -> return false
		}
		return true
	}

	override fun write(src: Any, parcel: Parcel) {
		val source: SharingOnboardingFromQrScreenState = src as SharingOnboardingFromQrScreenState
		parcel.writeInt(source.busySlots)
		parcel.writeString(source.firstPlankIconNameAndSize)
		parcel.writeString(source.firstPlankTitle)
		parcel.writeString(source.secondPlankIconNameAndSize)
		parcel.writeString(source.secondPlankTitle)
		parcel.writeString(source.subtitle)
		parcel.writeString(source.title)
		parcel.writeInt(source.totalSlots)
	}

	/**
	 * Reads busySlots, then the six Strings, then totalSlots, mirroring write; reordering either
	 * side would put values into the wrong fields.
	 */
	override fun read(dst: Any, parcel: Parcel) {
		val obj: SharingOnboardingFromQrScreenState = dst as SharingOnboardingFromQrScreenState
		obj.busySlots = parcel.readInt()
		obj.firstPlankIconNameAndSize = parcel.readString()
		obj.firstPlankTitle = parcel.readString()
		obj.secondPlankIconNameAndSize = parcel.readString()
		obj.secondPlankTitle = parcel.readString()
		obj.subtitle = parcel.readString()
		obj.title = parcel.readString()
		obj.totalSlots = parcel.readInt()
	}
}
