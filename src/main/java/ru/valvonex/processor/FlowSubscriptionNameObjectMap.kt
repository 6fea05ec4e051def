/*
 * Carries out the ObjectMap operations for FlowSubscriptionName, which holds the strings brand,
 * name and style and the integer id. clone assigns the string references and passes id through
 * Copier with the boxed Integer class. Hashing and equality go through java.util.Objects, so null
 * fields are allowed. JSON reading takes the strings with parser.valueAsString and id with
 * tryParseInteger, and the parcel order is brand, id, name, style for both directions.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.response.FlowSubscriptionName

class FlowSubscriptionNameObjectMap : ObjectMap<FlowSubscriptionName> {
    override fun create(): FlowSubscriptionName {
        return FlowSubscriptionName()
    }

    override fun clone(o: Any): FlowSubscriptionName {
        o as FlowSubscriptionName
        return FlowSubscriptionName()
            .apply {
                brand = o.brand
                // Int::class.javaObjectType is the boxed java.lang.Integer class rather than the
                // primitive int class.
                id = Copier.cloneObject(Int::class.javaObjectType, o.id)
                name = o.name
                style = o.style
            }
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<FlowSubscriptionName>(size)

    override fun hashCode(value: BaseValue): Int {
        value as FlowSubscriptionName
        var result = 1
        // Objects.hashCode gives 0 for null, so an instance with all four fields null hashes to
        // 31^4 = 923521.
        result = 31 * result + Objects.hashCode(value.brand)
        result = 31 * result + Objects.hashCode(value.id)
        result = 31 * result + Objects.hashCode(value.name)
        result = 31 * result + Objects.hashCode(value.style)
        return result
    }

    /**
     * Compares brand, id, name and style in that order with Objects.equals, so two nulls match,
     * and returns false at the first field that differs.
     */
    override fun equals(value: BaseValue, left: Any?): Boolean {
        value as FlowSubscriptionName
        left as FlowSubscriptionName
        var result: Boolean
        result = Objects.equals(value.brand, left.brand)
        if (!result) return false
        result = Objects.equals(value.id, left.id)
        if (!result) return false
        result = Objects.equals(value.name, left.name)
        if (!result) return false
        result = Objects.equals(value.style, left.style)
        if (!result) return false
        return true
    }

    override fun read(s: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        o as FlowSubscriptionName
        return when (s) {
            "brand" -> {
                // For a JSON null token, Jackson's valueAsString returns null, so brand can end up
                // null.
                o.brand = parser.valueAsString
                true
            }
            "id" -> {
                o.id = JacksonJsoner.tryParseInteger(parser)
                true
            }
            "name" -> {
                o.name = parser.valueAsString
                true
            }
            "style" -> {
                o.style = parser.valueAsString
                true
            }
            else -> false
        }
    }
    /**
     * brand, id, name, style must be read in exactly the order write puts them out, since the
     * parcel holds the values by position.
     */
    override fun read(o: Any, parcel: Parcel) {
        o as FlowSubscriptionName
        o.brand = parcel.readString()
        o.id = parcel.readInt()
        o.name = parcel.readString()
        o.style = parcel.readString()
    }

    override fun write(o: Any, parcel: Parcel) {
        o as FlowSubscriptionName
        parcel.writeString(o.brand)
        parcel.writeInt(o.id)
        parcel.writeString(o.name)
        parcel.writeString(o.style)
    }

    override fun getCurrentVersion(): Int = 614501972

    /**
     * Returns null, so no field list is requested.
     */
    override fun getFieldsParameter(): String? = null
}
