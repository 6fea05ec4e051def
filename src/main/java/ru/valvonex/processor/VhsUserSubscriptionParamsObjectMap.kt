/*
 * Lets the mapping framework handle VhsUserSubscriptionParams, a boolean flag plus an int id. It
 * creates, copies, compares and hashes these objects, fills them from JSON keys, and writes or
 * reads them to a Parcel in a fixed order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.vhs.VhsUserSubscriptionParams

class VhsUserSubscriptionParamsObjectMap : ObjectMap<VhsUserSubscriptionParams> {

	override fun create(): VhsUserSubscriptionParams = VhsUserSubscriptionParams()

	override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<VhsUserSubscriptionParams>(count)

	override fun getCurrentVersion(): Int = 592300401

	override fun getFieldsParameter(): String? = null

	override fun clone(`object`: Any?): VhsUserSubscriptionParams {
	    `object` as VhsUserSubscriptionParams?
		val copy = VhsUserSubscriptionParams()
		copy.purchase_options = `object`!!.purchase_options
		copy.subscription_id = `object`.subscription_id
		return copy
	}

	override fun equals(first: BaseValue?, second: Any?): Boolean {
	    first as VhsUserSubscriptionParams?
	    second as VhsUserSubscriptionParams?
		return first!!.purchase_options == second!!.purchase_options && first.subscription_id == second.subscription_id
	}

	override fun hashCode(value: BaseValue?): Int {
	    value as VhsUserSubscriptionParams?
		return ((if (value!!.purchase_options) 1231 else 1237) + 31) * 31 + value.subscription_id
	}

	/**
	 * Unlike the other maps, name is nullable here. A null name matches no branch and returns
	 * false.
	 */
	override fun read(name: String?, entry: Any?, parser: JsonParser?, tree: JsonNode?): Boolean {
	    entry as VhsUserSubscriptionParams?
		when (name) {
			"purchase_options" -> {
				entry!!.purchase_options = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"subscription_id" -> {
				entry!!.subscription_id = JacksonJsoner.tryParseInteger(parser)
				return true
			}
		}
		return false
	}

	override fun write(`object`: Any?, parcel: Parcel?) {
	    `object` as VhsUserSubscriptionParams?
		parcel!!.writeBoolean(`object`!!.purchase_options)
		parcel.writeInt(`object`.subscription_id)
	}

	/**
	 * Must read the boolean first and then the int, matching write.
	 */
	override fun read(`object`: Any?, parcel: Parcel?) {
	    `object` as VhsUserSubscriptionParams?
		`object`!!.purchase_options = parcel!!.readBoolean()
		`object`.subscription_id = parcel.readInt()
	}
}
