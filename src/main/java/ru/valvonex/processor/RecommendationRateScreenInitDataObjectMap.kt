/*
 * Converts RecommendationRateScreenInitData, which holds two booleans and an Int, between a
 * Parcel, JSON fields and in-memory copies. The Parcel write and read handle the same three fields
 * in the same fixed order, so the two must change together. JSON input is dispatched one field
 * name at a time. clone, hashCode and equals all cover the same three fields, so equal objects
 * hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.initdata.RecommendationRateScreenInitData

class RecommendationRateScreenInitDataObjectMap : ObjectMap<RecommendationRateScreenInitData?> {
    override fun getCurrentVersion(): Int {
        return -1818829952
    }

    override fun create(): RecommendationRateScreenInitData? {
        return RecommendationRateScreenInitData()
    }

    /**
     * Returns length null slots typed as this model's array class; a negative length throws
     * NegativeArraySizeException.
     */
    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<RecommendationRateScreenInitData>(length)
    }

    /**
     * Reads hideNavigation, isPopup and userRating in exactly the order write() emits them. The
     * Parcel carries no field names, so swapping two reads would put isPopup's value into
     * hideNavigation. A null object fails at the !! with a NullPointerException.
     */
    override fun read(`object`: Any?, input: Parcel) {
        `object` as RecommendationRateScreenInitData?
        `object`!!.hideNavigation = input.readBoolean()
        `object`.isPopup = input.readBoolean()
        `object`.userRating = input.readInt().toInt()
    }

    override fun write(`object`: Any?, output: Parcel) {
        `object` as RecommendationRateScreenInitData?
        output.writeBoolean(`object`!!.hideNavigation)
        output.writeBoolean(`object`.isPopup)
        output.writeInt(`object`.userRating)
    }

    /**
     * Sets the one field named by fieldName from the parser's current value and returns true; any
     * other name returns false and leaves the object unchanged.
     */
    override fun read(fieldName: String, `object`: Any?, jp: JsonParser, root: JsonNode): Boolean {
        `object` as RecommendationRateScreenInitData?
        when (fieldName) {
            "hideNavigation" -> {
                `object`!!.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "userRating" -> {
                `object`!!.userRating = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "isPopup" -> {
                `object`!!.isPopup = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            else -> return false
        }
    }

    override fun clone(`object`: Any?): RecommendationRateScreenInitData? {
        `object` as RecommendationRateScreenInitData?
        val copy = RecommendationRateScreenInitData()
        copy.hideNavigation = `object`!!.hideNavigation
        copy.isPopup = `object`.isPopup
        copy.userRating = `object`.userRating
        return copy
    }

    /**
     * Uses 31-multiplier accumulation, with booleans as 1231/1237 as in Boolean.hashCode. For
     * true, false, 4 it gives 31+1231=1262, then 31*1262+1237=40359, then 31*40359+4=1251133.
     * Large values wrap around in Int arithmetic.
     */
    override fun hashCode(`object`: BaseValue?): Int {
        `object` as RecommendationRateScreenInitData?
        val prime = 31
        var result = 1
        result = prime * result + if (`object`!!.hideNavigation) 1231 else 1237
        result = prime * result + if (`object`.isPopup) 1231 else 1237
        result = prime * result + `object`.userRating
        return result
    }

    /**
     * rhs must be a non-null instance of this type, or the cast throws. The non-short-circuit and
     * still compares every field after a mismatch.
     */
    override fun equals(lhs: BaseValue?, rhs: Any?): Boolean {
        lhs as RecommendationRateScreenInitData?
        val other = rhs as RecommendationRateScreenInitData
        var result = true
        result = result and (lhs!!.hideNavigation == other.hideNavigation)
        result = result and (lhs.isPopup == other.isPopup)
        result = result and (lhs.userRating == other.userRating)
        return result
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
