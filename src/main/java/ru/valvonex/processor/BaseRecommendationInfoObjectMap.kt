/*
 * Copies, compares, hashes and converts a BaseRecommendationInfo whose only mapped field is
 * scenarioId. create and createArray supply empty instances and arrays for the mapping layer to
 * fill. write and read move scenarioId through the Parcel as one string, and the JSON read fills
 * it from the key of the same name.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.BaseRecommendationInfo

/**
 * Maps BaseRecommendationInfo to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class BaseRecommendationInfoObjectMap : ObjectMap<BaseRecommendationInfo> {
    override fun create(): Any = BaseRecommendationInfo()

    override fun createArray(size: Int): Array<BaseRecommendationInfo?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as BaseRecommendationInfo
        val c = BaseRecommendationInfo()
        c.scenarioId = o.scenarioId
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as BaseRecommendationInfo
        val other = obj as BaseRecommendationInfo
        return o.scenarioId == other.scenarioId
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as BaseRecommendationInfo
        var result = 1
        // Objects.hashCode turns a null scenarioId into 0, so an instance without one hashes to 1
        // * 31 + 0 = 31, which agrees with equals, where two nulls compare equal.
        result = result * 31 + Objects.hashCode(o.scenarioId)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as BaseRecommendationInfo
        parcel.writeString(o.scenarioId)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as BaseRecommendationInfo
        o.scenarioId = parcel.readString()
    }

    /**
     * Any key other than scenarioId returns false and leaves the object untouched.
     * parser.valueAsString turns a JSON number into its text and gives null for an object or
     * array.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as BaseRecommendationInfo
        when (name) {
            "scenarioId" -> o.scenarioId = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "scenarioId"

    override fun getCurrentVersion(): Int = -1972135144
}
