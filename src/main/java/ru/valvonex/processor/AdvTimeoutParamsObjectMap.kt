/*
 * Handles AdvTimeoutParams, five int settings, for the mapping framework: instances, arrays,
 * copies, equality, hashing, and transfer through a Parcel or JSON. Every field is an int, so each
 * member is a straight walk over the same five names in one order. The Parcel read and write
 * depend on that order matching, because nothing in the stream marks which value is which.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.adv.AdvTimeoutParams

class AdvTimeoutParamsObjectMap : ObjectMap<AdvTimeoutParams> {
    override fun clone(`object`: Any): Any {
        val srcObject = `object` as AdvTimeoutParams
        val retObj = AdvTimeoutParams()
        // Plain int assignments, so the copy shares nothing with the source.
        retObj.adv_request_wait_time = srcObject.adv_request_wait_time
        retObj.adv_show_wait_time = srcObject.adv_show_wait_time
        retObj.adv_wait_time = srcObject.adv_wait_time
        retObj.number_of_attempts = srcObject.number_of_attempts
        retObj.player_next_adv_request_delay = srcObject.player_next_adv_request_delay
        return retObj
    }

    override fun create(): Any {
        return AdvTimeoutParams()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return kotlin.arrayOfNulls<AdvTimeoutParams>(size) as Array<Any>
    }

    override fun equals(`object`: BaseValue, other: Any): Boolean {
        val o = `object` as AdvTimeoutParams
        val to = other as AdvTimeoutParams
        // Equality means all five ints match. hashCode uses the same five, so equal objects hash
        // alike.
        return (o.adv_request_wait_time == to.adv_request_wait_time
                && o.adv_show_wait_time == to.adv_show_wait_time
                && o.adv_wait_time == to.adv_wait_time
                && o.number_of_attempts == to.number_of_attempts
                && o.player_next_adv_request_delay == to.player_next_adv_request_delay)
    }

    override fun getCurrentVersion(): Int = -420790598

    override fun getFieldsParameter(): String? = null

    override fun hashCode(`object`: BaseValue): Int {
        val o = `object` as AdvTimeoutParams
        // Seeded with 31 plus the first value and folded as result * 31 + value. With all five at
        // 0, the steps give 31, 961, 29791, 923521 and 28629151.
        var result = 31 + o.adv_request_wait_time
        result = result * 31 + o.adv_show_wait_time
        result = result * 31 + o.adv_wait_time
        result = result * 31 + o.number_of_attempts
        result = result * 31 + o.player_next_adv_request_delay
        return result
    }

    override fun read(`object`: Any, reader: Parcel) {
        val o = `object` as AdvTimeoutParams
        // Five unlabelled ints come off the Parcel, so only their position tells them apart.
        // Swapping two lines here or in write silently exchanges their values rather than failing.
        o.adv_request_wait_time = reader.readInt()
        o.adv_show_wait_time = reader.readInt()
        o.adv_wait_time = reader.readInt()
        o.number_of_attempts = reader.readInt()
        o.player_next_adv_request_delay = reader.readInt()
    }

    override fun read(field: String, `object`: Any, parser: JsonParser, rootNode: JsonNode): Boolean {
        val o = `object` as AdvTimeoutParams
        // Every key is read with tryParseInteger. Keys are case-sensitive, and an unknown key
        // returns false without touching the parser or the object.
        when (field) {
            "adv_request_wait_time" -> {
                o.adv_request_wait_time = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "adv_show_wait_time" -> {
                o.adv_show_wait_time = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "adv_wait_time" -> {
                o.adv_wait_time = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "number_of_attempts" -> {
                o.number_of_attempts = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "player_next_adv_request_delay" -> {
                o.player_next_adv_request_delay = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            else -> return false
        }
    }

    override fun write(`object`: Any, writer: Parcel) {
        val o = `object` as AdvTimeoutParams
        // Same order as read: adv_request_wait_time, adv_show_wait_time, adv_wait_time,
        // number_of_attempts, player_next_adv_request_delay.
        writer.writeInt(o.adv_request_wait_time)
        writer.writeInt(o.adv_show_wait_time)
        writer.writeInt(o.adv_wait_time)
        writer.writeInt(o.number_of_attempts)
        writer.writeInt(o.player_next_adv_request_delay)
    }
}
