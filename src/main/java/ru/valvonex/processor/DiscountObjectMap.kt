/*
 * Maps the billing Discount object to and from a positional Parcel stream and per-field JSON, and
 * supplies copying, equality and hashing over its five properties. read(Parcel) and write(Parcel)
 * follow the same order: description, finish_time, percent, title, usage_limit. That shared order
 * keeps the unnamed binary values aligned. Numeric JSON values go through the JacksonJsoner parse
 * helpers, and text goes through Jackson's valueAsString.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.Discount

class DiscountObjectMap : ObjectMap<Discount> {
    override fun getCurrentVersion() = 40534963
    override fun getFieldsParameter() = "description,percent,title,usage_limit"

    override fun create(): Discount = Discount()

    /**
     * A long and two ints sit between the strings, so these reads must mirror write() in value
     * type as well as in order.
     */
    override fun read(to: Any, parcel: Parcel) {
        to as Discount
        to.description = parcel.readString()
        to.finish_time = parcel.readLong()
        to.percent = parcel.readInt()
        to.title = parcel.readString()
        to.usage_limit = parcel.readInt()
    }

    /**
     * Returns true for the five known names after setting the property, and false for any other
     * name without touching the object.
     */
    override fun read(fieldName: String, to: Any, jp: JsonParser, jn: JsonNode): Boolean {
        to as Discount
        when (fieldName) {
            "description" -> {
                to.description = jp.valueAsString
                return true
            }
            "finish_time" -> {
                to.finish_time = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "percent" -> {
                to.percent = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "title" -> {
                to.title = jp.valueAsString
                return true
            }
            "usage_limit" -> {
                to.usage_limit = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            else -> return false
        }
    }

    override fun write(from: Any, parcel: Parcel) {
        from as Discount
        parcel.writeString(from.description)
        parcel.writeLong(from.finish_time)
        parcel.writeInt(from.percent)
        parcel.writeString(from.title)
        parcel.writeInt(from.usage_limit)
    }

    /**
     * Every property is a string or a number, so plain assignment gives the clone the same values.
     */
    override fun clone(from: Any): Any {
        from as Discount
        val clone = Discount()
        clone.description = from.description
        clone.finish_time = from.finish_time
        clone.percent = from.percent
        clone.title = from.title
        clone.usage_limit = from.usage_limit
        return clone
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<Discount>(size)

    override fun equals(thiz: BaseValue, other: Any?): Boolean {
        thiz as Discount
        other as Discount
        if (thiz.description != other.description) {
            return false
        }
        if (thiz.finish_time != other.finish_time) {
            return false
        }
        if (thiz.percent != other.percent) {
            return false
        }
        if (thiz.title != other.title) {
            return false
        }
        if (thiz.usage_limit != other.usage_limit) {
            return false
        }
        return true
    }

    override fun hashCode(thiz: BaseValue): Int {
        thiz as Discount
        var hash = 1
        hash = 31 * hash + thiz.description.hashCode()
        // toInt() keeps only the low 32 bits of finish_time. For example, 4294967297 (2^32 + 1)
        // contributes 1, the same as a finish_time of 1, so such values collide here while equals
        // still tells them apart.
        hash = 31 * hash + thiz.finish_time.toInt()
        hash = 31 * hash + thiz.percent
        hash = 31 * hash + thiz.title.hashCode()
        hash = 31 * hash + thiz.usage_limit
        return hash
    }
}
