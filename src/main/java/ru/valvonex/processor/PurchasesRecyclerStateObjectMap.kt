/*
 * Each method casts its untyped argument to PurchasesRecyclerState, so a wrong type throws
 * ClassCastException. The nested array and object are not handled here; they go to Copier,
 * Serializer and JacksonJsoner with their element class, while showStub is a boolean handled
 * inline. The Parcel holds the array first, then the nested object, then the boolean.
 */
package ru.valvonex.processor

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
import ru.valvonex.models.screen.state.PurchaseItemState
import ru.valvonex.models.screen.state.PurchasesRecyclerState
import ru.valvonex.models.screen.state.UserlistMotivationState

/**
 * Maps PurchasesRecyclerState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class PurchasesRecyclerStateObjectMap : ObjectMap<PurchasesRecyclerState> {
    override fun create(): Any = PurchasesRecyclerState()

    override fun createArray(size: Int): Array<PurchasesRecyclerState?> = arrayOfNulls(size)

    /**
     * Nested values go through Copier with their class token instead of assigning the source
     * references.
     */
    override fun clone(obj: Any): Any {
        val o = obj as PurchasesRecyclerState
        val c = PurchasesRecyclerState()
        c.itemStates = Copier.cloneArray(o.itemStates, PurchaseItemState::class.java)
        c.motivationState = Copier.cloneObject(o.motivationState, UserlistMotivationState::class.java)
        c.showStub = o.showStub
        return c
    }

    /**
     * Arrays.equals compares element by element and treats two null arrays as equal;
     * motivationState uses == so it stays null-safe.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as PurchasesRecyclerState
        val other = obj as PurchasesRecyclerState
        return Arrays.equals(o.itemStates, other.itemStates)
                && o.motivationState == other.motivationState
                && o.showStub == other.showStub
    }

    /**
     * Arrays.hashCode and Objects.hashCode both give 0 for null, so itemStates and motivationState
     * both null with showStub false give 31, then 31*31=961, then 961*31+1237=31028.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as PurchasesRecyclerState
        var result = 1
        result = result * 31 + Arrays.hashCode(o.itemStates)
        result = result * 31 + Objects.hashCode(o.motivationState)
        result = result * 31 + o.showStub.hashCode()
        return result
    }

    /**
     * Array, then nested object, then boolean; read must consume them in this order with the same
     * element classes.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as PurchasesRecyclerState
        Serializer.writeArray(parcel, o.itemStates, PurchaseItemState::class.java)
        Serializer.write(parcel, o.motivationState, UserlistMotivationState::class.java)
        parcel.writeBoolean(o.showStub)
    }

    /**
     * Mirrors write exactly; reading with a different class than was written would misread the
     * rest of the Parcel.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as PurchasesRecyclerState
        o.itemStates = Serializer.readArray(parcel, PurchaseItemState::class.java)
        o.motivationState = Serializer.read(parcel, UserlistMotivationState::class.java)
        o.showStub = parcel.readBoolean()
    }

    /**
     * Nested JSON values are handed to JacksonJsoner with their target class and the current node;
     * an unmatched key returns false.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as PurchasesRecyclerState
        when (name) {
            "itemStates" -> o.itemStates = JacksonJsoner.readArray(parser, node, PurchaseItemState::class.java)
            "motivationState" -> o.motivationState = JacksonJsoner.readObject(parser, node, UserlistMotivationState::class.java)
            "showStub" -> o.showStub = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    /**
     * Keys in the same order as the Parcel fields and when branches.
     */
    override fun getFieldsParameter(): String? = "itemStates,motivationState,showStub"

    override fun getCurrentVersion(): Int = -1443286858
}
