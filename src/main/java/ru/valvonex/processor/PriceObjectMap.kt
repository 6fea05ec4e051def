/*
 * Maps Price objects, with their two string fields max and min, between JSON, a Parcel and
 * in-memory copies, and supplies their equality and hashing. JSON is handled one field per call
 * through read with a field name. The Parcel path writes and reads both fields in a fixed order,
 * so write and the Parcel read must stay in step.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.Price

class PriceObjectMap : ObjectMap<Price> {
    override fun create(): Price {
        return Price()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<Price>(i)
    }

    /**
     * Returns true only for the names max and min, storing the parser's current value as a string.
     * Any other name returns false and leaves the object unchanged.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        `object` as Price
        if ("max" == fieldName) {
            `object`.max = parser.valueAsString
            return true
        }
        if ("min" == fieldName) {
            `object`.min = parser.valueAsString
            return true
        }
        return false
    }

    /**
     * Reads max then min, the same order write uses. Swapping either side would put each value
     * into the other field.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as Price
        `object`.max = parcel.readString()
        `object`.min = parcel.readString()
    }

    override fun getCurrentVersion(): Int {
        return -185892020
    }

    override fun getFieldsParameter(): String {
        return "max,min"
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as Price
        parcel.writeString(`object`.max)
        parcel.writeString(`object`.min)
    }

    override fun clone(`object`: Any): Price {
        `object` as Price
        val result = Price()
        result.max = `object`.max
        result.min = `object`.min
        return result
    }

    /**
     * With both fields null, Objects.hashCode gives 0 for each, so the result is 31 * (31 * 1 + 0)
     * + 0 = 961.
     */
    override fun hashCode(value: BaseValue): Int {
        val price = value as Price
        var result = 1
        result = 31 * result + Objects.hashCode(price.max)
        result = 31 * result + Objects.hashCode(price.min)
        return result
    }

    override fun equals(value: BaseValue, `object`: Any?): Boolean {
        val price = value as Price
        val other = `object` as Price
        return Objects.equals(price.max, other.max) && Objects.equals(price.min, other.min)
    }
}
