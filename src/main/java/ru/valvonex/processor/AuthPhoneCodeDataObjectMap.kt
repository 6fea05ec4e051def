/*
 * Maps AuthPhoneCodeData, which holds one current AuthCountryInfo and an array of others, to and
 * from Parcel streams and JSON. Each nested value is passed to Serializer, JacksonJsoner or Copier
 * together with the AuthCountryInfo class, so this map handles only the two fields. The unchecked
 * casts turn their untyped results back into the field types. Equality and hashing treat the array
 * by content, not by identity.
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
import ru.valvonex.models.screen.state.auth.AuthCountryInfo
import ru.valvonex.models.screen.state.auth.AuthPhoneCodeData

class AuthPhoneCodeDataObjectMap : ObjectMap<AuthPhoneCodeData> {

	private val mVersion = 1391432140

	/**
	 * The order of these two reads must match write: the single country first, then the array.
	 */
	override fun read(obj: Any?, p: Parcel) {
		val value = obj as AuthPhoneCodeData
		value.currentCountry = Serializer.read(p, AuthCountryInfo::class.java) as AuthCountryInfo?
		value.otherCountries = Serializer.readArray(p, AuthCountryInfo::class.java) as Array<AuthCountryInfo>?
	}

	/**
	 * Keys can arrive in any order, since each is matched independently; a key other than these
	 * two returns false and leaves the object unchanged.
	 */
	override fun read(key: String?, obj: Any?, jp: JsonParser, content: JsonNode?): Boolean {
		val value = obj as AuthPhoneCodeData
		when (key) {
			"currentCountry" -> value.currentCountry = JacksonJsoner.readObject(jp, content, AuthCountryInfo::class.java) as AuthCountryInfo?
			"otherCountries" -> value.otherCountries = JacksonJsoner.readArray(jp, content, AuthCountryInfo::class.java) as Array<AuthCountryInfo>?
			else -> return false
		}
		return true
	}

	/**
	 * Nested values are copied through Copier rather than assigned, so the clone does not share
	 * the source's country objects or array.
	 */
	override fun clone(obj: Any?): Any? {
		val src: AuthPhoneCodeData = obj as AuthPhoneCodeData
		val dest = AuthPhoneCodeData()
		dest.currentCountry = Copier.cloneObject(AuthCountryInfo::class.java, src.currentCountry) as AuthCountryInfo?
		dest.otherCountries = Copier.cloneArray(AuthCountryInfo::class.java, src.otherCountries) as Array<AuthCountryInfo>?
		return dest
	}

	override fun create(): Any? {
		return AuthPhoneCodeData()
	}

	@Suppress("UNCHECKED_CAST")
	override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<AuthPhoneCodeData>(size) as Array<Any?>
	}

	/**
	 * Arrays.equals compares the arrays element by element, and a null array equals only another
	 * null array.
	 */
	override fun equals(value: BaseValue?, obj: Any?): Boolean {
		val thiz = value as AuthPhoneCodeData
		val that = obj as AuthPhoneCodeData
		var result = true
		result = result and java.util.Objects.equals(thiz.currentCountry, that.currentCountry)
		result = result and java.util.Arrays.equals(thiz.otherCountries, that.otherCountries)
		return result
	}

	override fun getCurrentVersion(): Int {
		return mVersion
	}

	override fun getFieldsParameter(): String? {
		return null
	}

	/**
	 * Arrays.hashCode hashes the array by its elements, which keeps it consistent with the
	 * Arrays.equals used in equals.
	 */
	override fun hashCode(value: BaseValue?): Int {
		val hash: AuthPhoneCodeData = value as AuthPhoneCodeData
		var result = 1
		result = result * 31 + Objects.hashCode(hash.currentCountry)
		result = result * 31 + Arrays.hashCode(hash.otherCountries)
		return result
	}

	override fun write(obj: Any?, p: Parcel) {
		val value: AuthPhoneCodeData = obj as AuthPhoneCodeData
		Serializer.write(p, value.currentCountry, AuthCountryInfo::class.java)
		Serializer.writeArray(p, value.otherCountries, AuthCountryInfo::class.java)
	}
}
