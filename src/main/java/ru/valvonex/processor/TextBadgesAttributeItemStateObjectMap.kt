/*
 * Converts TextBadgesAttributeItemState between JSON, a binary Parcel, copies and field-wise
 * comparisons. Its one array field, badges, is read, written, copied, hashed and compared through
 * array helpers and content-based operations. Every other field is handled by plain assignment or
 * ==. The Parcel write and read must keep the same field order: badges first, then a boolean, an
 * int, four strings and an int.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.newcontentcard.attribute.TextBadgesAttributeItemState

class TextBadgesAttributeItemStateObjectMap : ObjectMap<TextBadgesAttributeItemState> {
    override fun create(): Any {
        return TextBadgesAttributeItemState()
    }

    /**
     * Only badges goes through Copier.cloneArray rather than direct assignment. The !! makes a
     * null result from that call throw NullPointerException before any other field is copied.
     */
    override fun clone(o: Any): Any {
        val inObject = o as TextBadgesAttributeItemState
        val result = create() as TextBadgesAttributeItemState
        result.badges = (Copier.cloneArray(inObject.badges, TextBadge::class.java) as Array<TextBadge>?)!!
        result.hasTail = inObject.hasTail
        result.id = inObject.id
        result.recomposeKey = inObject.recomposeKey
        result.testTag = inObject.testTag
        result.tipGuideText = inObject.tipGuideText
        result.title = inObject.title
        result.viewType = inObject.viewType
        return result
    }

    /**
     * Handles one JSON property by name. Returns false for unknown names without touching the
     * object. The badges branch is the only one that passes the node on, to
     * JacksonJsoner.readArray.
     */
    override fun read(fieldName: String, o: Any, p: JsonParser, node: JsonNode): Boolean {
        val inObject = o as TextBadgesAttributeItemState
        when (fieldName) {
            "testTag" -> {
                inObject.testTag = p.valueAsString
                return true
            }
            "badges" -> {
                // If readArray returns null, the !! throws NullPointerException instead of storing
                // null, so badges keeps its previous value only when an exception propagates.
                inObject.badges = (JacksonJsoner.readArray(p, node, TextBadge::class.java) as Array<TextBadge>?)!!
                return true
            }
            "id" -> {
                inObject.id = JacksonJsoner.tryParseInteger(p)
                return true
            }
            "title" -> {
                inObject.title = p.valueAsString
                return true
            }
            "recomposeKey" -> {
                inObject.recomposeKey = p.valueAsString
                return true
            }
            "hasTail" -> {
                inObject.hasTail = JacksonJsoner.tryParseBoolean(p)
                return true
            }
            "viewType" -> {
                inObject.viewType = JacksonJsoner.tryParseInteger(p)
                return true
            }
            "tipGuideText" -> {
                inObject.tipGuideText = p.valueAsString
                return true
            }
        }
        return false
    }

    /**
     * Mirrors write step for step. The badges array comes first, and its element type must match
     * the class write passes, or every later value is read from the wrong position.
     */
    override fun read(o: Any, parcel: Parcel) {
        val inObject = o as TextBadgesAttributeItemState
        inObject.badges = (Serializer.readArray(parcel, TextBadge::class.java) as Array<TextBadge>?)!!
        inObject.hasTail = parcel.readBoolean()
        inObject.id = parcel.readInt()
        inObject.recomposeKey = parcel.readString()
        inObject.testTag = parcel.readString()
        inObject.tipGuideText = parcel.readString()
        inObject.title = parcel.readString()
        inObject.viewType = parcel.readInt()
    }

    /**
     * The write order here sets the contract for read: change both together.
     */
    override fun write(o: Any, parcel: Parcel) {
        val inObject = o as TextBadgesAttributeItemState
        Serializer.writeArray(parcel, inObject.badges, TextBadge::class.java)
        parcel.writeBoolean(inObject.hasTail)
        parcel.writeInt(inObject.id)
        parcel.writeString(inObject.recomposeKey)
        parcel.writeString(inObject.testTag)
        parcel.writeString(inObject.tipGuideText)
        parcel.writeString(inObject.title)
        parcel.writeInt(inObject.viewType)
    }

    /**
     * contentHashCode hashes the badge elements rather than the array identity. Two states holding
     * equal badges in separate arrays therefore get the same hash, which equals requires. A null
     * badges array contributes 0.
     */
    override fun hashCode(value: BaseValue): Int {
        val value1 = value as TextBadgesAttributeItemState
        var result = 1
        result = 31 * result + (value1.badges?.contentHashCode() ?: 0)
        result = 31 * result + if (value1.hasTail) 1231 else 1237
        result = 31 * result + value1.id
        result = 31 * result + (value1.recomposeKey?.hashCode() ?: 0)
        result = 31 * result + (value1.testTag?.hashCode() ?: 0)
        result = 31 * result + (value1.tipGuideText?.hashCode() ?: 0)
        result = 31 * result + (value1.title?.hashCode() ?: 0)
        result = 31 * result + value1.viewType
        return result
    }

    /**
     * contentEquals compares badges element by element and in order. Two arrays with the same
     * badges in a different order are not equal, while distinct arrays with matching elements are.
     */
    override fun equals(value: BaseValue, o: Any): Boolean {
        val value1 = value as TextBadgesAttributeItemState
        val value2 = o as TextBadgesAttributeItemState
        return (value1.badges.contentEquals(value2.badges)
                && value1.hasTail == value2.hasTail
                && value1.id == value2.id
                && value1.recomposeKey == value2.recomposeKey
                && value1.testTag == value2.testTag
                && value1.tipGuideText == value2.tipGuideText
                && value1.title == value2.title
                && value1.viewType == value2.viewType)
    }

    override fun getCurrentVersion(): Int {
        return 2036925654
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Returns an array sized as requested with every slot null, typed by the model class.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TextBadgesAttributeItemState>(size) as Array<Any?>
    }
}
