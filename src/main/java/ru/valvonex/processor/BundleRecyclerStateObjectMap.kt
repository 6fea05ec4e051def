/*
 * Maps BundleRecyclerState to and from Parcel and JSON, and gives it equality, hashing and
 * copying. The state holds a count with its plural text, two flags and an array of
 * CollectionItemState. The Parcel order is count, countPlurals, isCountVisible, isLoading, items,
 * and write and read share it. The items array is handled through Serializer, JacksonJsoner and
 * Copier, and through the array versions of contentEquals and Arrays.hashCode. Separate arrays
 * with equal elements therefore count as equal.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.BundleRecyclerState
import ru.valvonex.models.screen.state.CollectionItemState

@StabilityInferred(parameters = 1)
class BundleRecyclerStateObjectMap : ObjectMap<BundleRecyclerState> {
    override fun create(): Any = BundleRecyclerState()
    override fun read(`object`: Any, parcel: Parcel) {
        val result = `object` as BundleRecyclerState
        result.count = parcel.readInt()
        result.countPlurals = parcel.readString()
        result.isCountVisible = parcel.readBoolean()
        result.isLoading = parcel.readBoolean()
        // items comes last here because write puts it last, and it is read through
        // Serializer.readArray with the element class.
        result.items = Serializer.readArray(parcel, CollectionItemState::class.java)
    }

    override fun read(fieldName: String, `object`: Any, jp: JsonParser, tree: JsonNode): Boolean {
        val result = `object` as BundleRecyclerState
        when (fieldName) {
            "isLoading" -> {
                result.isLoading = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "count" -> {
                result.count = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "items" -> {
                // This array needs both the parser and the parsed tree, unlike the scalar fields.
                result.items = JacksonJsoner.readArray(jp, tree, CollectionItemState::class.java)
                return true
            }

            "countPlurals" -> {
                result.countPlurals = jp.valueAsString
                return true
            }

            "isCountVisible" -> {
                result.isCountVisible = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
        // Names other than the five handled above return false and leave the object unchanged.
        return false
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val item = `object` as BundleRecyclerState
        parcel.writeInt(item.count)
        parcel.writeString(item.countPlurals)
        parcel.writeBoolean(item.isCountVisible)
        parcel.writeBoolean(item.isLoading)
        Serializer.writeArray(parcel, item.items, CollectionItemState::class.java)
    }

    override fun equals(value: BaseValue, `object`: Any): Boolean {
        val item1 = value as BundleRecyclerState
        val item2 = `object` as BundleRecyclerState
        // count is checked first, so states with different counts are rejected before their arrays
        // are compared.
        return (item1.count == item2.count) && ((item1.countPlurals == item2.countPlurals)) && (item1.isCountVisible == item2.isCountVisible) && (item1.isLoading == item2.isLoading) && (item1.items.contentEquals(item2.items))
    }

    override fun hashCode(value: BaseValue): Int {
        val item = value as BundleRecyclerState
        var result = 1
        result = result * 31 + item.count
        result = result * 31 + (item.countPlurals?.hashCode() ?: 0)
        result = result * 31 + if (item.isCountVisible) 1231 else 1237
        result = result * 31 + if (item.isLoading) 1231 else 1237
        // Arrays.hashCode combines the element hashes in order and gives 0 for a null array, which
        // matches contentEquals in equals.
        result = result * 31 + java.util.Arrays.hashCode(item.items)
        return result
    }

    override fun clone(`object`: Any): Any {
        val item = `object` as BundleRecyclerState
        val key_count = item.count
        val key_countPlurals = item.countPlurals
        val key_isCountVisible = item.isCountVisible
        val key_isLoading = item.isLoading
        // Only the array goes through Copier; count, the flags and the plural string carry over
        // directly.
        val key_items = Copier.cloneArray(item.items, CollectionItemState::class.java)
        val result = BundleRecyclerState()
        result.count = key_count
        result.countPlurals = key_countPlurals
        result.isCountVisible = key_isCountVisible
        result.isLoading = key_isLoading
        result.items = key_items
        return result
    }

    /**
     * Returns an array of the given size typed to BundleRecyclerState, with every slot null.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<BundleRecyclerState>(size)

    override fun getCurrentVersion(): Int = -456960574

    override fun getFieldsParameter(): String? = null
}
