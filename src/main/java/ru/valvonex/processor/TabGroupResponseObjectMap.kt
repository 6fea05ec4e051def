/*
 * Implements the ObjectMap contract for TabGroupResponse. It creates instances and typed arrays,
 * copies, compares and hashes them field by field, and moves hru, id, tabs and title through a
 * Parcel and through Jackson JSON fields. The nested Tab array is handled by Copier, Serializer
 * and JacksonJsoner helpers keyed by Tab's class, while the strings and id are handled directly.
 * The Parcel read and write must list the fields in the same order.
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
import ru.valvonex.models.papirus.tabs.Tab
import ru.valvonex.models.papirus.tabs.TabGroupResponse

class TabGroupResponseObjectMap : ObjectMap<TabGroupResponse> {
    override fun getFieldsParameter(): String? = null

    /**
     * The strings are shared with the old object. id goes through Copier.cloneObject with the
     * boxed Int class, and tabs through Copier.cloneArray with Tab's class.
     */
    override fun clone(obj: Any): Any {
        val old = obj as TabGroupResponse
        return TabGroupResponse().apply {
            hru = old.hru
            id = Copier.cloneObject(Int::class.javaObjectType, old.id)
            tabs = Copier.cloneArray(old.tabs, Tab::class.java)
            title = old.title
        }
    }

    override fun create(): Any {
        return TabGroupResponse()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TabGroupResponse>(size) as Array<Any?>
    }

    /**
     * Casts both arguments, so each must be a TabGroupResponse. Objects.equals treats two nulls as
     * equal, and Arrays.equals compares tabs element by element using Tab's equals.
     */
    override fun equals(value: BaseValue, otherValue: Any?): Boolean {
        val o = value as TabGroupResponse
        val o1 = otherValue as TabGroupResponse
        if (!Objects.equals(o.hru, o1.hru)) {
            return false
        }
        if (!Objects.equals(o.id, o1.id)) {
            return false
        }
        if (!Arrays.equals(o.tabs, o1.tabs)) {
            return false
        }
        if (!Objects.equals(o.title, o1.title)) {
            return false
        }
        return true
    }

    override fun getCurrentVersion(): Int = 1865914926

    override fun hashCode(value: BaseValue): Int {
        val o = value as TabGroupResponse
        // Starts from 1. With every field null, the steps give 31, 961, 29791 and finally 923521.
        var result = 1
        result = 31 * result + Objects.hashCode(o.hru)
        result = 31 * result + Objects.hashCode(o.id)
        result = 31 * result + Arrays.hashCode(o.tabs)
        result = 31 * result + Objects.hashCode(o.title)
        return result
    }

    /**
     * Reads hru, id, tabs, then title, exactly the order write uses.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as TabGroupResponse
        o.hru = parcel.readString()
        o.id = parcel.readInt()
        o.tabs = Serializer.readArray(parcel, Tab::class.java) as Array<Tab>?
        o.title = parcel.readString()
    }

    /**
     * Returns true once a known field's value is read from the parser. Returns false for any other
     * name, leaving the object unchanged.
     */
    override fun read(fieldName: String, obj: Any, parser: JsonParser, ctxt: JsonNode): Boolean {
        val o = obj as TabGroupResponse
        when (fieldName) {
            "title" -> {
                o.title = parser.valueAsString
                return true
            }
            "hru" -> {
                o.hru = parser.valueAsString
                return true
            }
            "id" -> {
                o.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "tabs" -> {
                o.tabs = JacksonJsoner.readArray(parser, ctxt, Tab::class.java) as Array<Tab>?
                return true
            }
        }
        return false
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as TabGroupResponse
        parcel.writeString(o.hru)
        parcel.writeInt(o.id)
        Serializer.writeArray(parcel, o.tabs, Tab::class.java)
        parcel.writeString(o.title)
    }
}
