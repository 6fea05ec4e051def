/*
 * Maps a SubscriptionBadgeState, which holds brand and style strings, between a Parcel, JSON,
 * copies and field-wise equality. The parcel order is brand then style in both read and write. The
 * JSON read accepts only those two names; for any other name it returns false without touching the
 * object. clone copies both references, and hashCode and equals cover the same pair.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SubscriptionBadgeState

@StabilityInferred(parameters = 0)
class SubscriptionBadgeStateObjectMap : ObjectMap<SubscriptionBadgeState> {

    override fun getCurrentVersion(): Int = -185892020
    override fun getFieldsParameter(): String? = null

    override fun read(obj: Any, parcel: Parcel) {
        obj as SubscriptionBadgeState
        obj.brand = parcel.readString()
        obj.style = parcel.readString()
    }

    /**
     * Each call handles one JSON field by name, so the parser must already be positioned on that
     * field's value token.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode?): Boolean {
        obj as SubscriptionBadgeState
        return when (name) {
            "brand" -> {
                obj.brand = parser.valueAsString
                true
            }
            "style" -> {
                obj.style = parser.valueAsString
                true
            }
            else -> false
        }
    }

    override fun clone(valueSrc: Any): Any? {
        valueSrc as SubscriptionBadgeState
        val cloneValue = SubscriptionBadgeState()
        cloneValue.brand = valueSrc.brand
        cloneValue.style = valueSrc.style
        return cloneValue
    }

    override fun createArray(len: Int): Array<out Any?> = arrayOfNulls<SubscriptionBadgeState>(len)
    override fun create(): Any? = SubscriptionBadgeState()

    override fun write(obj: Any, parcel: Parcel) {
        parcel.writeString((obj as SubscriptionBadgeState).brand)
        parcel.writeString(obj.style)
    }

    override fun hashCode(value: BaseValue?): Int {
        var result = 1
        // Each null field adds 0 through Objects.hashCode. With both fields null the result is 31
        // * (31 * 1 + 0) + 0 = 961.
        result = 31 * result + Objects.hashCode((value as SubscriptionBadgeState).brand)
        result = 31 * result + Objects.hashCode(value.style)
        return result
    }

    override fun equals(value: BaseValue?, value1: Any?): Boolean {
        // A null or foreign-type argument makes the cast throw rather than return false.
        value as SubscriptionBadgeState
        value1 as SubscriptionBadgeState
        return Objects.equals(value.brand, value1.brand) && Objects.equals(value.style, value1.style)
    }
}
