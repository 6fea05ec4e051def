/*
 * Maps RecommendationsVisibilityState's single isVisible flag through a Parcel, JSON, copying,
 * hashing and equality. Each method casts its untyped argument to the state type and dereferences
 * it with !!. Passing null or another type therefore throws instead of being ignored.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.RecommendationsVisibilityState

class RecommendationsVisibilityStateObjectMap : ObjectMap<RecommendationsVisibilityState?> {
    override fun getCurrentVersion(): Int {
        return 411999259
    }

    override fun create(): RecommendationsVisibilityState? {
        return RecommendationsVisibilityState()
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<RecommendationsVisibilityState>(length)
    }

    /**
     * Reads one boolean, matching write(); no length or tag precedes it.
     */
    override fun read(`object`: Any?, input: Parcel) {
        `object` as RecommendationsVisibilityState?
        `object`!!.isVisible = input.readBoolean()
    }

    override fun write(`object`: Any?, output: Parcel) {
        `object` as RecommendationsVisibilityState?
        output.writeBoolean(`object`!!.isVisible)
    }

    /**
     * Only the key isVisible is recognized; any other name returns false.
     */
    override fun read(fieldName: String, `object`: Any?, jp: JsonParser, root: JsonNode): Boolean {
        `object` as RecommendationsVisibilityState?
        when (fieldName) {
            "isVisible" -> {
                `object`!!.isVisible = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            else -> return false
        }
    }

    override fun clone(`object`: Any?): RecommendationsVisibilityState? {
        `object` as RecommendationsVisibilityState?
        val copy = RecommendationsVisibilityState()
        copy.isVisible = `object`!!.isVisible
        return copy
    }

    /**
     * Only two results are possible: 31+1231=1262 when visible and 31+1237=1268 when not.
     */
    override fun hashCode(`object`: BaseValue?): Int {
        `object` as RecommendationsVisibilityState?
        val prime = 31
        var result = 1
        result = prime * result + if (`object`!!.isVisible) 1231 else 1237
        return result
    }

    /**
     * The result equals lhs.isVisible == other.isVisible. rhs must be a non-null instance of the
     * type, or the cast throws.
     */
    override fun equals(lhs: BaseValue?, rhs: Any?): Boolean {
        lhs as RecommendationsVisibilityState?
        val other = rhs as RecommendationsVisibilityState
        var result = true
        result = result and (lhs!!.isVisible == other.isVisible)
        return result
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
