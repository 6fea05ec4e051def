/*
 * Maps a ChangeAuthDataBeginConfirmation, an integer contact_type between two strings, between
 * object, Parcel and JSON, with field-by-field clone, equality and hash. The Parcel order is
 * contact, contact_type, device, written as string, int, string, and read must follow the same
 * sequence.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.ChangeAuthDataBeginConfirmation

/**
 * Maps ChangeAuthDataBeginConfirmation to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class ChangeAuthDataBeginConfirmationObjectMap : ObjectMap<ChangeAuthDataBeginConfirmation> {
    override fun create(): Any = ChangeAuthDataBeginConfirmation()

    override fun createArray(size: Int): Array<ChangeAuthDataBeginConfirmation?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as ChangeAuthDataBeginConfirmation
        val c = ChangeAuthDataBeginConfirmation()
        c.contact = o.contact
        c.contact_type = o.contact_type
        c.device = o.device
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as ChangeAuthDataBeginConfirmation
        val other = obj as ChangeAuthDataBeginConfirmation
        return o.contact == other.contact
                && o.contact_type == other.contact_type
                && o.device == other.device
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as ChangeAuthDataBeginConfirmation
        var result = 1
        result = result * 31 + Objects.hashCode(o.contact)
        // contact_type is an Int, whose hash is its own value. With contact and device null and
        // contact_type 2, the result is ((1 * 31 + 0) * 31 + 2) * 31 + 0 = 29853.
        result = result * 31 + o.contact_type.hashCode()
        result = result * 31 + Objects.hashCode(o.device)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as ChangeAuthDataBeginConfirmation
        parcel.writeString(o.contact)
        parcel.writeInt(o.contact_type)
        parcel.writeString(o.device)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as ChangeAuthDataBeginConfirmation
        o.contact = parcel.readString()
        // readInt must sit between the two readString calls. Any other order would read a value of
        // the wrong kind or give it to the wrong field.
        o.contact_type = parcel.readInt()
        o.device = parcel.readString()
    }

    /**
     * contact and device keep their JSON text through parser.valueAsString, and contact_type is
     * parsed by JacksonJsoner.tryParseInteger. Unknown keys return false without changing the
     * object.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as ChangeAuthDataBeginConfirmation
        when (name) {
            "contact" -> o.contact = parser.valueAsString
            "contact_type" -> o.contact_type = JacksonJsoner.tryParseInteger(parser)
            "device" -> o.device = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "contact,contact_type,device"

    override fun getCurrentVersion(): Int = 957347814
}
