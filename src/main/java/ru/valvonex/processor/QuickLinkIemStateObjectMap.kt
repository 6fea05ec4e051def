/*
 * Maps QuickLinkIemState to and from JSON and a Parcel, and gives field-by-field copy, equality
 * and hashing over caption, id, isFiltersItem and viewType. The JSON reader handles one named
 * field per call and returns false for names it does not know. The Parcel reader must take the
 * fields in exactly the order write emits them. Both read paths intern caption, so equal captions
 * share one String instance.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException
import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.QuickLinkIemState

class QuickLinkIemStateObjectMap : ObjectMap<QuickLinkIemState> {
    override fun create(): QuickLinkIemState {
        return QuickLinkIemState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<QuickLinkIemState>(size)
    }

    @Throws(IOException::class)
    override fun read(
        fieldName: String,
        obj: Any,
        parser: JsonParser,
        tree: JsonNode?
    ): Boolean {
        obj as QuickLinkIemState
        // The switch matches the name's hash and then confirms the exact name, so a colliding name
        // is rejected with false and not mistaken for a known field.
        when (fieldName.hashCode()) {
            3355 -> if (fieldName != "id") {
                return false
            } else {
                obj.id = JacksonJsoner.tryParseInteger(parser)
            }

            552573414 -> if (fieldName != "caption") {
                return false
            } else {
                // If the parser yields a null string, the safe call skips intern and caption
                // becomes null.
                obj.caption = parser.valueAsString?.intern()
            }

            1195860863 -> if (fieldName != "viewType") {
                return false
            } else {
                obj.viewType = JacksonJsoner.tryParseInteger(parser)
            }

            2012199460 -> if (fieldName != "isFiltersItem") {
                return false
            } else {
                obj.isFiltersItem = JacksonJsoner.tryParseBoolean(parser)
            }

            else -> return false
        }
        return true
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as QuickLinkIemState
        // The order caption, id, isFiltersItem, viewType mirrors write. Reordering either side
        // shifts every later value to the wrong field.
        obj.caption = parcel.readString()?.intern()
        obj.id = parcel.readInt()
        obj.isFiltersItem = Serializer.readBoolean(parcel)
        obj.viewType = parcel.readInt()
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as QuickLinkIemState
        parcel.writeString(obj.caption)
        parcel.writeInt(obj.id)
        Serializer.writeBoolean(parcel, obj.isFiltersItem)
        parcel.writeInt(obj.viewType)
    }

    override fun clone(from: Any): QuickLinkIemState {
        from as QuickLinkIemState
        val to = create()
        // All four fields are copied by plain assignment, so the clone refers to the same caption
        // String.
        to.caption = from.caption
        to.id = from.id
        to.isFiltersItem = from.isFiltersItem
        to.viewType = from.viewType
        return to
    }


    override fun equals(value: BaseValue, obj: Any): Boolean {
        val a = value as QuickLinkIemState
        val b = obj as QuickLinkIemState
        // Equality covers the same four fields that hashCode below hashes, so states that are
        // equal get equal hashes.
        return Objects.deepEquals(a.caption, b.caption) &&
            Objects.deepEquals(a.id, b.id) &&
            Objects.deepEquals(a.isFiltersItem, b.isFiltersItem) &&
            Objects.deepEquals(a.viewType, b.viewType)
    }
    override fun hashCode(obj: BaseValue): Int {
        obj as QuickLinkIemState
        return Objects.hash(obj.caption, obj.id, obj.isFiltersItem, obj.viewType)
    }

    override fun getCurrentVersion(): Int {
        return 1522418308
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
