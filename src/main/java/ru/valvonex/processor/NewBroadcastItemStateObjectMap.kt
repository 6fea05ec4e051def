/*
 * Maps a single NewBroadcastItemState for the shared mapping layer: creation, copying, per-key
 * JSON reading, Parcel reading and writing, and value-based hashCode and equals. An item carries
 * description, imageUrl and recomposeKey strings, id and viewType integers, and a nested
 * TextBadge. The TextBadge is passed with its class to Copier, JacksonJsoner and Serializer. The
 * broadcasts block map relies on this item type for its array elements. The Parcel read and write
 * share one fixed field order.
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
import ru.valvonex.models.screen.state.newcontentcard.broadcasts.NewBroadcastItemState

@StabilityInferred(parameters = 0)
public class NewBroadcastItemStateObjectMap : ObjectMap<NewBroadcastItemState?> {
    public override fun create(): NewBroadcastItemState? = NewBroadcastItemState()

    public override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<NewBroadcastItemState>(size)

    /**
     * The strings and integers are assigned directly, and only textBadge is passed through
     * Copier.cloneObject.
     */
    public override fun clone(o: Any): NewBroadcastItemState? {
        val value = o as NewBroadcastItemState
        val result: NewBroadcastItemState = NewBroadcastItemState()
        
        result.description = value.description
        result.id = value.id
        result.imageUrl = value.imageUrl
        result.recomposeKey = value.recomposeKey
        result.textBadge = Copier.cloneObject(TextBadge::class.java, value.textBadge)
        result.viewType = value.viewType
        return result
    }

    /**
     * Handles six keys and returns true for each. For any other key it returns false so the caller
     * can deal with it.
     */
    public override fun read(key: String, o: Any, parser: JsonParser,
            root: JsonNode): Boolean {
        val `object` = o as NewBroadcastItemState
        when (key) {
            "description" -> {
                `object`.description = parser.getValueAsString()
                return true
            }
            "id" -> {
                `object`.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "imageUrl" -> {
                `object`.imageUrl = parser.getValueAsString()
                return true
            }
            "recomposeKey" -> {
                `object`.recomposeKey = parser.getValueAsString()
                return true
            }
            "textBadge" -> {
                // A nested object is read with both the current parser and the root node, and the
                // result replaces textBadge.
                `object`.textBadge = JacksonJsoner.readObject(parser, root, TextBadge::class.java)
                return true
            }
            "viewType" -> {
                `object`.viewType = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            else -> {
                return false
            }
        }
    }

    public override fun getCurrentVersion(): Int = -1952730055

    public override fun getFieldsParameter(): String? = null

    /**
     * Order is description, id, imageUrl, recomposeKey, textBadge, viewType, mirroring write. The
     * parcel depends only on position.
     */
    public override fun read(o: Any, parcel: Parcel) {
        val obj = o as NewBroadcastItemState
        obj.description = parcel.readString()
        obj.id = parcel.readInt()
        obj.imageUrl = parcel.readString()
        obj.recomposeKey = parcel.readString()
        obj.textBadge = Serializer.read(parcel, TextBadge::class.java)
        obj.viewType = parcel.readInt()
    }

    public override fun write(o: Any, parcel: Parcel) {
        val obj = o as NewBroadcastItemState
        parcel.writeString(obj.description)
        parcel.writeInt(obj.id)
        parcel.writeString(obj.imageUrl)
        parcel.writeString(obj.recomposeKey)
        Serializer.write(parcel, obj.textBadge, TextBadge::class.java)
        parcel.writeInt(obj.viewType)
    }

    /**
     * id and viewType are added as raw Int values, strings and textBadge go through
     * Objects.hashCode (0 when null), and the sum wraps on overflow. Example: all strings and the
     * badge null with id 0 and viewType 0 gives 887503681, the value 31 raised to the sixth power,
     * wrapped into Int.
     */
    public override fun hashCode(baseValue: BaseValue): Int {
        val value = baseValue as NewBroadcastItemState
        var result: Int = 1
        
        result = 31 * result + Objects.hashCode(value.description)
        result = 31 * result + value.id
        result = 31 * result + Objects.hashCode(value.imageUrl)
        result = 31 * result + Objects.hashCode(value.recomposeKey)
        result = 31 * result + Objects.hashCode(value.textBadge)
        result = 31 * result + value.viewType
        return result
    }

    /**
     * Covers the same six fields as hashCode, so equal items always hash alike. Null strings or
     * badges are equal only to null.
     */
    public override fun equals(baseValue: BaseValue, o: Any): Boolean {
        val first = baseValue as NewBroadcastItemState
        val second = o as NewBroadcastItemState
        return Objects.equals(first.description, second.description) && first.id == second.id && 
            Objects.equals(first.imageUrl, second.imageUrl) && Objects.equals(first.recomposeKey,
            second.recomposeKey) && Objects.equals(first.textBadge, second.textBadge) &&
            first.viewType == second.viewType
    }
}
