/*
 * Implements the ObjectMap operations for BroadcastItemState: field-by-field equality and hashing,
 * binary round trips through a Parcel, reading single JSON fields through Jackson, copying, and
 * creating instances and arrays. Each method that receives an object casts it to
 * BroadcastItemState, so callers must pass that type. The parcel write and read walk the same
 * seven fields in the same order, and equals and hashCode cover that same set, so equal objects
 * get equal hashes. The nested TextBadge is never taken apart here; it is handed with its class to
 * Serializer, JacksonJsoner or Copier.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.contentcard.BroadcastItemState

@StabilityInferred(parameters = 0)
class BroadcastItemStateObjectMap : ObjectMap<BroadcastItemState> {
    /**
     * Compares all seven fields. The Int fields id and viewType use ==, and the references use
     * Objects.equals, so two nulls in the same field count as equal. Both arguments must be
     * non-null BroadcastItemState values, because the non-null casts throw otherwise.
     */
    override fun equals(obj: BaseValue?, obj2: Any?): Boolean {
        val broadcastItemState = obj as BroadcastItemState
        val broadcastItemState2 = obj2 as BroadcastItemState
        return broadcastItemState.id == broadcastItemState2.id && Objects.equals(
            broadcastItemState.imageUrl, broadcastItemState2.imageUrl
        ) && Objects.equals(
            broadcastItemState.recomposeKey, broadcastItemState2.recomposeKey
        ) && Objects.equals(broadcastItemState.subtitle, broadcastItemState2.subtitle)
            && Objects.equals(
                broadcastItemState.textBadge, broadcastItemState2.textBadge
            ) && Objects.equals(
                broadcastItemState.title, broadcastItemState2.title
            ) && broadcastItemState.viewType == broadcastItemState2.viewType
    }

    override fun getCurrentVersion(): Int {
        return 1259422921
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(obj: BaseValue?): Int {
        // Seeds with 31 + id, which is the same as the common 31 * 1 + id start. Each later field
        // is then folded in with a multiply by 31, in the order equals checks them. A null
        // reference adds 0 through Objects.hashCode, and Int arithmetic wraps silently on
        // overflow.
        val hashCode = (obj as BroadcastItemState).id + 31
        val hashCode2 = (((hashCode * 31 + Objects.hashCode(obj.imageUrl)) * 31
                + Objects.hashCode(obj.recomposeKey)) * 31 + Objects.hashCode(obj.subtitle)) * 31

        return (((hashCode2 + Objects.hashCode(obj.textBadge)) * 31
                + Objects.hashCode(obj.title)) * 31
                + obj.viewType)
    }

    /**
     * Fills an existing instance from the parcel in exactly the order write emits the fields: id,
     * imageUrl, recomposeKey, subtitle, textBadge, title, viewType. Moving one line without the
     * matching line in write shifts every later read onto the wrong value. Both the object and the
     * parcel must be non-null.
     */
    override fun read(obj: Any?, parcel: Parcel?) {
        val broadcastItemState = obj as BroadcastItemState?
        broadcastItemState!!.id = parcel!!.readInt()
        broadcastItemState.imageUrl = parcel.readString()
        broadcastItemState.recomposeKey = parcel.readString()
        broadcastItemState.subtitle = parcel.readString()
        broadcastItemState.textBadge = Serializer.read<TextBadge>(parcel, TextBadge::class.java)
        broadcastItemState.title = parcel.readString()
        broadcastItemState.viewType = parcel.readInt()
    }

    /**
     * Sets the one field named by the JSON key and returns true, or returns false for any other
     * key and leaves the object unchanged. String fields take the parser's current value as text,
     * which is null for a JSON null. The Int fields go through JacksonJsoner.tryParseInteger, and
     * textBadge is built by JacksonJsoner.readObject from both the parser and the node.
     */
    override fun read(fieldName: String, valueObj: Any?, jp: JsonParser?, node: JsonNode?): Boolean {
        val broadcastItemState = valueObj as BroadcastItemState?
        when (fieldName) {
            "subtitle" -> {
                broadcastItemState!!.subtitle = jp!!.valueAsString
                return true
            }
            "textBadge" -> {
                broadcastItemState!!.textBadge =
                    JacksonJsoner.readObject<TextBadge>(jp, node, TextBadge::class.java)
                return true
            }
            "imageUrl" -> {
                broadcastItemState!!.imageUrl = jp!!.valueAsString
                return true
            }
            "id" -> {
                broadcastItemState!!.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "title" -> {
                broadcastItemState!!.title = jp!!.valueAsString
                return true
            }
            "recomposeKey" -> {
                broadcastItemState!!.recomposeKey = jp!!.valueAsString
                return true
            }
            "viewType" -> {
                broadcastItemState!!.viewType = JacksonJsoner.tryParseInteger(jp)
                return true
            }
        }
        return false
    }

    /**
     * Writes the seven fields in the order read(obj, parcel) consumes them. textBadge is passed to
     * Serializer.write together with its class, mirroring the Serializer.read call on the read
     * side.
     */
    override fun write(obj: Any?, parcel: Parcel?) {
        val broadcastItemState = obj as BroadcastItemState?
        parcel!!.writeInt(broadcastItemState!!.id)
        parcel.writeString(broadcastItemState.imageUrl)
        parcel.writeString(broadcastItemState.recomposeKey)
        parcel.writeString(broadcastItemState.subtitle)
        Serializer.write<TextBadge>(parcel, broadcastItemState.textBadge, TextBadge::class.java)
        parcel.writeString(broadcastItemState.title)
        parcel.writeInt(broadcastItemState.viewType)
    }

    /**
     * Builds a fresh instance instead of returning the source. The ints and Strings are assigned
     * directly, while textBadge goes through Copier.cloneObject with its class. The source must be
     * non-null.
     */
    override fun clone(valueObj: Any?): Any {
        val broadcastItemState = valueObj as BroadcastItemState?
        val broadcastItemState2 = BroadcastItemState()
        broadcastItemState2.id = broadcastItemState!!.id
        broadcastItemState2.imageUrl = broadcastItemState.imageUrl
        broadcastItemState2.recomposeKey = broadcastItemState.recomposeKey
        broadcastItemState2.subtitle = broadcastItemState.subtitle
        broadcastItemState2.textBadge =
            Copier.cloneObject<TextBadge>(TextBadge::class.java, broadcastItemState.textBadge)
        broadcastItemState2.title = broadcastItemState.title
        broadcastItemState2.viewType = broadcastItemState.viewType
        return broadcastItemState2
    }

    override fun create(): Any {
        return BroadcastItemState()
    }

    /**
     * Returns a BroadcastItemState array of length i filled with nulls; a negative i throws
     * NegativeArraySizeException.
     */
    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<BroadcastItemState>(i)
    }
}
