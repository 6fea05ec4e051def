/*
 * Maps a SubscriptionBadge with two string fields, brand and style, between a Parcel, JSON, copies
 * and field-wise equality. write emits brand and then style, and read consumes them in that same
 * order, since the parcel calls take no field names. hashCode and equals use the same two fields,
 * so they stay consistent with each other.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.landing.subscriptions.SubscriptionBadge

class SubscriptionBadgeObjectMap : ObjectMap<SubscriptionBadge> {

    override fun getCurrentVersion(): Int = -185892020
    /**
     * Lists, comma-separated, exactly the two field names that the JSON read below accepts.
     */
    override fun getFieldsParameter(): String? = "brand,style"

    override fun read(obj: Any, parcel: Parcel) {
        obj as SubscriptionBadge
        obj.brand = parcel.readString()
        obj.style = parcel.readString()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode?): Boolean {
        obj as SubscriptionBadge
        return when (name) {
            "brand" -> {
                // getValueAsString yields null for a JSON null token, so brand can end up null.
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
        valueSrc as SubscriptionBadge
        val cloneValue = SubscriptionBadge()
        // Strings are immutable, so sharing the two references gives an independent copy.
        cloneValue.brand = valueSrc.brand
        cloneValue.style = valueSrc.style
        return cloneValue
    }

    override fun createArray(len: Int): Array<out Any?> = arrayOfNulls<SubscriptionBadge>(len)
    override fun create(): Any? = SubscriptionBadge()

    override fun write(obj: Any, parcel: Parcel) {
        parcel.writeString((obj as SubscriptionBadge).brand)
        parcel.writeString(obj.style)
    }

    override fun hashCode(value: BaseValue?): Int {
        var result = 1
        result = 31 * result + Objects.hashCode((value as SubscriptionBadge).brand)
        result = 31 * result + Objects.hashCode(value.style)
        return result
    }

    override fun equals(value: BaseValue?, value1: Any?): Boolean {
        value as SubscriptionBadge
        value1 as SubscriptionBadge
        // Objects.equals treats two nulls as equal, so a badge with both fields null equals
        // another such badge.
        return Objects.equals(value.brand, value1.brand) && Objects.equals(value.style, value1.style)
    }
}
