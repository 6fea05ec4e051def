/*
 * Maps ContextMenuInteractionSourceState, a type with a single title string, to and from a Parcel
 * and JSON, and supplies its clone, equality and hash for ObjectMap. Each method casts its
 * argument to that type, so another type throws ClassCastException. Parcel write and read each
 * handle only the one string, so they stay in step trivially until a field is added.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.ContextMenuInteractionSourceState

class ContextMenuInteractionSourceStateObjectMap : ObjectMap<ContextMenuInteractionSourceState> {
    override fun clone(`object`: Any): Any {
        return `object`.let {
            val original = it as ContextMenuInteractionSourceState
            val cloned = ContextMenuInteractionSourceState()
            // The string is assigned directly, so the clone shares the same immutable String
            // instance.
            cloned.title = original.title
            cloned
        }
    }

    override fun create(): Any {
        return ContextMenuInteractionSourceState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        // The runtime element type stays ContextMenuInteractionSourceState, so storing another
        // type in the array throws ArrayStoreException.
        return arrayOfNulls<ContextMenuInteractionSourceState>(size) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
        return 366142910
    }

    override fun equals(value1: BaseValue, `object`: Any): Boolean {
        return value1.let {
            val left = it as ContextMenuInteractionSourceState
            `object`.let {
                val right = it as ContextMenuInteractionSourceState
                Objects.equals(left.title, right.title)
            }
        }
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value1: BaseValue): Int {
        return value1.let {
            val value = it as ContextMenuInteractionSourceState
            // With one field, the hash is 31 plus the title's hash: a null title gives 31, and a
            // title hashing to 5 gives 36.
            val result = 31 + (value.title?.hashCode() ?: 0)
            result
        }
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val value = `object` as ContextMenuInteractionSourceState
        value.title = parcel.readString()
    }

    override fun read(field: String, `object`: Any, jp: JsonParser, node: JsonNode): Boolean {
        val value = `object` as ContextMenuInteractionSourceState
        // Only the key "title" is accepted; any other key returns false as unhandled.
        when (field) {
            "title" -> {
                value.title = jp.valueAsString
            }
            else -> return false
        }
        return true
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val value = `object` as ContextMenuInteractionSourceState
        // A new field must be written here and read in the Parcel read in the same position.
        parcel.writeString(value.title)
    }
}
