/*
 * Handles FlowLang, a language entry with an Int id and three text fields, name, selfname and
 * title. It provides equality, hashing, Parcel round trips, JSON reading by key and copying. The
 * parcel read takes id with readInt and the rest with readString, in the order write produced
 * them, so the two must change together.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier.cloneObject
import ru.valvonex.mapping.JacksonJsoner.tryParseInteger
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.response.FlowLang

class FlowLangObjectMap : ObjectMap<FlowLang> {
    /**
     * Compares all four fields with ==. A value1 of another type makes the cast throw
     * ClassCastException.
     */
    override fun equals(value: BaseValue, value1: Any) = with(value as FlowLang) {
        val value1 = value1 as FlowLang
        return@with id == value1.id
                && name == value1.name
                && selfname == value1.selfname
                && title == value1.title
    }

    override fun getCurrentVersion() = -348057624

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Uses the same 31-based fold as equals' field order, and an Int's hashCode is the value
     * itself. For id 3 the first step is 31 + 3 = 34, then 34 * 31 = 1054 plus the name hash, and
     * so on through title.
     */
    override fun hashCode(value: BaseValue) = with(value as FlowLang) {
        return@with ((((((31
            + id.hashCode())
            * 31)
            + name.hashCode())
            * 31)
            + selfname.hashCode())
            * 31) +
            title.hashCode()
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<FlowLang>(size)

    override fun create() = FlowLang()

    override fun read(value: Any, parcel: Parcel) = with(value as FlowLang) {
        id = parcel.readInt()
        name = parcel.readString()
        selfname = parcel.readString()
        title = parcel.readString()
    }

    /**
     * Returns true only for id, name, selfname and title. id goes through tryParseInteger, the
     * other three take the parser's current value as a string, and any other key returns false.
     */
    override fun read(fieldName: String, value: Any, parser: JsonParser, jnode: JsonNode?) = with(value as FlowLang) {
        return@with when(fieldName) {
            "id" -> {
            id = tryParseInteger(parser)
            true
        }
            "name" -> {
            name = parser.valueAsString
            true
        }
            "selfname" -> {
            selfname = parser.valueAsString
            true
        }
            "title" -> {
            title = parser.valueAsString
            true
        }
            else -> false
        }
    }

    override fun write(value: Any, parcel: Parcel) = with(value as FlowLang) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(selfname)
        parcel.writeString(title)
    }

    /**
     * Creates a fresh FlowLang and copies all four fields. id is passed through cloneObject with
     * the boxed Integer class, and the three strings are assigned directly.
     */
    override fun clone(value: Any) = with(value as FlowLang) {
        (create()).also { entry ->
            entry.id = cloneObject(Int::class.javaObjectType, id)
            entry.name = name
            entry.selfname = selfname
            entry.title = title
        }
    }
}
