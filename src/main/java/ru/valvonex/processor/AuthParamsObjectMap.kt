/*
 * Maps ChatInitData.AuthParams, whose only mapped field is the isCreateChildProfile flag, between
 * JSON, Parcel, copies, equality and hashing. The JSON reader is called once per field name.
 * Parcel reads must mirror the write that produced them.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.initdata.ChatInitData.AuthParams
import java.util.Objects

class AuthParamsObjectMap : ObjectMap<AuthParams> {
	override fun create(): AuthParams {
		return AuthParams()
	}

	override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<AuthParams>(size)
	}

	/**
	 * Returns true only when the field name is "isCreateChildProfile" and its value has been
	 * consumed. Any other name returns false and leaves the object untouched, so the caller can
	 * decide what to do with the unknown field.
	 */
	override fun read(fieldName: String, obj: Any, jp: JsonParser, node: JsonNode?): Boolean {
	    obj as AuthParams
		when (fieldName) {
			"isCreateChildProfile" -> obj.isCreateChildProfile = JacksonJsoner.tryParseBoolean(jp)
			else -> {
				return false
			}
		}
		return true
	}

	/**
	 * Reads the single boolean that write stores, so both methods must change together if a field
	 * is added.
	 */
	override fun read(obj: Any, parcel: Parcel) {
	    obj as AuthParams
		obj.isCreateChildProfile = Serializer.readBoolean(parcel)
	}

	override fun write(obj: Any, parcel: Parcel) {
	    obj as AuthParams
		Serializer.writeBoolean(parcel, obj.isCreateChildProfile)
	}

	override fun clone(obj: Any): AuthParams {
	    obj as AuthParams
		val clone = create()
		clone.isCreateChildProfile = obj.isCreateChildProfile
		return clone
	}


    /**
     * The flag is boxed for deepEquals, which here amounts to plain value equality of the two
     * booleans.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val a = value as AuthParams
        val b = obj as AuthParams
        return Objects.deepEquals(a.isCreateChildProfile, b.isCreateChildProfile)
    }
	override fun hashCode(obj: BaseValue): Int {
	    obj as AuthParams
		return Objects.hashCode(obj.isCreateChildProfile)
	}

	override fun getCurrentVersion(): Int {
		return 64711720
	}

	/**
	 * Null means this map declares no fields parameter.
	 */
	override fun getFieldsParameter(): String? {
		return null
	}
}
