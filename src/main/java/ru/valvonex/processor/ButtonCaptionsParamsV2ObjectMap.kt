/*
 * Converts ButtonCaptionsParamsV2 with the same layout that ButtonCaptionsParamsObjectMap uses for
 * ButtonCaptionsParams. It uses the same JSON keys and the same version constant. The Parcel
 * stream carries price, subscription and user_price in that order with no names, so write and read
 * have to change together. clone copies all three strings, and hashCode and equals use all three
 * as well.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.homerv2.ButtonCaptionsParamsV2

public class ButtonCaptionsParamsV2ObjectMap : ObjectMap<ButtonCaptionsParamsV2> {

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -1764861954

    override fun create(): ButtonCaptionsParamsV2 {
        return ButtonCaptionsParamsV2()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ButtonCaptionsParamsV2>(size)
    }

    /**
     * read assigns the strings in this same order, so reordering only one side moves the values
     * into the wrong fields.
     */
    override fun write(obj: Any, dest: Parcel) {
        val src = obj as ButtonCaptionsParamsV2
        dest.writeString(src.price)
        dest.writeString(src.subscription)
        dest.writeString(src.user_price)
    }

    override fun read(obj: Any, src: Parcel) {
        val dest = obj as ButtonCaptionsParamsV2
        dest.price = src.readString()
        dest.subscription = src.readString()
        dest.user_price = src.readString()
    }

    override fun read(fieldName: String, obj: Any, jp: JsonParser, node: JsonNode): Boolean {
        val dest = obj as ButtonCaptionsParamsV2
        var handled = true
        // Each key matches its property name; any other key leaves the object unchanged and
        // returns false.
        when (fieldName) {
            "price" -> dest.price = jp.valueAsString
            "subscription" -> dest.subscription = jp.valueAsString
            "user_price" -> dest.user_price = jp.valueAsString
            else -> handled = false
        }
        return handled
    }

    override fun clone(obj: Any): ButtonCaptionsParamsV2 {
        val src = obj as ButtonCaptionsParamsV2
        val dest = ButtonCaptionsParamsV2()
        dest.price = src.price
        dest.subscription = src.subscription
        dest.user_price = src.user_price
        return dest
    }

    override fun hashCode(value: BaseValue): Int {
        val params = value as ButtonCaptionsParamsV2
        // Null fields count as 0, so an all-null object hashes to 29791, and each field gets a
        // different power of 31.
        return 31 * (31 * (31 + (params.price?.hashCode() ?: 0)) + (params.subscription?.hashCode() ?: 0)) + (params.user_price?.hashCode() ?: 0)
    }

    override fun equals(value: BaseValue, other: Any?): Boolean {
        val params = value as ButtonCaptionsParamsV2
        val otherParams = other as ButtonCaptionsParamsV2
        // Equality needs all three strings to match, and two nulls count as equal.
        return (params.price == otherParams.price && params.subscription == otherParams.subscription && params.user_price == otherParams.user_price)
    }
}
