/*
 * Maps PromotionsTabState, which holds two arrays of filter items and promotion items, to and from
 * Parcel and JSON, and copies it. Copier, Serializer and JacksonJsoner each receive the element
 * class alongside the array. Equality and hashing compare both arrays by content, so they rely on
 * each element's own equals and hashCode. filterItems always comes before promotions in every
 * method.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.PromotionItemState
import ru.valvonex.models.screen.state.PromotionsTabFilterItemState
import ru.valvonex.models.screen.state.PromotionsTabState

public final class PromotionsTabStateObjectMap : ObjectMap<PromotionsTabState> {
    override fun getFieldsParameter(): String? =
        null

    override fun create(): PromotionsTabState = PromotionsTabState()

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<PromotionsTabState>(count)

    /**
     * Both arrays go through Copier instead of being assigned as references.
     */
    override fun clone(source: Any): PromotionsTabState {
        source as PromotionsTabState
        val objectTo: PromotionsTabState = create()
        objectTo.filterItems = Copier.cloneArray(source.filterItems, PromotionsTabFilterItemState::class.java)
        objectTo.promotions = Copier.cloneArray(source.promotions, PromotionItemState::class.java)
        return objectTo
    }

    /**
     * filterItems is read before promotions, matching write; swapping the lines in only one method
     * would feed one array's data to the other element type.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as PromotionsTabState
        obj.filterItems = Serializer.readArray(parcel, PromotionsTabFilterItemState::class.java)
        obj.promotions = Serializer.readArray(parcel, PromotionItemState::class.java)
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as PromotionsTabState
        Serializer.writeArray(parcel, obj.filterItems, PromotionsTabFilterItemState::class.java)
        Serializer.writeArray(parcel, obj.promotions, PromotionItemState::class.java)
    }

    /**
     * Recognises only the keys filterItems and promotions, and each reads a whole array in one
     * call; any other key returns false.
     */
    @Throws(IOException::class)
    override fun read(
        fieldName: String,
        obj: Any,
        json: JsonParser,
        source: JsonNode?
    ): Boolean {
        obj as PromotionsTabState
        return when (fieldName) {
            "filterItems" -> {
                obj.filterItems = JacksonJsoner.readArray(json, source, PromotionsTabFilterItemState::class.java)
                true
            }
            "promotions" -> {
                obj.promotions = JacksonJsoner.readArray(json, source, PromotionItemState::class.java)
                true
            }
            else -> false
        }
    }

    /**
     * contentHashCode combines element hashes in order, so the same items in another order usually
     * hash differently, which matches the order-sensitive contentEquals in equals.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as PromotionsTabState
        var hashCode = 1
        hashCode = hashCode * 31 + obj.filterItems.contentHashCode()
        hashCode = hashCode * 31 + obj.promotions.contentHashCode()
        return hashCode
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as PromotionsTabState
        obj2 as PromotionsTabState
        if (!obj1.filterItems.contentEquals(obj2.filterItems)) return false
        if (!obj1.promotions.contentEquals(obj2.promotions)) return false
        return true
    }

    override fun toString(obj: PromotionsTabState): String {
        val sb = StringBuilder()
                .append("{ ")
                .append("_class_=ru.valvonex.models.screen.state.PromotionsTabState, ")
                .append("filterItems=").append(obj.filterItems.contentToString()).append(", ")
                .append("promotions=").append(obj.promotions.contentToString()).append(" }")
        return sb.toString()
    }

    override fun getCurrentVersion(): Int = -1079120090
}
