/*
 * Moves RecommendationRateScreenState, made of a String array, an Int and a String, through a
 * Parcel, through JSON field-by-field reads, and through copying, hashing and comparison. Parcel
 * write and read share one order: the array via Serializer, then selectedRating, then title. The
 * array goes through the Serializer, JacksonJsoner and Copier helpers, while the scalar fields use
 * Parcel and JsonParser calls directly.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.RecommendationRateScreenState

class RecommendationRateScreenStateObjectMap : ObjectMap<RecommendationRateScreenState?> {
    override fun getCurrentVersion(): Int {
        return -581293130
    }

    override fun create(): RecommendationRateScreenState? {
        return RecommendationRateScreenState()
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<RecommendationRateScreenState>(length)
    }

    /**
     * The order must mirror write(): the array first, then the Int, then the String, since the
     * Parcel has no field tags to realign on.
     */
    override fun read(`object`: Any?, input: Parcel) {
        `object` as RecommendationRateScreenState?
        `object`!!.rating = Serializer.readStringArray(input)
        `object`.selectedRating = input.readInt().toInt()
        `object`.title = input.readString()
    }

    override fun write(`object`: Any?, output: Parcel) {
        `object` as RecommendationRateScreenState?
        Serializer.writeStringArray(output, `object`!!.rating)
        output.writeInt(`object`.selectedRating)
        output.writeString(`object`.title)
    }

    /**
     * title uses Jackson's getValueAsString, which yields text for string, number or boolean
     * tokens and null for JSON null or an object or array token. Other names return false without
     * touching the object.
     */
    override fun read(fieldName: String, `object`: Any?, jp: JsonParser, root: JsonNode): Boolean {
        `object` as RecommendationRateScreenState?
        when (fieldName) {
            "rating" -> {
                `object`!!.rating = JacksonJsoner.readArray(jp, root, String::class.java)
                return true
            }

            "selectedRating" -> {
                `object`!!.selectedRating = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "title" -> {
                `object`!!.title = jp.getValueAsString()
                return true
            }

            else -> return false
        }
    }

    /**
     * The array goes through Copier.cloneArray instead of being assigned, while title is shared by
     * reference, which String's immutability permits.
     */
    override fun clone(`object`: Any?): RecommendationRateScreenState? {
        `object` as RecommendationRateScreenState?
        val copy = RecommendationRateScreenState()
        copy.rating = Copier.cloneArray(`object`!!.rating, String::class.java)
        copy.selectedRating = `object`.selectedRating
        copy.title = `object`.title
        return copy
    }

    /**
     * Arrays.hashCode hashes element contents, so two distinct arrays holding equal strings hash
     * alike. A null rating or title contributes 0.
     */
    override fun hashCode(`object`: BaseValue?): Int {
        `object` as RecommendationRateScreenState?
        val prime = 31
        var result = 1
        result = prime * result + java.util.Arrays.hashCode(`object`!!.rating)
        result = prime * result + `object`.selectedRating
        result = prime * result + java.util.Objects.hashCode(`object`.title)
        return result
    }

    /**
     * Arrays.equals compares element by element and treats two null arrays as equal, which matches
     * how hashCode treats them.
     */
    override fun equals(lhs: BaseValue?, rhs: Any?): Boolean {
        lhs as RecommendationRateScreenState?
        val other = rhs as RecommendationRateScreenState
        var result = true
        result = result and java.util.Arrays.equals(lhs!!.rating, other.rating)
        result = result and (lhs.selectedRating == other.selectedRating)
        result = result and java.util.Objects.equals(lhs.title, other.title)
        return result
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
