/*
 * Supplies TvChannelsMovedOnboardingSegment's mapping hooks for one boxed Boolean,
 * tvChannelsMovedOnboarding. The Parcel pair goes through Serializer with the boxed Boolean class,
 * and the hash goes through Objects.hashCode, which accepts null. In JSON the field appears under
 * a snake_case key that differs from the property name.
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
import ru.valvonex.models.TvChannelsMovedOnboardingSegment

/**
 * Maps TvChannelsMovedOnboardingSegment to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class TvChannelsMovedOnboardingSegmentObjectMap : ObjectMap<TvChannelsMovedOnboardingSegment> {
    override fun create(): Any = TvChannelsMovedOnboardingSegment()

    override fun createArray(size: Int): Array<TvChannelsMovedOnboardingSegment?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as TvChannelsMovedOnboardingSegment
        val c = TvChannelsMovedOnboardingSegment()
        // Plain assignment is enough, because a Boolean, null or not, needs no deeper copy.
        c.tvChannelsMovedOnboarding = o.tvChannelsMovedOnboarding
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as TvChannelsMovedOnboardingSegment
        val other = obj as TvChannelsMovedOnboardingSegment
        return o.tvChannelsMovedOnboarding == other.tvChannelsMovedOnboarding
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as TvChannelsMovedOnboardingSegment
        var result = 1
        // Objects.hashCode gives 0 for null, so the result is 31 for null, 1262 for true and 1268
        // for false.
        result = result * 31 + Objects.hashCode(o.tvChannelsMovedOnboarding)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as TvChannelsMovedOnboardingSegment
        // Boolean::class.javaObjectType is java.lang.Boolean, the boxed class. read below must
        // pass the same class to Serializer.
        Serializer.write(parcel, o.tvChannelsMovedOnboarding, Boolean::class.javaObjectType)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as TvChannelsMovedOnboardingSegment
        // Reads the value back with the same boxed class that write used.
        o.tvChannelsMovedOnboarding = Serializer.read(parcel, Boolean::class.javaObjectType)
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as TvChannelsMovedOnboardingSegment
        // The key is tv_channels_moved_onboarding, not the property name. A key spelled like the
        // Kotlin property returns false.
        when (name) {
            "tv_channels_moved_onboarding" -> o.tvChannelsMovedOnboarding = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    /**
     * Lists the JSON key, so it matches the reader above rather than the Kotlin property name.
     */
    override fun getFieldsParameter(): String? = "tv_channels_moved_onboarding"

    override fun getCurrentVersion(): Int = 741710909
}
