/*
 * Holds no state of its own, so one instance can serve any number of objects. create and
 * createArray make empty holders, the two read methods fill a holder from a Parcel or from one
 * JSON field at a time, and write, clone, equals and hashCode only read the object passed in. All
 * six methods cover the same three fields, code, contact_type and device, so a clone equals its
 * source and has the same hash.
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
import ru.valvonex.models.kotlinmodels.ChangeAuthDataConfirmation

/**
 * Maps ChangeAuthDataConfirmation to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class ChangeAuthDataConfirmationObjectMap : ObjectMap<ChangeAuthDataConfirmation> {
    override fun create(): Any = ChangeAuthDataConfirmation()

    override fun createArray(size: Int): Array<ChangeAuthDataConfirmation?> = arrayOfNulls(size)

    /**
     * Copies each of the three values by plain assignment, so the clone shares the source's string
     * references; contact_type is a primitive int and is copied by value.
     */
    override fun clone(obj: Any): Any {
        val o = obj as ChangeAuthDataConfirmation
        val c = ChangeAuthDataConfirmation()
        c.code = o.code
        c.contact_type = o.contact_type
        c.device = o.device
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as ChangeAuthDataConfirmation
        val other = obj as ChangeAuthDataConfirmation
        return o.code == other.code
                && o.contact_type == other.contact_type
                && o.device == other.device
    }

    /**
     * Folds the fields in with the usual 31-multiplier pattern; Objects.hashCode turns a null
     * string into 0. For example, with code and device null and contact_type 2, the hash goes 31,
     * then 961 + 2 = 963, then 963 * 31 = 29853.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as ChangeAuthDataConfirmation
        var result = 1
        result = result * 31 + Objects.hashCode(o.code)
        // contact_type is hashed directly, without Objects.hashCode, because it is written with
        // writeInt and so cannot be null.
        result = result * 31 + o.contact_type.hashCode()
        result = result * 31 + Objects.hashCode(o.device)
        return result
    }

    /**
     * Writes two strings with an int between them; read must take them back in exactly this order.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as ChangeAuthDataConfirmation
        parcel.writeString(o.code)
        parcel.writeInt(o.contact_type)
        parcel.writeString(o.device)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as ChangeAuthDataConfirmation
        o.code = parcel.readString()
        o.contact_type = parcel.readInt()
        o.device = parcel.readString()
    }

    /**
     * Returns false for any name it does not know so the caller can handle that key, and returns
     * true after a single assignment for a key it knows.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as ChangeAuthDataConfirmation
        when (name) {
            "code" -> o.code = parser.valueAsString
            "contact_type" -> o.contact_type = JacksonJsoner.tryParseInteger(parser)
            "device" -> o.device = parser.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * Names the same three keys that the JSON read handles, comma-separated in the same order.
     */
    override fun getFieldsParameter(): String? = "code,contact_type,device"

    override fun getCurrentVersion(): Int = -1092000486
}
