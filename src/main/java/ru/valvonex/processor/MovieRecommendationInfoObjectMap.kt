/*
 * Handles a MovieRecommendationInfo made of a content array of CardlistContent and a scenarioId
 * string. The array goes through the array helpers of Copier, Serializer and JacksonJsoner with
 * CardlistContent as its element class, while scenarioId is copied, compared and stored as a plain
 * string. write and read keep content before scenarioId, matching the list in getFieldsParameter.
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
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.MovieRecommendationInfo

/**
 * Maps MovieRecommendationInfo to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class MovieRecommendationInfoObjectMap : ObjectMap<MovieRecommendationInfo> {
    override fun create(): Any = MovieRecommendationInfo()

    override fun createArray(size: Int): Array<MovieRecommendationInfo?> = arrayOfNulls(size)

    /**
     * content is passed to Copier.cloneArray with its element class instead of being shared;
     * scenarioId is a String reference and is assigned as is.
     */
    override fun clone(obj: Any): Any {
        val o = obj as MovieRecommendationInfo
        val c = MovieRecommendationInfo()
        c.content = Copier.cloneArray(o.content, CardlistContent::class.java)
        c.scenarioId = o.scenarioId
        return c
    }

    /**
     * Arrays.equals compares content element by element and treats two null arrays as equal,
     * whereas == on arrays would compare only references.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as MovieRecommendationInfo
        val other = obj as MovieRecommendationInfo
        return Arrays.equals(o.content, other.content)
                && o.scenarioId == other.scenarioId
    }

    /**
     * Example: null content and null scenarioId give (1*31+0)*31+0 = 961, because Arrays.hashCode
     * and Objects.hashCode both return 0 for null.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as MovieRecommendationInfo
        var result = 1
        result = result * 31 + Arrays.hashCode(o.content)
        result = result * 31 + Objects.hashCode(o.scenarioId)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as MovieRecommendationInfo
        Serializer.writeArray(parcel, o.content, CardlistContent::class.java)
        parcel.writeString(o.scenarioId)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as MovieRecommendationInfo
        o.content = Serializer.readArray(parcel, CardlistContent::class.java)
        o.scenarioId = parcel.readString()
    }

    /**
     * Returns false for any key other than content and scenarioId, leaving obj as it was.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as MovieRecommendationInfo
        when (name) {
            "content" -> o.content = JacksonJsoner.readArray(parser, node, CardlistContent::class.java)
            "scenarioId" -> o.scenarioId = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "content,scenarioId"

    override fun getCurrentVersion(): Int = 1424415742
}
