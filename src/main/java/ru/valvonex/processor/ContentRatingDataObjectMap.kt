/*
 * Maps ContentRatingData, an int value plus an array of ContentRatingCriterionData, between JSON
 * and the Parcel form, and gives it clones, hashes and equality. The array is handed to
 * JacksonJsoner.readArray, Serializer.readArray and writeArray, and Copier.cloneArray, each time
 * with ContentRatingCriterionData as the element class.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.ContentRatingCriterionData
import ru.valvonex.models.ContentRatingData

class ContentRatingDataObjectMap : ObjectMap<ContentRatingData> {
    override fun getCurrentVersion(): Int {
        return 108229650
    }

    /**
     * The array goes through Copier.cloneArray, while the int is simply assigned.
     */
    override fun clone(obj: Any?): Any? {
        val value = obj as ContentRatingData
        val clone_ = ContentRatingData()
        clone_.criterions = (Copier.cloneArray(value.criterions, ContentRatingCriterionData::class.java) as Array<ContentRatingCriterionData?>?)
        clone_.value = value.value
        return clone_
    }

    override fun create(): Any {
        return ContentRatingData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ContentRatingData>(size)
    }

    /**
     * Names value and then, after a dot, the criterions array with id-name-value. These are the
     * same three names that ContentRatingCriterionDataObjectMap returns.
     */
    override fun getFieldsParameter(): String? {
        return "value,criterions.id-name-value"
    }

    /**
     * For criterions, both parser and node go to JacksonJsoner.readArray, and the result is cast
     * to a nullable-element array. value goes through tryParseInteger.
     */
    override fun read(name: String, obj: Any?, parser: JsonParser, node: JsonNode?): Boolean {
        val out_ = obj as ContentRatingData
        when (name) {
            "criterions" -> out_.criterions = JacksonJsoner.readArray(parser, node, ContentRatingCriterionData::class.java) as Array<ContentRatingCriterionData?>?
            "value" -> out_.value = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        return true
    }

    /**
     * The array comes first and the int second, matching write.
     */
    override fun read(obj: Any?, parcel: Parcel) {
        val out_ = obj as ContentRatingData
        out_.criterions = Serializer.readArray(parcel, ContentRatingCriterionData::class.java)
        out_.value = parcel.readInt()
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val value = obj as ContentRatingData
        Serializer.writeArray(parcel, value.criterions, ContentRatingCriterionData::class.java)
        parcel.writeInt(value.value)
    }

    /**
     * Arrays.hashCode combines each criterion's own hashCode, and a null array adds 0. For
     * criterions null and value 9: 31*31+9 = 970.
     */
    override fun hashCode(value: BaseValue): Int {
        value as ContentRatingData
        var result = 1
        result = result * 31 + Arrays.hashCode(value.criterions)
        result = result * 31 + value.value
        return result
    }

    /**
     * Arrays.equals calls equals on each pair of elements in order.
     */
    override fun equals(value: BaseValue, obj: Any?): Boolean {
        value as ContentRatingData
        val other = obj as ContentRatingData
        if (!Arrays.equals(value.criterions, other.criterions)) return false
        if (value.value != other.value) return false
        return true
    }
}
