/*
 * Maps PurchaseGiftResultScreenState, which holds three nullable strings, between JSON, a Parcel
 * and in-memory copies for the generic ObjectMap machinery. JSON is applied one key at a time by
 * the parser-based read. The parcel form is a fixed sequence of the three strings, which write
 * produces and the parcel read consumes in the same order. equals, hashCode and clone all work on
 * the same three fields, so a field added to the model has to be handled in every method for their
 * results to stay consistent with each other.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.billing.link.PurchaseGiftResultScreenState

@StabilityInferred(parameters = 0)
class PurchaseGiftResultScreenStateObjectMap : ObjectMap<PurchaseGiftResultScreenState> {

    override fun getCurrentVersion(): Int = -1764861954

    override fun getFieldsParameter(): String? = null

    override fun create(): Any = PurchaseGiftResultScreenState()

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PurchaseGiftResultScreenState>(size) as Array<Any?>
    }

    /**
     * Sets the field named by key from the parser's current value and returns true. Any other key
     * returns false and leaves the object untouched, so the caller decides what happens with
     * unknown keys.
     */
    override fun read(key: String, obj: Any, parser: JsonParser, root: JsonNode): Boolean {
        val state: PurchaseGiftResultScreenState = obj as PurchaseGiftResultScreenState
        when (key) {
            "buttonCaption" -> state.buttonCaption = parser.valueAsString
            "subtitle" -> state.subtitle = parser.valueAsString
            "title" -> state.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * Must read buttonCaption, subtitle and title in exactly the order write emits them. The
     * parcel carries no field names, so swapping two lines would silently load one string into the
     * other field.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val value: PurchaseGiftResultScreenState = obj as PurchaseGiftResultScreenState
        value.buttonCaption = parcel.readString()
        value.subtitle = parcel.readString()
        value.title = parcel.readString()
    }

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val purchaseGiftResultScreenState1: PurchaseGiftResultScreenState = value1 as PurchaseGiftResultScreenState
        val purchaseGiftResultScreenState2: PurchaseGiftResultScreenState = value2 as PurchaseGiftResultScreenState
        if (purchaseGiftResultScreenState1.buttonCaption != purchaseGiftResultScreenState2.buttonCaption || 
            purchaseGiftResultScreenState1.subtitle != purchaseGiftResultScreenState2.subtitle || 
            purchaseGiftResultScreenState1.title != purchaseGiftResultScreenState2.title
        ) {
            return false
        }
        return true
    }

    override fun write(obj: Any, parcel: Parcel) {
        val value: PurchaseGiftResultScreenState = obj as PurchaseGiftResultScreenState
        parcel.writeString(value.buttonCaption)
        parcel.writeString(value.subtitle)
        parcel.writeString(value.title)
    }

    /**
     * Null fields contribute 0. With all three fields null this gives (0 + 31) * 31 = 961, then
     * 961 * 31 = 29791.
     */
    override fun hashCode(value: BaseValue): Int {
        val purchaseGiftResultScreenState: PurchaseGiftResultScreenState = value as PurchaseGiftResultScreenState
        return (((((purchaseGiftResultScreenState.buttonCaption?.hashCode() ?: 0) + 31) * 31) + (purchaseGiftResultScreenState.subtitle?.hashCode() ?: 0)) * 31) + 
                (purchaseGiftResultScreenState.title?.hashCode() ?: 0)
    }

    override fun clone(obj: Any): Any {
        val value: PurchaseGiftResultScreenState = obj as PurchaseGiftResultScreenState
        val newObj = PurchaseGiftResultScreenState().apply {
            buttonCaption = value.buttonCaption
            subtitle = value.subtitle
            title = value.title
        }
        return newObj
    }
}
