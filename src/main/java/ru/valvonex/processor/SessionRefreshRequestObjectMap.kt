/*
 * Maps SessionRefreshRequest, a model with a single string field named device, between JSON, a
 * Parcel and copies. It also defines equality and hashing for that field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.SessionRefreshRequest

class SessionRefreshRequestObjectMap : ObjectMap<SessionRefreshRequest> {
	override fun getCurrentVersion() = 366142910

	override fun getFieldsParameter(): String? = null

	override fun createArray(length:Int): Array<Any?> {
		return arrayOfNulls<SessionRefreshRequest>(length) as Array<Any?>
	}

	override fun create(): Any {
		return SessionRefreshRequest()
	}

	override fun clone(objectSource:Any): Any {
		val source:SessionRefreshRequest = objectSource as SessionRefreshRequest
		val result = SessionRefreshRequest()
		result.device = source.device
		return result
	}

	override fun equals(objectA:BaseValue, objectB:Any): Boolean {
		val a:SessionRefreshRequest = objectA as SessionRefreshRequest
		val b:SessionRefreshRequest = objectB as SessionRefreshRequest
		// Equal exactly when both device values are equal or both are null.
		if (a.device != b.device) return false
		return true
	}

	override fun hashCode(object1:BaseValue): Int {
		var hashCode:Int = 1
		val `object`:SessionRefreshRequest = object1 as SessionRefreshRequest
		// Gives 31 for a null device, and otherwise 31 + device.hashCode() under Int arithmetic.
		hashCode = 31 * hashCode + (`object`.device?.hashCode() ?: 0)
		return hashCode
	}

	override fun read(fieldName:String, output:Any, jp:JsonParser, node:JsonNode): Boolean {
		val `object`:SessionRefreshRequest = output as SessionRefreshRequest
		// Only the key "device" is recognised. Every other key returns false and leaves the object
		// unchanged.
		when (fieldName) {
			"device" -> {
				`object`.device = jp.valueAsString
				return true
			}
		}
		return false
	}

	override fun write(object1:Any, out:Parcel) {
		val `object`:SessionRefreshRequest = object1 as SessionRefreshRequest
		// A single string, so the Parcel layout is just device. read below must consume exactly
		// one string.
		out.writeString(`object`.device)
	}

	override fun read(output:Any, `in`:Parcel) {
		val `object`:SessionRefreshRequest = output as SessionRefreshRequest
		`object`.device = `in`.readString()
	}
}
