/*
 * Maps NewBroadcastsBlockState, the block that holds an array of NewBroadcastItemState together
 * with index, two flags, title and subtitle. It provides creation, copying, per-key JSON reading,
 * Parcel reading and writing, and value-based hashCode and equals. Array work is delegated to
 * Copier, JacksonJsoner and Serializer with the item class, and equality uses the content-based
 * Arrays helpers. The Parcel read must replay the write order, which starts with the broadcasts
 * array.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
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
import ru.valvonex.models.screen.state.newcontentcard.broadcasts.NewBroadcastItemState
import ru.valvonex.models.screen.state.newcontentcard.broadcasts.NewBroadcastsBlockState

@StabilityInferred(parameters = 0)
public class NewBroadcastsBlockStateObjectMap : ObjectMap<NewBroadcastsBlockState?> {
    public override fun create(): NewBroadcastsBlockState? = NewBroadcastsBlockState()

    public override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<NewBroadcastsBlockState>(size)

    public override fun clone(o: Any): NewBroadcastsBlockState? {
        val value = o as NewBroadcastsBlockState
        val result: NewBroadcastsBlockState = NewBroadcastsBlockState()
        
        // The item array is produced by Copier.cloneArray with the item class instead of being
        // shared. Strings and scalars are assigned directly.
        result.broadcasts = Copier.cloneArray(value.broadcasts, NewBroadcastItemState::class.java)
        result.index = value.index
        result.isLoading = value.isLoading
        result.isVisible = value.isVisible
        result.subtitle = value.subtitle
        result.title = value.title
        return result
    }

    /**
     * Returns true for the six block keys and false otherwise. A key such as "broadcast" without
     * the s is not matched.
     */
    public override fun read(key: String, o: Any, parser: JsonParser,
            root: JsonNode): Boolean {
        val `object` = o as NewBroadcastsBlockState
        when (key) {
            "broadcasts" -> {
                // The array is read by JacksonJsoner.readArray with the item class and replaces
                // any earlier value.
                `object`.broadcasts = JacksonJsoner.readArray(parser, root,
                        NewBroadcastItemState::class.java)
                return true
            }
            "index" -> {
                `object`.index = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "isLoading" -> {
                `object`.isLoading = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isVisible" -> {
                `object`.isVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "subtitle" -> {
                `object`.subtitle = parser.getValueAsString()
                return true
            }
            "title" -> {
                `object`.title = parser.getValueAsString()
                return true
            }
            else -> {
                return false
            }
        }
    }

    public override fun getCurrentVersion(): Int = -2145629694

    public override fun getFieldsParameter(): String? = null

    /**
     * Order is broadcasts, index, isLoading, isVisible, subtitle, title, matching write. Any
     * change must be made in both methods.
     */
    public override fun read(o: Any, parcel: Parcel) {
        val obj = o as NewBroadcastsBlockState
        obj.broadcasts = Serializer.readArray(parcel, NewBroadcastItemState::class.java)
        obj.index = parcel.readInt()
        obj.isLoading = parcel.readBoolean()
        obj.isVisible = parcel.readBoolean()
        obj.subtitle = parcel.readString()
        obj.title = parcel.readString()
    }

    public override fun write(o: Any, parcel: Parcel) {
        val obj = o as NewBroadcastsBlockState
        // The array comes first in the parcel, so read must consume it with Serializer.readArray
        // before the integer index.
        Serializer.writeArray(parcel, obj.broadcasts, NewBroadcastItemState::class.java)
        parcel.writeInt(obj.index)
        parcel.writeBoolean(obj.isLoading)
        parcel.writeBoolean(obj.isVisible)
        parcel.writeString(obj.subtitle)
        parcel.writeString(obj.title)
    }

    public override fun hashCode(baseValue: BaseValue): Int {
        val value = baseValue as NewBroadcastsBlockState
        var result: Int = 1
        
        // Arrays.hashCode is 0 for a null array and otherwise depends on each item's hash in
        // order. Reordering the broadcasts changes the result.
        result = 31 * result + Arrays.hashCode(value.broadcasts)
        result = 31 * result + value.index
        result = 31 * result + (if (value.isLoading) 1231 else 1237)
        result = 31 * result + (if (value.isVisible) 1231 else 1237)
        result = 31 * result + Objects.hashCode(value.subtitle)
        result = 31 * result + Objects.hashCode(value.title)
        return result
    }

    public override fun equals(baseValue: BaseValue, o: Any): Boolean {
        val first = baseValue as NewBroadcastsBlockState
        val second = o as NewBroadcastsBlockState
        // Two blocks are equal only if their broadcasts arrays match element by element, in the
        // same order and length, and all five other fields match.
        return Arrays.equals(first.broadcasts, second.broadcasts) && first.index ==
            second.index && first.isLoading == second.isLoading && first.isVisible ==
            second.isVisible && Objects.equals(first.subtitle, second.subtitle) && Objects.equals(
            first.title, second.title)
    }
}
