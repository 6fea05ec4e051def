/*
 * Maps CountryInfo to and from a positional Parcel stream and JSON with snake_case keys, and
 * copies, compares and hashes it. The Parcel layout has fullName, letterCode, then phoneCode, the
 * same sequence AuthCountryInfoObjectMap uses. getFieldsParameter returns the JSON key names as a
 * comma-separated string.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.auth.CountryInfo

class CountryInfoObjectMap : ObjectMap<CountryInfo> {

	private val mVersion = 932998946

	override fun read(obj: Any?, p: Parcel) {
		val value = obj as CountryInfo
		value.fullName = p.readString()
		value.letterCode = p.readString()
		value.phoneCode = p.readInt()
	}

	/**
	 * Keys are matched in snake_case; camelCase names such as fullName fall through and return
	 * false.
	 */
	override fun read(key: String, obj: Any?, jp: JsonParser, content: JsonNode?): Boolean {
		val value = obj as CountryInfo
		when (key) {
			"full_name" -> value.fullName = jp.valueAsString
			"letter_code" -> value.letterCode = jp.valueAsString
			"phone_code" -> value.phoneCode = JacksonJsoner.tryParseInteger(jp)
			else -> return false
		}
		return true
	}

	override fun clone(obj: Any?): Any? {
		val src: CountryInfo = obj as CountryInfo
		val dest = CountryInfo()
		dest.fullName = src.fullName
		dest.letterCode = src.letterCode
		dest.phoneCode = src.phoneCode
		return dest
	}

	override fun create(): Any? {
		return CountryInfo()
	}

	@Suppress("UNCHECKED_CAST")
	override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<CountryInfo>(size) as Array<Any?>
	}

	/**
	 * Objects.equals on phoneCode boxes both ints and compares the values, so the result is the
	 * same as ==.
	 */
	override fun equals(value: BaseValue?, obj: Any?): Boolean {
		val thiz = value as CountryInfo
		val that = obj as CountryInfo
		var result = true
		result = result and java.util.Objects.equals(thiz.fullName, that.fullName)
		result = result and java.util.Objects.equals(thiz.letterCode, that.letterCode)
		result = result and java.util.Objects.equals(thiz.phoneCode, that.phoneCode)
		return result
	}

	override fun getCurrentVersion(): Int {
		return mVersion
	}

	/**
	 * Lists exactly the three keys the JSON read method accepts, in the same order.
	 */
	override fun getFieldsParameter(): String {
		return "full_name,letter_code,phone_code"
	}

	/**
	 * Objects.hashCode of a boxed Int is the int itself, so null names and phoneCode 7 give 31,
	 * 961, then 29798.
	 */
	override fun hashCode(value: BaseValue?): Int {
		val hash: CountryInfo = value as CountryInfo
		var result = 1
		result = result * 31 + Objects.hashCode(hash.fullName)
		result = result * 31 + Objects.hashCode(hash.letterCode)
		result = result * 31 + Objects.hashCode(hash.phoneCode)
		return result
	}

	override fun write(obj: Any?, p: Parcel) {
		val value: CountryInfo = obj as CountryInfo
		p.writeString(value.fullName)
		p.writeString(value.letterCode)
		p.writeInt(value.phoneCode)
	}
}
