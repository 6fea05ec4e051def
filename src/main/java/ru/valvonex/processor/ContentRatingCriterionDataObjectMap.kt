/*
 * Maps ContentRatingCriterionData, with fields id, name, value and weight, between JSON and the
 * Parcel form, and gives it clones, hashes and equality. read(name, ...) accepts all four keys,
 * while getFieldsParameter names only id, name and value. The Parcel methods and the comparisons
 * all run id, name, value, weight.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.ContentRatingCriterionData

class ContentRatingCriterionDataObjectMap : ObjectMap<ContentRatingCriterionData> {
    override fun getCurrentVersion(): Int {
        return 14509524
    }

    /**
     * The fields are three ints and an immutable String, so field assignment gives a copy that
     * shares nothing mutable.
     */
    override fun clone(obj: Any?): Any? {
        val value = obj as ContentRatingCriterionData
        val clone_ = ContentRatingCriterionData()
        clone_.id = value.id
        clone_.name = value.name
        clone_.value = value.value
        clone_.weight = value.weight
        return clone_
    }

    override fun create(): Any {
        return ContentRatingCriterionData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ContentRatingCriterionData>(size)
    }

    override fun getFieldsParameter(): String? {
        return "id,name,value"
    }

    /**
     * name comes from Jackson's getValueAsString, and the three integers come from
     * JacksonJsoner.tryParseInteger. Any other key returns false and changes nothing.
     */
    override fun read(name: String, obj: Any?, parser: JsonParser, node: JsonNode?): Boolean {
        val out_ = obj as ContentRatingCriterionData
        when (name) {
            "id" -> out_.id = JacksonJsoner.tryParseInteger(parser)
            "name" -> out_.name = parser.valueAsString
            "value" -> out_.value = JacksonJsoner.tryParseInteger(parser)
            "weight" -> out_.weight = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        return true
    }

    /**
     * The layout int, string, int, int is positional. Adding or moving a field means changing read
     * and write together, or existing data would land in the wrong fields.
     */
    override fun read(obj: Any?, parcel: Parcel) {
        val out_ = obj as ContentRatingCriterionData
        out_.id = parcel.readInt()
        out_.name = parcel.readString()
        out_.value = parcel.readInt()
        out_.weight = parcel.readInt()
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val value = obj as ContentRatingCriterionData
        parcel.writeInt(value.id)
        parcel.writeString(value.name)
        parcel.writeInt(value.value)
        parcel.writeInt(value.weight)
    }

    /**
     * A four-step fold. For id 2, name null, value 4 and weight 1, the running result is 33, then
     * 1023, then 31717, then 983228.
     */
    override fun hashCode(value: BaseValue): Int {
        value as ContentRatingCriterionData
        var result = 1
        result = result * 31 + value.id
        result = result * 31 + Objects.hashCode(value.name)
        result = result * 31 + value.value
        result = result * 31 + value.weight
        return result
    }

    /**
     * These four checks cover the same fields as hashCode, so equal objects get equal hashes.
     */
    override fun equals(value: BaseValue, obj: Any?): Boolean {
        value as ContentRatingCriterionData
        val other = obj as ContentRatingCriterionData
        if (value.id != other.id) return false
        if (!Objects.equals(value.name, other.name)) return false
        if (value.value != other.value) return false
        if (value.weight != other.weight) return false
        return true
    }
}
