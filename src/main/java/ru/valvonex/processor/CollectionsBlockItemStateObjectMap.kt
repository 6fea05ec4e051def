/*
 * Maps CollectionsBlockItemState, which has four string fields and three int fields, to and from a
 * Parcel and JSON, and supplies copying, equality and hashing. Every operation visits the fields
 * in the same order: badge, collectionId, id, imageUrl, recomposeKey, title, viewType. This order
 * matters most between write and the Parcel read, because the stream is positional. The string
 * fields may be null: equals and hashCode go through java.util.Objects, so null strings compare
 * equal to each other and hash as 0.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.newcontentcard.collections.CollectionsBlockItemState

class CollectionsBlockItemStateObjectMap : ObjectMap<CollectionsBlockItemState> {
    override fun getCurrentVersion(): Int {
        return -1765012042
    }

    /**
     * Reads are positional and must stay in step with write; inserting or reordering a field on
     * only one side shifts every later value.
     */
    override fun read(value: Any, parcel: Parcel) {
        value as CollectionsBlockItemState
        value.badge = parcel.readString()
        value.collectionId = parcel.readInt()
        value.id = parcel.readInt()
        value.imageUrl = parcel.readString()
        value.recomposeKey = parcel.readString()
        value.title = parcel.readString()
        value.viewType = parcel.readInt()
    }

    /**
     * Returns false for unknown names so that the caller can handle them; known names overwrite
     * only their own field.
     */
    override fun read(
    fieldName: String,
    value: Any, parser: JsonParser, node: JsonNode): Boolean {
        value as CollectionsBlockItemState
        when (fieldName) {
            "badge" -> value.badge = parser.valueAsString
            "collectionId" -> value.collectionId = JacksonJsoner.tryParseInteger(parser)
            "id" -> value.id = JacksonJsoner.tryParseInteger(parser)
            "imageUrl" -> value.imageUrl = parser.valueAsString
            "recomposeKey" -> value.recomposeKey = parser.valueAsString
            "title" -> value.title = parser.valueAsString
            "viewType" -> value.viewType = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        return true
    }

    override fun write(value: Any, parcel: Parcel) {
        value as CollectionsBlockItemState
        parcel.writeString(value.badge)
        parcel.writeInt(value.collectionId)
        parcel.writeInt(value.id)
        parcel.writeString(value.imageUrl)
        parcel.writeString(value.recomposeKey)
        parcel.writeString(value.title)
        parcel.writeInt(value.viewType)
    }

    override fun create(): CollectionsBlockItemState {
        return CollectionsBlockItemState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<CollectionsBlockItemState>(size)
    }

    /**
     * Every field is an int or an immutable String, so copying the references yields an
     * independent copy.
     */
    override fun clone(source: Any): CollectionsBlockItemState {
        source as CollectionsBlockItemState
        val result = CollectionsBlockItemState()
        result.badge = source.badge
        result.collectionId = source.collectionId
        result.id = source.id
        result.imageUrl = source.imageUrl
        result.recomposeKey = source.recomposeKey
        result.title = source.title
        result.viewType = source.viewType
        return result
    }

    /**
     * Objects.equals treats two null strings as equal and avoids a NullPointerException when only
     * one side is null.
     */
    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        lhs as CollectionsBlockItemState
        rhs as CollectionsBlockItemState
        return Objects.equals(lhs.badge, rhs.badge) &&
               (lhs.collectionId == rhs.collectionId) &&
               (lhs.id == rhs.id) &&
               Objects.equals(lhs.imageUrl, rhs.imageUrl) &&
               Objects.equals(lhs.recomposeKey, rhs.recomposeKey) &&
               Objects.equals(lhs.title, rhs.title) &&
               (lhs.viewType == rhs.viewType)
    }

    /**
     * Example: with every string null, collectionId 5, id 7 and viewType 0, the steps give 31,
     * 966, 29953, 928543, 28784833 and 892329823. The last step computes 31*892329823=27662224513,
     * which wraps in Int arithmetic to 1892420737. The overflow is silent and expected.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as CollectionsBlockItemState
        var result = 1
        // Objects.hashCode returns 0 for null, so a null badge adds nothing at this step beyond
        // the multiplication.
        result = 31 * result + Objects.hashCode(obj.badge)
        result = 31 * result + obj.collectionId
        result = 31 * result + obj.id
        result = 31 * result + Objects.hashCode(obj.imageUrl)
        result = 31 * result + Objects.hashCode(obj.recomposeKey)
        result = 31 * result + Objects.hashCode(obj.title)
        result = 31 * result + obj.viewType
        return result
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
