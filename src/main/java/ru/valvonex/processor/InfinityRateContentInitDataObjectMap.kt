/*
 * Describes InfinityRateContentInitData to the mapping framework. It creates instances and arrays,
 * copies, compares and hashes objects over all seven fields, moves them through a Parcel, and
 * fills them from JSON one key at a time. Both Parcel methods handle contentId first, then the
 * three booleans, parentPages, posterUrl and rate, so they must change together. parentPages is
 * kept non-null throughout. clone and the Parcel read assert it with !!, and the JSON read keeps
 * the existing array when the parsed one is null.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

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
import ru.valvonex.models.RocketParent
import ru.valvonex.models.screen.initdata.InfinityRateContentInitData

/**
 * Holds no fields, so one instance can serve every object it maps.
 */
@StabilityInferred(parameters = 0)
class InfinityRateContentInitDataObjectMap : ObjectMap<InfinityRateContentInitData> {

    public override fun getCurrentVersion(): Int {
        return 0x6024d898
    }

    public override fun clone(o: Any): Any {
        val to = InfinityRateContentInitData()
        val from = o as InfinityRateContentInitData
        to.contentId = from.contentId
        to.hideNavigation = from.hideNavigation
        to.isPopup = from.isPopup
        to.isVideo = from.isVideo
        // The !! makes a null result from Copier throw NullPointerException instead of storing
        // null in parentPages.
        to.parentPages = (Copier.cloneArray(from.parentPages, RocketParent::class.java) as Array<RocketParent>?)!!
        to.posterUrl = from.posterUrl
        to.rate = from.rate
        return to
    }

    public override fun create(): InfinityRateContentInitData {
        return InfinityRateContentInitData()
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<InfinityRateContentInitData>(size)
    }

    public override fun equals(value1: BaseValue, value2: Any): Boolean {
        val o1 = value1 as InfinityRateContentInitData
        val o2 = value2 as InfinityRateContentInitData
        // Ints and booleans compare with ==. parentPages compares by content through
        // Arrays.equals, and posterUrl compares through Objects.equals, so two null URLs match.
        return o1.contentId == o2.contentId
                && o1.hideNavigation == o2.hideNavigation
                && o1.isPopup == o2.isPopup
                && o1.isVideo == o2.isVideo
                && Arrays.equals(o1.parentPages, o2.parentPages)
                && Objects.equals(o1.posterUrl, o2.posterUrl)
                && o1.rate == o2.rate
    }

    /**
     * Reads in the order write uses; reading a boolean where an int was written would misalign
     * every later field.
     */
    public override fun read(o: Any, parcel: Parcel) {
        val to = o as InfinityRateContentInitData
        to.contentId = parcel.readInt()
        val map = Serializer.VERSION_MIGRATION_MAP
        to.hideNavigation = parcel.readBoolean()
        to.isPopup = parcel.readBoolean()
        to.isVideo = parcel.readBoolean()
        // A null array from Serializer fails here with NullPointerException rather than leaving
        // parentPages null.
        to.parentPages = (Serializer.readArray(parcel, RocketParent::class.java) as Array<RocketParent>?)!!
        to.posterUrl = parcel.readString()
        to.rate = parcel.readInt()
    }

    public override fun write(o: Any, parcel: Parcel) {
        val from = o as InfinityRateContentInitData
        parcel.writeInt(from.contentId)
        val map = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(from.hideNavigation)
        parcel.writeBoolean(from.isPopup)
        parcel.writeBoolean(from.isVideo)
        Serializer.writeArray(parcel, from.parentPages, RocketParent::class.java)
        parcel.writeString(from.posterUrl)
        parcel.writeInt(from.rate)
    }

    /**
     * Each boolean adds 1231 for true and 1237 for false, the values Boolean.hashCode uses. For
     * example, contentId 2 and hideNavigation true give 31 * (31 * 1 + 2) + 1231 = 2254 after two
     * steps.
     */
    public override fun hashCode(value: BaseValue): Int {
        val o = value as InfinityRateContentInitData
        var result = 1
        result = 31 * result + o.contentId
        result = 31 * result + (if (o.hideNavigation) 1231 else 1237)
        result = 31 * result + (if (o.isPopup) 1231 else 1237)
        result = 31 * result + (if (o.isVideo) 1231 else 1237)
        result = 31 * result + Arrays.hashCode(o.parentPages)
        result = 31 * result + Objects.hashCode(o.posterUrl)
        result = 31 * result + o.rate
        return result
    }

    /**
     * Returns null; every key the JSON handler below accepts is camelCase.
     */
    public override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Returns true after storing one of the seven camelCase keys, and false for any other name
     * without changing the object.
     */
    public override fun read(
        _name: String,
        o: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        val value = o as InfinityRateContentInitData
        when (_name) {
            "contentId" -> {
                value.contentId = JacksonJsoner.tryParseInteger(parser)
            }
            "hideNavigation" -> {
                value.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            }
            "isPopup" -> {
                value.isPopup = JacksonJsoner.tryParseBoolean(parser)
            }
            "isVideo" -> {
                value.isVideo = JacksonJsoner.tryParseBoolean(parser)
            }
            "parentPages" -> {
                // If readArray yields null, the elvis keeps the current parentPages, so JSON never
                // sets this field to null.
                value.parentPages =
                    (JacksonJsoner.readArray(parser, node, RocketParent::class.java) as Array<RocketParent>?) as Array<RocketParent>? ?: value.parentPages
            }
            "posterUrl" -> {
                value.posterUrl = parser.valueAsString
            }
            "rate" -> {
                value.rate = JacksonJsoner.tryParseInteger(parser)
            }
            else -> return false
        }
        return true
    }
}
