/*
 * Maps HydraScreenState to and from a binary Parcel and JSON, and gives it value equality, hashing
 * and copying. The parcel write and read methods visit addStub, isLoading, items and title in the
 * same order, so a written parcel is read back field by field. The CollectionItemState array goes
 * through Serializer, JacksonJsoner and Copier with its element class, and equals and hashCode
 * treat it by content rather than by reference.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.HydraScreenState

class HydraScreenStateObjectMap : ObjectMap<HydraScreenState> {
    override fun create(): Any {
        return HydraScreenState()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        // The array is created with HydraScreenState as its runtime element type and only its
        // static type is widened, so the unchecked cast is suppressed.
        return arrayOfNulls<HydraScreenState>(size) as Array<Any?>
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 262251492
    }

    /**
     * Values must be read in exactly the order write emits them; reordering either side shifts
     * every later field.
     */
    override fun read(value: Any, parcel: Parcel) {
        val item = value as HydraScreenState
        item.addStub = parcel.readBoolean()
        item.isLoading = parcel.readBoolean()
        item.items = Serializer.readArray(parcel, CollectionItemState::class.java)
        item.title = parcel.readString()
    }

    override fun write(value: Any, parcel: Parcel) {
        val item = value as HydraScreenState
        parcel.writeBoolean(item.addStub)
        parcel.writeBoolean(item.isLoading)
        Serializer.writeArray(parcel, item.items, CollectionItemState::class.java)
        parcel.writeString(item.title)
    }

    /**
     * Returns true when fieldName is one of the four known keys and the value was stored; any
     * other name returns false and leaves the item unchanged.
     */
    override fun read(fieldName: String, value: Any, jp: JsonParser, node: JsonNode): Boolean {
        val item = value as HydraScreenState
        when (fieldName) {
            "addStub" -> { item.addStub = JacksonJsoner.tryParseBoolean(jp); return true }
            "isLoading" -> { item.isLoading = JacksonJsoner.tryParseBoolean(jp); return true }
            "items" -> {
                item.items = JacksonJsoner.readArray(jp, node, CollectionItemState::class.java)
                return true
            }
            "title" -> { item.title = jp.valueAsString; return true }
            else -> return false
        }
    }

    override fun equals(a: BaseValue, b: Any): Boolean {
        val av = a as HydraScreenState
        val bv = b as HydraScreenState
        return av.addStub == bv.addStub
                && av.isLoading == bv.isLoading
                && Arrays.equals(av.items, bv.items)
                && av.title == bv.title
    }

    override fun hashCode(value: BaseValue): Int {
        val item = value as HydraScreenState
        // Booleans add 1231 or 1237, the same values java.lang.Boolean uses. With addStub true the
        // seed is 31 + 1231 = 1262, and isLoading false then gives 31 * 1262 + 1237 = 40359.
        var result = 31 + if (item.addStub) 1231 else 1237
        result = 31 * result + if (item.isLoading) 1231 else 1237
        result = 31 * result + item.items.contentHashCode()
        result = 31 * result + item.title.hashCode()
        return result
    }

    override fun clone(value: Any): Any {
        val item = value as HydraScreenState
        return HydraScreenState().also {
            it.addStub = item.addStub
            it.isLoading = item.isLoading
            it.items = Copier.cloneArray(item.items, CollectionItemState::class.java)
            it.title = item.title
        }
    }
}
