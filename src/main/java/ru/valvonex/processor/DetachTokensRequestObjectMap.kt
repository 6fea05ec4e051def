/*
 * Converts DetachTokensRequest between JSON, a positional Parcel format and copies, and defines
 * its hash and null-aware equality. Its fields carry the same names as the JSON keys. The three
 * strings and the integer ownership_confirmed_by_contact_type are written and read in one order:
 * device_name, email_for_communication, ownership_confirmed_by_contact, then the integer.
 * getFieldsParameter, placed last, returns null.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.DetachTokensRequest

class DetachTokensRequestObjectMap : ObjectMap<DetachTokensRequest> {
    override fun create(): Any {
        return DetachTokensRequest()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<DetachTokensRequest>(i)
    }

    override fun getCurrentVersion(): Int {
        return 1861994708
    }

    override fun read(s: String, `object`: Any, parser: JsonParser, jsonNode: JsonNode): Boolean {
        val o = `object` as DetachTokensRequest
        // Because field names equal the JSON keys, each branch assigns the field of the same name.
        // The integer goes through tryParseInteger, and any other key returns false.
        when (s) {
            "email_for_communication" -> o.email_for_communication = parser.valueAsString
            "device_name" -> o.device_name = parser.valueAsString
            "ownership_confirmed_by_contact" -> o.ownership_confirmed_by_contact = parser.valueAsString
            "ownership_confirmed_by_contact_type" -> o.ownership_confirmed_by_contact_type = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        return true
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val o = `object` as DetachTokensRequest
        parcel.writeString(o.device_name)
        parcel.writeString(o.email_for_communication)
        parcel.writeString(o.ownership_confirmed_by_contact)
        // The !! requires ownership_confirmed_by_contact_type to be set. A null throws after the
        // three strings have already been written.
        parcel.writeInt(o.ownership_confirmed_by_contact_type!!)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val o = `object` as DetachTokensRequest
        // Reads in exactly the write order, so the three strings and then the integer land in
        // their own fields.
        o.device_name = parcel.readString()
        o.email_for_communication = parcel.readString()
        o.ownership_confirmed_by_contact = parcel.readString()
        o.ownership_confirmed_by_contact_type = parcel.readInt()
    }

    override fun clone(`object`: Any): Any {
        val src = `object` as DetachTokensRequest
        val dest = DetachTokensRequest()
        dest.device_name = src.device_name
        dest.email_for_communication = src.email_for_communication
        dest.ownership_confirmed_by_contact = src.ownership_confirmed_by_contact
        dest.ownership_confirmed_by_contact_type = src.ownership_confirmed_by_contact_type
        return dest
    }

    override fun hashCode(`object`: BaseValue): Int {
        val o = `object` as DetachTokensRequest
        // Each string adds its hash, or 0 when null, and the integer adds its value, or 0 when
        // null. Example with all strings null and a type of 2: 31, 961, 29791, then 923521 + 2 =
        // 923523.
        var result = 1
        result = 31 * result + Objects.hashCode(o.device_name)
        result = 31 * result + Objects.hashCode(o.email_for_communication)
        result = 31 * result + Objects.hashCode(o.ownership_confirmed_by_contact)
        return 31 * result + (o.ownership_confirmed_by_contact_type ?: 0)
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val o0 = value as DetachTokensRequest
        val o1 = other as DetachTokensRequest
        // A pair of nulls counts as equal and a null against a set value is a mismatch; otherwise
        // != compares by equals. The first mismatch returns false.
        if (if (o0.device_name == null) o1.device_name != null else o0.device_name != o1.device_name) {
            return false
        }
        if (if (o0.email_for_communication == null) o1.email_for_communication != null else o0.email_for_communication != o1.email_for_communication) {
            return false
        }
        if (if (o0.ownership_confirmed_by_contact == null) o1.ownership_confirmed_by_contact != null else o0.ownership_confirmed_by_contact != o1.ownership_confirmed_by_contact) {
            return false
        }
        return if (if (o0.ownership_confirmed_by_contact_type == null) o1.ownership_confirmed_by_contact_type != null else o0.ownership_confirmed_by_contact_type != o1.ownership_confirmed_by_contact_type) {
            false
        } else true
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
