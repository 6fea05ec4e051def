/*
 * Maps ChooseCountryState, an array of AuthCountryInfo candidates plus one selected
 * AuthCountryInfo, to and from Parcel streams and JSON. It also supplies deep copies,
 * content-based equality and hashing. Nested values are passed to Serializer, JacksonJsoner or
 * Copier with the AuthCountryInfo class, and the unchecked casts restore the field types. The
 * Parcel layout puts the array before the single object, which is the reverse of
 * AuthPhoneCodeDataObjectMap.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.ChooseCountryState
import ru.valvonex.models.screen.state.auth.AuthCountryInfo

class ChooseCountryStateObjectMap : ObjectMap<ChooseCountryState> {

	private val mVersion = 1391432140

	/**
	 * Reads the array first and then the selected country, matching write; reading them the other
	 * way would misread the stream.
	 */
	override fun read(obj: Any?, p: Parcel) {
		val value = obj as ChooseCountryState
		value.countries = Serializer.readArray(p, AuthCountryInfo::class.java) as Array<AuthCountryInfo>?
		value.selectedCountry = Serializer.read(p, AuthCountryInfo::class.java) as AuthCountryInfo?
	}

	/**
	 * Returns false for any key other than countries or selectedCountry, so the caller decides
	 * what to do with extra JSON fields.
	 */
	override fun read(key: String?, obj: Any?, jp: JsonParser, content: JsonNode?): Boolean {
		val value = obj as ChooseCountryState
		when (key) {
			"countries" -> value.countries = JacksonJsoner.readArray(jp, content, AuthCountryInfo::class.java) as Array<AuthCountryInfo>?
			"selectedCountry" -> value.selectedCountry = JacksonJsoner.readObject(jp, content, AuthCountryInfo::class.java) as AuthCountryInfo?
			else -> return false
		}
		return true
	}

	/**
	 * Both fields are copied through Copier, so the clone's array and selected country are
	 * separate objects from the source's.
	 */
	override fun clone(obj: Any?): Any? {
		val src: ChooseCountryState = obj as ChooseCountryState
		val dest = ChooseCountryState()
		dest.countries = Copier.cloneArray(AuthCountryInfo::class.java, src.countries) as Array<AuthCountryInfo>?
		dest.selectedCountry = Copier.cloneObject(AuthCountryInfo::class.java, src.selectedCountry) as AuthCountryInfo?
		return dest
	}

	override fun create(): Any? {
		return ChooseCountryState()
	}

	@Suppress("UNCHECKED_CAST")
	override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<ChooseCountryState>(size) as Array<Any?>
	}

	/**
	 * Arrays.equals compares countries by element, so two states with equal country lists in the
	 * same order are equal even if the arrays are different objects.
	 */
	override fun equals(value: BaseValue?, obj: Any?): Boolean {
		val thiz = value as ChooseCountryState
		val that = obj as ChooseCountryState
		var result = true
		result = result and java.util.Arrays.equals(thiz.countries, that.countries)
		result = result and java.util.Objects.equals(thiz.selectedCountry, that.selectedCountry)
		return result
	}

	override fun getCurrentVersion(): Int {
		return mVersion
	}

	override fun getFieldsParameter(): String? {
		return null
	}

	/**
	 * Uses Arrays.hashCode for the array, matching the element-wise equality above.
	 */
	override fun hashCode(value: BaseValue?): Int {
		val hash: ChooseCountryState = value as ChooseCountryState
		var result = 1
		result = result * 31 + Arrays.hashCode(hash.countries)
		result = result * 31 + Objects.hashCode(hash.selectedCountry)
		return result
	}

	override fun write(obj: Any?, p: Parcel) {
		val value: ChooseCountryState = obj as ChooseCountryState
		Serializer.writeArray(p, value.countries, AuthCountryInfo::class.java)
		Serializer.write(p, value.selectedCountry, AuthCountryInfo::class.java)
	}
}
