/*
 * Gives the mapping framework all it needs for a PurchasesTabState: a blank instance and an array,
 * a copy, field-wise equality and hash, a binary Parcel form and a per-field JSON reader. Every
 * method covers the same eight fields in the same alphabetical order. The two PurchaseItemState
 * arrays are handled differently from the scalar fields: they go through Copier, Serializer or
 * JacksonJsoner helpers, and each call is given the element class explicitly.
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
import ru.valvonex.models.screen.state.PurchasesTabState

/**
 * Maps PurchasesTabState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class PurchasesTabStateObjectMap : ObjectMap<PurchasesTabState> {
    /**
     * Both read methods fill an object passed in rather than building one, so this blank instance
     * is one way to get that target.
     */
    override fun create(): Any = PurchasesTabState()

    override fun createArray(size: Int): Array<PurchasesTabState?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as PurchasesTabState
        val c = PurchasesTabState()
        c.hiddenPurchasesItemCount = o.hiddenPurchasesItemCount
        // Arrays go through Copier.cloneArray with their element class, while the other fields are
        // assigned directly; title is a String, so the copy shares the same immutable instance.
        c.hiddenPurchasesItemStates = Copier.cloneArray(o.hiddenPurchasesItemStates, PurchaseItemState::class.java)
        c.id = o.id
        c.isActive = o.isActive
        c.pageId = o.pageId
        c.purchaseItemStates = Copier.cloneArray(o.purchaseItemStates, PurchaseItemState::class.java)
        c.purchasesItemCount = o.purchasesItemCount
        c.title = o.title
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as PurchasesTabState
        val other = obj as PurchasesTabState
        // Arrays.equals compares element by element with each element's equals, so two null arrays
        // are equal, and a null array never equals a non-null one; Kotlin == on title is also
        // null-safe.
        return o.hiddenPurchasesItemCount == other.hiddenPurchasesItemCount
                && Arrays.equals(o.hiddenPurchasesItemStates, other.hiddenPurchasesItemStates)
                && o.id == other.id
                && o.isActive == other.isActive
                && o.pageId == other.pageId
                && Arrays.equals(o.purchaseItemStates, other.purchaseItemStates)
                && o.purchasesItemCount == other.purchasesItemCount
                && o.title == other.title
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as PurchasesTabState
        // Starts at 1, then multiplies by 31 and adds each field's hash in the equals order, so
        // objects that are equal always hash alike; for example, a count of 2 gives 31 + 2 = 33,
        // and a null hidden array then gives 33 * 31 + 0 = 1023.
        var result = 1
        result = result * 31 + o.hiddenPurchasesItemCount.hashCode()
        result = result * 31 + Arrays.hashCode(o.hiddenPurchasesItemStates)
        result = result * 31 + o.id.hashCode()
        result = result * 31 + o.isActive.hashCode()
        result = result * 31 + o.pageId.hashCode()
        result = result * 31 + Arrays.hashCode(o.purchaseItemStates)
        result = result * 31 + o.purchasesItemCount.hashCode()
        // Objects.hashCode yields 0 for a null title, matching the null-safe comparison in equals.
        result = result * 31 + Objects.hashCode(o.title)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as PurchasesTabState
        parcel.writeInt(o.hiddenPurchasesItemCount)
        // The element class given here must be the same one that read passes to
        // Serializer.readArray, or the array cannot be rebuilt.
        Serializer.writeArray(parcel, o.hiddenPurchasesItemStates, PurchaseItemState::class.java)
        parcel.writeInt(o.id)
        parcel.writeBoolean(o.isActive)
        parcel.writeInt(o.pageId)
        Serializer.writeArray(parcel, o.purchaseItemStates, PurchaseItemState::class.java)
        parcel.writeInt(o.purchasesItemCount)
        parcel.writeString(o.title)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as PurchasesTabState
        // Overwrites every field of the given object in place, so no value set before the call
        // survives it.
        o.hiddenPurchasesItemCount = parcel.readInt()
        o.hiddenPurchasesItemStates = Serializer.readArray(parcel, PurchaseItemState::class.java)
        o.id = parcel.readInt()
        o.isActive = parcel.readBoolean()
        o.pageId = parcel.readInt()
        o.purchaseItemStates = Serializer.readArray(parcel, PurchaseItemState::class.java)
        o.purchasesItemCount = parcel.readInt()
        o.title = parcel.readString()
    }

    /**
     * Handles one JSON field per call: the parser is positioned on that field's value and the name
     * selects the target. It returns true only when the name matched and was assigned, and false
     * leaves the object untouched.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as PurchasesTabState
        // Numbers and the flag go through JacksonJsoner's tryParse helpers, arrays get both parser
        // and node, and title is read raw with valueAsString, which Jackson returns as null for a
        // JSON null.
        when (name) {
            "hiddenPurchasesItemCount" -> o.hiddenPurchasesItemCount = JacksonJsoner.tryParseInteger(parser)
            "hiddenPurchasesItemStates" -> o.hiddenPurchasesItemStates = JacksonJsoner.readArray(parser, node, PurchaseItemState::class.java)
            "id" -> o.id = JacksonJsoner.tryParseInteger(parser)
            "isActive" -> o.isActive = JacksonJsoner.tryParseBoolean(parser)
            "pageId" -> o.pageId = JacksonJsoner.tryParseInteger(parser)
            "purchaseItemStates" -> o.purchaseItemStates = JacksonJsoner.readArray(parser, node, PurchaseItemState::class.java)
            "purchasesItemCount" -> o.purchasesItemCount = JacksonJsoner.tryParseInteger(parser)
            "title" -> o.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = null

    /**
     * Returns the same constant on every call; nothing in this class reads it.
     */
    override fun getCurrentVersion(): Int = 1695520300
}
