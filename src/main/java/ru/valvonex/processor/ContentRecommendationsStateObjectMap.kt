/*
 * Maps ContentRecommendationsState, a visibility flag plus an array of CollectionItemState,
 * between JSON and the Parcel form, and gives it clones, hashes and equality. The flag is handled
 * as a plain boolean. The array goes through the element-class helpers of JacksonJsoner,
 * Serializer and Copier, with CollectionItemState as the element type. The Parcel order is
 * isVisible, then recommendations, in both directions.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.ContentRecommendationsState

@StabilityInferred(parameters = 0)
class ContentRecommendationsStateObjectMap(
) :ObjectMap<ContentRecommendationsState> {
    override fun getCurrentVersion(): Int {
        return -1658506857
    }

    /**
     * isVisible is copied by value. recommendations goes through Copier.cloneArray and is cast
     * back to a nullable-element array.
     */
    override fun clone(obj: Any?): Any? {
        val value = obj as ContentRecommendationsState
        val clone_ = ContentRecommendationsState()
        clone_.isVisible = value.isVisible
        clone_.recommendations = (Copier.cloneArray(value.recommendations, CollectionItemState::class.java) as Array<CollectionItemState?>?)
        return clone_
    }

    override fun create(): Any {
        return ContentRecommendationsState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ContentRecommendationsState>(size)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Returns true after storing either of the two recognised keys. Any other key returns false
     * and leaves the state unchanged.
     */
    override fun read(name: String, obj: Any?, parser: JsonParser, node: JsonNode?): Boolean {
        val out_ = obj as ContentRecommendationsState
        return when (name) {
            "isVisible" -> { out_.isVisible = JacksonJsoner.tryParseBoolean(parser); true }
            "recommendations" -> { out_.recommendations = JacksonJsoner.readArray(parser, node, CollectionItemState::class.java) as Array<CollectionItemState?>?; true }
            else -> false
        }
    }

    /**
     * Reads the boolean first and then the array, the same order write uses.
     */
    override fun read(obj: Any?, parcel: Parcel) {
        val out_ = obj as ContentRecommendationsState
        val map = Serializer.VERSION_MIGRATION_MAP
        out_.isVisible = parcel.readBoolean()
        out_.recommendations = Serializer.readArray(parcel, CollectionItemState::class.java)
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val value = obj as ContentRecommendationsState
        val map = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(value.isVisible)
        Serializer.writeArray(parcel, value.recommendations, CollectionItemState::class.java)
    }

    /**
     * 1231 and 1237 follow java.lang.Boolean's hash for true and false. For a visible state with a
     * null array: 31+1231 = 1262, then 1262*31+0 = 39122.
     */
    override fun hashCode(value: BaseValue): Int {
        value as ContentRecommendationsState
        var result = 1
        result = result * 31 + if (value.isVisible) 1231 else 1237
        result = result * 31 + Arrays.hashCode(value.recommendations)
        return result
    }

    /**
     * The cheap boolean check runs before the element-wise array comparison.
     */
    override fun equals(value: BaseValue, obj: Any?): Boolean {
        value as ContentRecommendationsState
        val other = obj as ContentRecommendationsState
        if (value.isVisible != other.isVisible) return false
        if (!Arrays.equals(value.recommendations, other.recommendations)) return false
        return true
    }
}
