package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.RecommendationsVisibilityState

/**
 * Maps RecommendationsVisibilityState, whose only field is isVisible, to and from Parcel and JSON.
 */
class RecommendationsVisibilityStateObjectMap : ObjectMap<RecommendationsVisibilityState?> {
    override fun getCurrentVersion(): Int {
        return 411999259
    }

    override fun create(): RecommendationsVisibilityState? {
        return RecommendationsVisibilityState()
    }

    override fun createArray(length: Int): Array<RecommendationsVisibilityState?> {
        return arrayOfNulls<RecommendationsVisibilityState>(length)
    }

    override fun read(`object`: RecommendationsVisibilityState?, input: Parcel) {
        `object`!!.isVisible = input.readBoolean()
    }

    override fun write(`object`: RecommendationsVisibilityState?, output: Parcel) {
        output.writeBoolean(`object`!!.isVisible)
    }

    /**
     * Only the isVisible key is consumed. Every other key returns false.
     */
    override fun read(fieldName: String, `object`: RecommendationsVisibilityState?, jp: JsonParser, root: JsonNode): Boolean {
        when (fieldName) {
            "isVisible" -> {
                `object`!!.isVisible = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            else -> return false
        }
    }

    override fun clone(`object`: RecommendationsVisibilityState?): RecommendationsVisibilityState? {
        val copy = RecommendationsVisibilityState()
        copy.isVisible = `object`!!.isVisible
        return copy
    }

    override fun hashCode(`object`: RecommendationsVisibilityState?): Int {
        val prime = 31
        var result = 1
        // The result is 31 + 1231 = 1262 when visible and 31 + 1237 = 1268 otherwise.
        result = prime * result + if (`object`!!.isVisible) 1231 else 1237
        return result
    }

    override fun equals(lhs: RecommendationsVisibilityState?, rhs: Any?): Boolean {
        // rhs must be a non-null RecommendationsVisibilityState, or the cast throws.
        val other = rhs as RecommendationsVisibilityState
        var result = true
        result = result and (lhs!!.isVisible == other.isVisible)
        return result
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
