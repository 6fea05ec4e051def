/*
 * Maps ButtonCaptionsParams, which holds three price-related strings, to and from a Parcel and
 * JSON, and copies, hashes and compares it. write and read carry price, subscription and
 * user_price in that order without names, so the two methods must stay in step. Each JSON key has
 * the same name as the property it fills. clone, hashCode and equals use all three fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.ButtonCaptionsParams

public class ButtonCaptionsParamsObjectMap : ObjectMap<ButtonCaptionsParams> {

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -1764861954

    override fun create(): ButtonCaptionsParams {
        return ButtonCaptionsParams()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ButtonCaptionsParams>(size)
    }

    /**
     * The order price, subscription, user_price must match read; reordering only one side moves a
     * value into the wrong property.
     */
    override fun write(obj: Any, dest: Parcel) {
        val src = obj as ButtonCaptionsParams
        dest.writeString(src.price)
        dest.writeString(src.subscription)
        dest.writeString(src.user_price)
    }

    override fun read(obj: Any, src: Parcel) {
        val dest = obj as ButtonCaptionsParams
        dest.price = src.readString()
        dest.subscription = src.readString()
        dest.user_price = src.readString()
    }

    override fun read(fieldName: String, obj: Any, jp: JsonParser, node: JsonNode): Boolean {
        val dest = obj as ButtonCaptionsParams
        var handled = true
        // Unlike the caption maps, the JSON keys here match the property names exactly; any other
        // key returns false.
        when (fieldName) {
            "price" -> dest.price = jp.valueAsString
            "subscription" -> dest.subscription = jp.valueAsString
            "user_price" -> dest.user_price = jp.valueAsString
            else -> handled = false
        }
        return handled
    }

    override fun clone(obj: Any): ButtonCaptionsParams {
        val src = obj as ButtonCaptionsParams
        val dest = ButtonCaptionsParams()
        dest.price = src.price
        dest.subscription = src.subscription
        dest.user_price = src.user_price
        return dest
    }

    override fun hashCode(value: BaseValue): Int {
        val params = value as ButtonCaptionsParams
        // Null fields count as 0, so an object with all three fields null hashes to 31 * 31 * 31 =
        // 29791.
        return 31 * (31 * (31 + (params.price?.hashCode() ?: 0)) + (params.subscription?.hashCode() ?: 0)) + (params.user_price?.hashCode() ?: 0)
    }

    override fun equals(value: BaseValue, other: Any?): Boolean {
        val params = value as ButtonCaptionsParams
        val otherParams = other as ButtonCaptionsParams
        // Two objects are equal only when all three strings match, with null equal to null.
        return (params.price == otherParams.price && params.subscription == otherParams.subscription && params.user_price == otherParams.user_price)
    }
}
