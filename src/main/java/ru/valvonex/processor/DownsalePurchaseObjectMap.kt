/*
 * Maps DownsalePurchase, whose fields use snake_case JSON names, between a Parcel stream and JSON,
 * and also clones, compares and hashes it over its four fields. The Parcel methods use
 * alphabetical field order, which the unnamed stream relies on. The Status enum goes through
 * Serializer.readEnum and writeEnum for the Parcel, and through JacksonJsoner.readEnum for JSON,
 * which takes the token's string value.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.DownsalePurchase
import ru.valvonex.models.billing.Status

class DownsalePurchaseObjectMap : ObjectMap<DownsalePurchase> {
	override fun getCurrentVersion(): Int {
		return -1949892418
	}

	override fun getFieldsParameter(): String? {
		// Lists the same four keys that read(field, ...) accepts, comma-separated and in the same
		// order. A key added to that reader does not appear here unless it is added to this string
		// too.
		return "bonus_status,credit_id,purchase_id,status"
	}

	override fun read(obj: Any, input: Parcel) {
		val `state`: DownsalePurchase = obj as DownsalePurchase
		`state`.bonus_status = input.readString()
		`state`.credit_id = input.readLong()
		`state`.purchase_id = input.readLong()
		// Status is read last to match write. The nullable cast allows it to be absent.
		`state`.status = Serializer.readEnum(input, Status::class.java) as Status?
	}

	override fun read(field: String, obj: Any, jp: JsonParser, readToJsonElement: JsonNode?): Boolean {
		val `state`: DownsalePurchase = obj as DownsalePurchase
		when (field) {
			"bonus_status" -> `state`.bonus_status = jp.valueAsString
			"credit_id" -> `state`.credit_id = JacksonJsoner.tryParseLong(jp)
			"purchase_id" -> `state`.purchase_id = JacksonJsoner.tryParseLong(jp)
			"status" -> `state`.status = JacksonJsoner.readEnum(Status::class.java, jp.valueAsString) as Status?
			else -> return false
		}
		return true
	}

	override fun write(obj: Any, out: Parcel) {
		val `state`: DownsalePurchase = obj as DownsalePurchase
		out.writeString(`state`.bonus_status)
		out.writeLong(`state`.credit_id)
		out.writeLong(`state`.purchase_id)
		Serializer.writeEnum(out, `state`.status)
	}

	override fun clone(obj: Any): Any {
		val `state`: DownsalePurchase = obj as DownsalePurchase
		val result: DownsalePurchase = DownsalePurchase()
		result.bonus_status = `state`.bonus_status
		result.credit_id = `state`.credit_id
		result.purchase_id = `state`.purchase_id
		result.status = `state`.status
		return result
	}

	override fun equals(value: BaseValue, oo: Any): Boolean {
		val `state`: DownsalePurchase = value as DownsalePurchase
		val state2: DownsalePurchase = oo as DownsalePurchase
		return (`state`.bonus_status == state2.bonus_status && `state`.credit_id == state2.credit_id && `state`.purchase_id == state2.purchase_id && `state`.status == state2.status)
	}

	override fun hashCode(value: BaseValue): Int {
		val `state`: DownsalePurchase = value as DownsalePurchase
		// Longs add only their low 32 bits through toInt, so a credit_id of 4294967297 adds 1. A
		// null bonus_status or status adds 0.
		return (31 * (31 * (31 * (31 + (`state`.bonus_status?.hashCode() ?: 0)) + `state`.credit_id.toInt()) + `state`.purchase_id.toInt()) + (`state`.status?.hashCode() ?: 0))
	}

	override fun create(): Any {
		return DownsalePurchase()
	}

	/**
	 * Returns an array of the given length filled with nulls. A negative size throws
	 * NegativeArraySizeException.
	 */
	override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<DownsalePurchase>(size)
	}

}
