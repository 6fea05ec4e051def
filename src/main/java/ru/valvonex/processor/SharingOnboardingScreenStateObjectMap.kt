/*
 * Implements ObjectMap for SharingOnboardingScreenState, whose three fields are all Strings:
 * primaryButtonTitle, subtitle and title. Equality, hashing, copying and Parcel transfer visit
 * them in that order, while JSON reads select a field by name.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SharingOnboardingScreenState

class SharingOnboardingScreenStateObjectMap : ObjectMap<SharingOnboardingScreenState> {
	/**
	 * Uses Objects.equals on each String, so null matches null. other must be a non-null instance
	 * for the cast to succeed.
	 */
	override fun equals(value: BaseValue, other: Any?): Boolean {
		val lhs: SharingOnboardingScreenState = value as SharingOnboardingScreenState
		val rhs: SharingOnboardingScreenState = other as SharingOnboardingScreenState
		return java.util.Objects.equals(lhs.primaryButtonTitle, rhs.primaryButtonTitle) &&
			java.util.Objects.equals(lhs.subtitle, rhs.subtitle) &&
			java.util.Objects.equals(lhs.title, rhs.title)
	}

	override fun clone(src: Any): Any {
		val source: SharingOnboardingScreenState = src as SharingOnboardingScreenState
		val dst: SharingOnboardingScreenState = SharingOnboardingScreenState()
		dst.primaryButtonTitle = source.primaryButtonTitle
		dst.subtitle = source.subtitle
		dst.title = source.title
		return dst
	}

	override fun getCurrentVersion(): Int {
			return -1764861954
	}

	override fun getFieldsParameter(): String? {
			return null
	}

	/**
	 * With all three fields null the value goes 1, 31, 961, 29791. A non-null field adds its
	 * String hash at its own step.
	 */
	override fun hashCode(value: BaseValue): Int {
		val instance: SharingOnboardingScreenState = value as SharingOnboardingScreenState

		var result: Int = 1

		result = 31 * result + java.util.Objects.hashCode(instance.primaryButtonTitle)
		result = 31 * result + java.util.Objects.hashCode(instance.subtitle)
		result = 31 * result + java.util.Objects.hashCode(instance.title)

		return result
	}

	override fun create(): Any {
		return SharingOnboardingScreenState()
	}

	/**
	 * Fills a new array with nulls. The runtime element type stays SharingOnboardingScreenState
	 * despite the unchecked cast, so storing another type into it throws ArrayStoreException.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun createArray(arraySize: Int): Array<out Any?> {
		return arrayOfNulls<SharingOnboardingScreenState>(arraySize) as Array<Any?>
	}

	override fun read(name: String?, instance: Any, parser: JsonParser, already: JsonNode): Boolean {
		val obj: SharingOnboardingScreenState = instance as SharingOnboardingScreenState

		when(name) {
		"subtitle" -> { obj.subtitle = parser.valueAsString }
		"title" -> { obj.title = parser.valueAsString }
		"primaryButtonTitle" -> { obj.primaryButtonTitle = parser.valueAsString }
		else -> return false
		}
		return true
	}

	override fun write(src: Any, parcel: Parcel) {
		val source: SharingOnboardingScreenState = src as SharingOnboardingScreenState
		parcel.writeString(source.primaryButtonTitle)
		parcel.writeString(source.subtitle)
		parcel.writeString(source.title)
	}

	/**
	 * Mirrors write: primaryButtonTitle, subtitle, title.
	 */
	override fun read(dst: Any, parcel: Parcel) {
		val obj: SharingOnboardingScreenState = dst as SharingOnboardingScreenState
		obj.primaryButtonTitle = parcel.readString()
		obj.subtitle = parcel.readString()
		obj.title = parcel.readString()
	}
}
