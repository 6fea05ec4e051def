/*
 * Converts AuthCountryInfo to and from a positional Parcel stream and keyed JSON tokens, and
 * supplies copying, value equality, hashing and new instances for it. write and read handle the
 * same three fields in one fixed order, so read can only restore what write produced.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.auth.AuthCountryInfo

class AuthCountryInfoObjectMap : ObjectMap<AuthCountryInfo> {

	private val mVersion = 932998946

	/**
	 * Parcel values carry no names, so this order must match write exactly; swapping two lines
	 * would hand every later value to the wrong field.
	 */
	override fun read(obj: Any?, p: Parcel) {
		val value = obj as AuthCountryInfo
		value.fullName = p.readString()
		value.letterCode = p.readString()
		value.phoneCode = p.readInt()
	}

	/**
	 * Called once per JSON key; returning false tells the caller the key is not a field of this
	 * type, so it can skip or handle the key itself.
	 */
	override fun read(key: String, obj: Any?, jp: JsonParser, content: JsonNode?): Boolean {
		val value = obj as AuthCountryInfo
		when (key) {
			"fullName" -> value.fullName = jp.valueAsString
			"letterCode" -> value.letterCode = jp.valueAsString
			"phoneCode" -> value.phoneCode = JacksonJsoner.tryParseInteger(jp)
			else -> return false
		}
		return true
	}

	override fun clone(obj: Any?): Any? {
		val src: AuthCountryInfo = obj as AuthCountryInfo
		val dest = AuthCountryInfo()
		dest.fullName = src.fullName
		dest.letterCode = src.letterCode
		dest.phoneCode = src.phoneCode
		return dest
	}

	override fun create(): Any? {
		return AuthCountryInfo()
	}

	@Suppress("UNCHECKED_CAST")
	override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<AuthCountryInfo>(size) as Array<Any?>
	}

	/**
	 * `and` does not short-circuit, so every field is compared even after a mismatch;
	 * Objects.equals treats two null strings as equal.
	 */
	override fun equals(value: BaseValue?, obj: Any?): Boolean {
		val thiz = value as AuthCountryInfo
		val that = obj as AuthCountryInfo
		var result = true
		result = result and java.util.Objects.equals(thiz.fullName, that.fullName)
		result = result and java.util.Objects.equals(thiz.letterCode, that.letterCode)
		result = result and (thiz.phoneCode == that.phoneCode)
		return result
	}

	override fun getCurrentVersion(): Int {
		return mVersion
	}

	override fun getFieldsParameter(): String? {
		return null
	}

	/**
	 * Folds each field with a multiplier of 31: null names and phoneCode 7 give 31, then 961, then
	 * 961*31+7 = 29798.
	 */
	override fun hashCode(value: BaseValue?): Int {
		val hash: AuthCountryInfo = value as AuthCountryInfo
		var result = 1
		result = result * 31 + Objects.hashCode(hash.fullName)
		result = result * 31 + Objects.hashCode(hash.letterCode)
		result = result * 31 + hash.phoneCode
		return result
	}

	override fun write(obj: Any?, p: Parcel) {
		val value: AuthCountryInfo = obj as AuthCountryInfo
		p.writeString(value.fullName)
		p.writeString(value.letterCode)
		p.writeInt(value.phoneCode)
	}
}
