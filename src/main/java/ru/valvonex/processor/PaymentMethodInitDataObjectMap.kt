/*
 * Maps PaymentMethodInitData, a model with two boolean flags and a long account id, between JSON,
 * a Parcel and in-memory copies. JSON keys are read one at a time into an instance made by create.
 * The Parcel form is three positional values that write and the parcel-based read handle in the
 * same order, and equals and hashCode use those same three fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.PaymentMethodInitData

/**
 * Serialization for [PaymentMethodInitData]
 *
 * @see ObjectMap
 * @see BaseValue
 * @see PaymentMethodInitData
 */
public class PaymentMethodInitDataObjectMap : ObjectMap<PaymentMethodInitData?> {

	override fun getCurrentVersion(): Int {
		return -549063413
	}

	override fun createArray(length: Int): Array<out Any?> {
		return arrayOfNulls<PaymentMethodInitData>(length)
	}

	override fun create(): PaymentMethodInitData {
		return PaymentMethodInitData()
	}

	/**
	 * Copies the three values field by field into a fresh instance.
	 */
	override fun clone(`object`: Any): Any {
		val `object`= `object` as PaymentMethodInitData
		val clonedObject = PaymentMethodInitData()
		clonedObject.hideNavigation = `object`.hideNavigation
		clonedObject.isPopup = `object`.isPopup
		clonedObject.psAccountId = `object`.psAccountId
		return clonedObject
	}

	override fun equals(value1: BaseValue?, value2: Any?): Boolean {
		val data = value1 as PaymentMethodInitData
		val data1 = value2 as PaymentMethodInitData
		return data.hideNavigation == data1.hideNavigation
			&& data.isPopup == data1.isPopup
			&& data.psAccountId == data1.psAccountId
	}

	/**
	 * Kotlin's Boolean hash is 1231 for true and 1237 for false. For example, hideNavigation false
	 * and isPopup true give (31 + 1237) * 31 + 1231 = 40539 before the account id is mixed in.
	 */
	override fun hashCode(value: BaseValue?): Int {
		val data = value as PaymentMethodInitData
		var result = 1 * 31 + data.hideNavigation.hashCode()
		result = result * 31 + data.isPopup.hashCode()
		// The account id is truncated to its low 32 bits
		result = result * 31 + data.psAccountId.toInt()
		return result
	}

	override fun getFieldsParameter(): String? {
		return null
	}

	/**
	 * Writes hideNavigation, isPopup and then psAccountId, with the id as a long. The parcel-based
	 * read must follow this order exactly.
	 */
	override fun write(`object`: Any?, parcel: Parcel?) {
		val `object` = `object` as PaymentMethodInitData
		val map = Serializer.VERSION_MIGRATION_MAP
		parcel!!.writeBoolean(`object`.hideNavigation)
		parcel.writeBoolean(`object`.isPopup)
		parcel.writeLong(`object`.psAccountId)
	}

	/**
	 * JSON keys here are camelCase and match the property names. Unknown keys return false and
	 * change nothing.
	 */
	override fun read(name: String, `object`: Any, jp: JsonParser, node: JsonNode?): Boolean {
		val `object` = `object` as PaymentMethodInitData
		when (name) {
			"isPopup" -> {
				`object`.isPopup = JacksonJsoner.tryParseBoolean(jp)
				return true
			}
			"psAccountId" -> {
				`object`.psAccountId = JacksonJsoner.tryParseLong(jp)
				return true
			}
			"hideNavigation" -> {
				`object`.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
				return true
			}
			else -> return false
		}
	}

	/**
	 * Reads back in write's order. Reading the long before a boolean would misalign every value
	 * after it.
	 */
	override fun read(`object`: Any?, parcel: Parcel?) {
		val `object` = `object` as PaymentMethodInitData
		val map = Serializer.VERSION_MIGRATION_MAP
		`object`.hideNavigation = parcel!!.readBoolean()
		`object`.isPopup = parcel.readBoolean()
		`object`.psAccountId = parcel.readLong()
	}
}
