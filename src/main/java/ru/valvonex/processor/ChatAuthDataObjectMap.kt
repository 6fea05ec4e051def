/*
 * Maps ChatAuthData to and from a positional Parcel stream and keyed JSON, and also copies,
 * compares and hashes it. ChatAuthData has six fields: booleans, a string, an InputType enum, a
 * nested AuthPhoneCodeData and an untyped customPayload. The nested and untyped values go through
 * Serializer, JacksonJsoner and Copier with an explicit class. The Parcel layout is the fixed
 * alphabetical field sequence used in both read and write, so adding a field means changing both
 * methods in the same place.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.auth.AuthPhoneCodeData
import ru.valvonex.models.screen.state.auth.ChatAuthData
import ru.valvonex.models.screen.state.auth.InputType

class ChatAuthDataObjectMap : ObjectMap<ChatAuthData> {

	private val mVersion = -1306885820

	/**
	 * Must read in exactly the order write uses: customPayload, hasDoubleForm, inputContact,
	 * inputType, phoneCodeResponse, usePhoneMask.
	 */
	override fun read(obj: Any?, p: Parcel) {
		val value = obj as ChatAuthData
		value.customPayload = Serializer.read(p, Any::class.java)
		value.hasDoubleForm = p.readBoolean()
		value.inputContact = p.readString()
		// inputType is non-null, so `!!` throws NullPointerException when the stream yields no
		// enum value.
		value.inputType = (Serializer.readEnum(p, InputType::class.java) as InputType?)!!
		value.phoneCodeResponse = Serializer.read(p, AuthPhoneCodeData::class.java) as AuthPhoneCodeData?
		value.usePhoneMask = p.readBoolean()
	}

	/**
	 * Each key is handled independently, so JSON field order does not matter; a key other than
	 * these six returns false.
	 */
	override fun read(key: String, obj: Any?, jp: JsonParser, content: JsonNode?): Boolean {
		val value = obj as ChatAuthData
		when (key) {
			"customPayload" -> value.customPayload = JacksonJsoner.readObject(jp, content, Any::class.java)
			"hasDoubleForm" -> value.hasDoubleForm = JacksonJsoner.tryParseBoolean(jp)
			"inputContact" -> value.inputContact = jp.valueAsString
			"inputType" -> value.inputType = (JacksonJsoner.readEnum(InputType::class.java, jp.valueAsString) as InputType?)!!
			"phoneCodeResponse" -> value.phoneCodeResponse = JacksonJsoner.readObject(jp, content, AuthPhoneCodeData::class.java) as AuthPhoneCodeData?
			"usePhoneMask" -> value.usePhoneMask = JacksonJsoner.tryParseBoolean(jp)
			else -> return false
		}
		return true
	}

	/**
	 * customPayload and phoneCodeResponse are copied through Copier, while the string and enum
	 * references are shared; strings are immutable in Java, so that sharing cannot leak changes.
	 */
	override fun clone(obj: Any?): Any? {
		val src: ChatAuthData = obj as ChatAuthData
		val dest = ChatAuthData()
		dest.customPayload = Copier.cloneObject(Any::class.java, src.customPayload)
		dest.hasDoubleForm = src.hasDoubleForm
		dest.inputContact = src.inputContact
		dest.inputType = src.inputType
		dest.phoneCodeResponse = Copier.cloneObject(AuthPhoneCodeData::class.java, src.phoneCodeResponse) as AuthPhoneCodeData?
		dest.usePhoneMask = src.usePhoneMask
		return dest
	}

	override fun create(): Any? {
		return ChatAuthData()
	}

	@Suppress("UNCHECKED_CAST")
	override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<ChatAuthData>(size) as Array<Any?>
	}

	/**
	 * All six fields are always compared, because `and` evaluates both sides even once result is
	 * false.
	 */
	override fun equals(value: BaseValue?, obj: Any?): Boolean {
		val thiz = value as ChatAuthData
		val that = obj as ChatAuthData
		var result = true
		result = result and java.util.Objects.equals(thiz.customPayload, that.customPayload)
		result = result and (thiz.hasDoubleForm == that.hasDoubleForm)
		result = result and java.util.Objects.equals(thiz.inputContact, that.inputContact)
		result = result and java.util.Objects.equals(thiz.inputType, that.inputType)
		result = result and java.util.Objects.equals(thiz.phoneCodeResponse, that.phoneCodeResponse)
		result = result and (thiz.usePhoneMask == that.usePhoneMask)
		return result
	}

	override fun getCurrentVersion(): Int {
		return mVersion
	}

	override fun getFieldsParameter(): String? {
		return null
	}

	/**
	 * 1231 and 1237 are the values java.lang.Boolean.hashCode returns for true and false; with a
	 * null payload and hasDoubleForm false, the first two steps give 31, then 31*31+1237 = 2198.
	 */
	override fun hashCode(value: BaseValue?): Int {
		val hash: ChatAuthData = value as ChatAuthData
		var result = 1
		result = result * 31 + Objects.hashCode(hash.customPayload)
		result = result * 31 + if (hash.hasDoubleForm) 1231 else 1237
		result = result * 31 + Objects.hashCode(hash.inputContact)
		result = result * 31 + Objects.hashCode(hash.inputType)
		result = result * 31 + Objects.hashCode(hash.phoneCodeResponse)
		result = result * 31 + if (hash.usePhoneMask) 1231 else 1237
		return result
	}

	/**
	 * Writes fields in the same order read consumes them; the enum goes through
	 * Serializer.writeEnum rather than as a string.
	 */
	override fun write(obj: Any?, p: Parcel) {
		val value: ChatAuthData = obj as ChatAuthData
		Serializer.write(p, value.customPayload, Any::class.java)
		p.writeBoolean(value.hasDoubleForm)
		p.writeString(value.inputContact)
		Serializer.writeEnum(p, value.inputType)
		Serializer.write(p, value.phoneCodeResponse, AuthPhoneCodeData::class.java)
		p.writeBoolean(value.usePhoneMask)
	}
}
