/*
 * Maps ContextMenuPlank, a title string plus a PlankType enum, to and from a Parcel and JSON, and
 * gives ObjectMap its clone, equality and hash. The Parcel read and write are positional, so both
 * handle title first and type second. JSON keys are "title" and "type", and getFieldsParameter
 * returns null. Every method casts its argument to ContextMenuPlank, and any other type throws
 * ClassCastException.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.ContextMenuPlank
import ru.valvonex.models.screen.state.ContextMenuPlank.PlankType

class ContextMenuPlankObjectMap : ObjectMap<ContextMenuPlank> {
    override fun clone(`object`: Any): Any {
        return `object`.let {
            val original = it as ContextMenuPlank
            val cloned = ContextMenuPlank()
            cloned.title = original.title
            // The string and the enum are both assigned directly, since neither needs Copier.
            cloned.type = original.type
            cloned
        }
    }

    override fun create(): Any {
        return ContextMenuPlank()
    }

    override fun createArray(size: Int): Array<out Any?> {
        // The array's runtime element type is ContextMenuPlank even after the cast, so storing
        // another type throws ArrayStoreException.
        return arrayOfNulls<ContextMenuPlank>(size) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
        return 1117259848
    }

    override fun equals(value1: BaseValue, `object`: Any): Boolean {
        return value1.let {
            val left = it as ContextMenuPlank
            `object`.let {
                val right = it as ContextMenuPlank
                // Objects.equals treats two nulls as equal, so two fresh planks with unset fields
                // compare equal.
                Objects.equals(left.title, right.title) &&
                        Objects.equals(left.type, right.type)
            }
        }
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value1: BaseValue): Int {
        return value1.let {
            val value = it as ContextMenuPlank
            var result = 31 + (value.title?.hashCode() ?: 0)
            // With both fields null, this yields 31 for title and then 31 * 31 + 0 = 961.
            result = 31 * result + (value.type?.hashCode() ?: 0)
            result
        }
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val value = `object` as ContextMenuPlank
        value.title = parcel.readString()
        // Must follow the order of write, with the title string before the enum.
        value.type = Serializer.readEnum(parcel, PlankType::class.java)
    }

    override fun read(field: String, `object`: Any, jp: JsonParser, node: JsonNode): Boolean {
        val value = `object` as ContextMenuPlank
        when (field) {
            "title" -> {
                value.title = jp.valueAsString
            }
            "type" -> {
                // The plank type is looked up from the token's text through readEnum with
                // PlankType. Unmatched keys fall through to false.
                value.type = JacksonJsoner.readEnum(PlankType::class.java, jp.valueAsString)
            }
            else -> return false
        }
        return true
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val value = `object` as ContextMenuPlank
        parcel.writeString(value.title)
        // The enum is written through Serializer so that it matches Serializer.readEnum on the
        // read side.
        Serializer.writeEnum(parcel, value.type)
    }
}
