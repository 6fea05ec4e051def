package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.PurchaseItemState
import ru.valvonex.models.screen.state.PurchasesTabState

/**
 * Clones, compares, hashes, prints and serializes PurchasesTabState. Every one of these methods
 * lists the same eight fields, so a new field has to be added to each of them.
 */
class PurchasesTabStateObjectMap : ObjectMap<PurchasesTabState> {
    override fun clone(obj: Any): Any {
        obj as PurchasesTabState
        return create().apply {
            hiddenPurchasesItemCount = obj.hiddenPurchasesItemCount
            // Both item arrays are passed through Copier.cloneArray with their element class. The
            // counts, ids, flag and title are assigned directly.
            hiddenPurchasesItemStates =
                Copier.cloneArray(obj.hiddenPurchasesItemStates, PurchaseItemState::class.java)
            id = obj.id
            isActive = obj.isActive
            pageId = obj.pageId
            purchaseItemStates =
                Copier.cloneArray(obj.purchaseItemStates, PurchaseItemState::class.java)
            purchasesItemCount = obj.purchasesItemCount
            title = obj.title
        }
    }

    override fun create(): PurchasesTabState = PurchasesTabState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PurchasesTabState>(size)

    /**
     * Arrays compare element by element with contentEquals, not by reference. This keeps equals
     * consistent with hashCode, which also hashes array contents.
     */
    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        lhs as PurchasesTabState
        rhs as PurchasesTabState
        return lhs.hiddenPurchasesItemCount == rhs.hiddenPurchasesItemCount &&
                lhs.hiddenPurchasesItemStates contentEquals rhs.hiddenPurchasesItemStates &&
                lhs.id == rhs.id &&
                lhs.isActive == rhs.isActive &&
                lhs.pageId == rhs.pageId &&
                lhs.purchaseItemStates contentEquals rhs.purchaseItemStates &&
                lhs.purchasesItemCount == rhs.purchasesItemCount &&
                lhs.title == rhs.title
    }

    /**
     * Fields are folded in the same order as in equals, multiplying by 31 at each step. A null
     * title contributes 0 through Objects.hashCode. Array hashes come from their contents, so
     * states that are equal also hash alike.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as PurchasesTabState
        return 31 * (
                31 * (
                        31 * (
                                31 * (
                                        31 * (
                                                31 * (
                                                        31 * (
                                                                31 + obj.hiddenPurchasesItemCount
                                                                ) +
                                                                obj.hiddenPurchasesItemStates.contentHashCode()
                                                        ) +
                                                        obj.id
                                                ) +
                                                (if (obj.isActive) {
                                                    // The values 1231 for true and 1237 for false are
                                                    // what java.lang.Boolean.hashCode returns.
                                                    1231
                                                } else {
                                                    1237
                                                })
                                        ) +
                                        obj.pageId
                                ) +
                                obj.purchaseItemStates.contentHashCode()
                        ) +
                        obj.purchasesItemCount
                ) +
                Objects.hashCode(obj.title)
    }

    override fun toString(obj: PurchasesTabState): String =
        StringBuilder()
            .append("{ _class_=ru.valvonex.models.screen.state.PurchasesTabState")
            .append(", hiddenPurchasesItemCount=")
            .append(obj.hiddenPurchasesItemCount)
            .append(", hiddenPurchasesItemStates=")
            .append(obj.hiddenPurchasesItemStates.contentToString())
            .append(", id=")
            .append(obj.id)
            .append(", isActive=")
            .append(obj.isActive)
            .append(", pageId=")
            .append(obj.pageId)
            .append(", purchaseItemStates=")
            .append(obj.purchaseItemStates.contentToString())
            .append(", purchasesItemCount=")
            .append(obj.purchasesItemCount)
            .append(", title=")
            .append(obj.title)
            .append(" }")
            .toString()

    /**
     * The parcel carries no field names. Values are written in this fixed order, and read(obj,
     * src) must consume them in exactly the same order and with the same types. Reordering either
     * side shifts every later field.
     */
    override fun write(obj: Any, dest: Parcel) {
        obj as PurchasesTabState
        dest.writeInt(obj.hiddenPurchasesItemCount)
        Serializer.writeArray(
            dest,
            obj.hiddenPurchasesItemStates,
            PurchaseItemState::class.java
        )
        dest.writeInt(obj.id)
        Serializer.writeBoolean(dest, obj.isActive)
        dest.writeInt(obj.pageId)
        Serializer.writeArray(dest, obj.purchaseItemStates, PurchaseItemState::class.java)
        dest.writeInt(obj.purchasesItemCount)
        dest.writeString(obj.title)
    }

    // Returns true for every known field, false otherwise
    @Throws(IOException::class)
    override fun read(field: String, obj: Any, jp: JsonParser, tree: JsonNode?): Boolean {
        obj as PurchasesTabState
        return when (field) {
            "hiddenPurchasesItemCount" -> obj.hiddenPurchasesItemCount =
                JacksonJsoner.tryParseInteger(jp)
    }

            "pageId" -> obj.pageId = JacksonJsoner.tryParseInteger(jp)
            "isActive" -> obj.isActive = JacksonJsoner.tryParseBoolean(jp)
            "id" -> obj.id = JacksonJsoner.tryParseInteger(jp)
            "title" -> obj.title = jp.valueAsString?.intern()
            "purchasesItemCount" -> obj.purchasesItemCount = JacksonJsoner.tryParseInteger(jp)
            "purchaseItemStates" -> obj.purchaseItemStates =
                JacksonJsoner.readArray(jp, tree, PurchaseItemState::class.java)

            "hiddenPurchasesItemStates" -> obj.hiddenPurchasesItemStates =
                JacksonJsoner.readArray(jp, tree, PurchaseItemState::class.java)

            else -> return false
        }.let { true }

    /**
     * Mirrors write field for field. Reading any field out of order misreads all the values after
     * it.
     */
    override fun read(obj: Any, src: Parcel) {
        obj as PurchasesTabState
        obj.hiddenPurchasesItemCount = src.readInt()
        obj.hiddenPurchasesItemStates =
            Serializer.readArray(src, PurchaseItemState::class.java)
        obj.id = src.readInt()
        obj.isActive = Serializer.readBoolean(src)
        obj.pageId = src.readInt()
        obj.purchaseItemStates = Serializer.readArray(src, PurchaseItemState::class.java)
        obj.purchasesItemCount = src.readInt()
        // intern makes equal titles share one String instance. A null title stays null.
        obj.title = src.readString()?.intern()
    }

    override fun getCurrentVersion(): Int = 460522178

    override fun getFieldsParameter(): String? = null
}
