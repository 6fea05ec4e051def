/*
 * Maps ContentCardState for a generic ObjectMap framework. It creates empty instances and arrays,
 * compares and hashes states property by property, copies them, and moves their nine properties to
 * and from a Parcel and a Jackson JSON stream. create supplies a blank object that either read
 * method then fills, so a parcel round trip needs write and read to visit the properties in the
 * same order. equals and hashCode cover the same nine properties, so equal states get equal hash
 * codes.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.ContentCardState

class ContentCardStateObjectMap : ObjectMap<ContentCardState> {
    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = 149178170

    /**
     * Casts both arguments to ContentCardState, so an argument of any other type throws
     * ClassCastException. Kotlin == on each property is null-safe, so two null strings compare
     * equal.
     */
    override fun equals(value: BaseValue, o: Any): Boolean {
        val value = value as ContentCardState
        o as ContentCardState
        return value.backgroundUrl == o.backgroundUrl
                && value.backgroundUrlId == o.backgroundUrlId
                && value.isFutureFake == o.isFutureFake
                && value.isPreorderable == o.isPreorderable
                && value.isRealQualityTooltipClicked == o.isRealQualityTooltipClicked
                && value.isSerial == o.isSerial
                && value.partnerBadge == o.partnerBadge
                && value.posterUrl == o.posterUrl
                && value.title == o.title
    }

    /**
     * Returns an array of the requested length filled with nulls; a negative length throws.
     */
    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<ContentCardState>(i)

    override fun create(): Any = ContentCardState()

    /**
     * Starts at 31 plus the first property's hash and folds in each later property as result * 31
     * + hash, in the same order that equals checks them. The Int arithmetic wraps silently on
     * overflow, and booleans contribute 1231 for true or 1237 for false.
     */
    override fun hashCode(value: BaseValue): Int {
        val value = value as ContentCardState
        var result = 31 + value.backgroundUrl.hashCode()
        result = 31 * result + value.backgroundUrlId.hashCode()
        result = 31 * result + value.isFutureFake.hashCode()
        result = 31 * result + value.isPreorderable.hashCode()
        result = 31 * result + value.isRealQualityTooltipClicked.hashCode()
        result = 31 * result + value.isSerial.hashCode()
        result = 31 * result + value.partnerBadge.hashCode()
        result = 31 * result + value.posterUrl.hashCode()
        result = 31 * result + value.title.hashCode()
        return result
    }

    /**
     * Reads a string, an int, four booleans, then three strings. This sequence must match write
     * exactly, because the parcel carries no field names and any shift would put values into the
     * wrong properties.
     */
    override fun read(o: Any, parcel: Parcel) {
        val o = o as ContentCardState
        o.backgroundUrl = parcel.readString()
        o.backgroundUrlId = parcel.readInt()
        o.isFutureFake = parcel.readBoolean()
        o.isPreorderable = parcel.readBoolean()
        o.isRealQualityTooltipClicked = parcel.readBoolean()
        o.isSerial = parcel.readBoolean()
        o.partnerBadge = parcel.readString()
        o.posterUrl = parcel.readString()
        o.title = parcel.readString()
    }

    override fun write(o: Any, parcel: Parcel) {
        o as ContentCardState
        parcel.writeString(o.backgroundUrl)
        parcel.writeInt(o.backgroundUrlId)
        parcel.writeBoolean(o.isFutureFake)
        parcel.writeBoolean(o.isPreorderable)
        parcel.writeBoolean(o.isRealQualityTooltipClicked)
        parcel.writeBoolean(o.isSerial)
        parcel.writeString(o.partnerBadge)
        parcel.writeString(o.posterUrl)
        parcel.writeString(o.title)
    }

    /**
     * Sets only the property named by the JSON key from the parser's current value and returns
     * true. An unknown key leaves the object untouched and returns false, so the caller can tell
     * it was not handled.
     */
    override fun read(name: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        o as ContentCardState
        when (name) {
            "backgroundUrl" -> o.backgroundUrl = parser.valueAsString
            "backgroundUrlId" -> o.backgroundUrlId = JacksonJsoner.tryParseInteger(parser)
            "isFutureFake" -> o.isFutureFake = JacksonJsoner.tryParseBoolean(parser)
            "isPreorderable" -> o.isPreorderable = JacksonJsoner.tryParseBoolean(parser)
            "isRealQualityTooltipClicked" -> o.isRealQualityTooltipClicked = JacksonJsoner.tryParseBoolean(parser)
            "isSerial" -> o.isSerial = JacksonJsoner.tryParseBoolean(parser)
            "partnerBadge" -> o.partnerBadge = parser.valueAsString
            "posterUrl" -> o.posterUrl = parser.valueAsString
            "title" -> o.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun clone(o: Any): Any {
        o as ContentCardState
        val clone = ContentCardState()
        clone.backgroundUrl = o.backgroundUrl
        // The Int is boxed to java.lang.Integer for Copier.cloneObject and unboxed again; if that
        // call returned null, the !! would throw NullPointerException.
        clone.backgroundUrlId = (Copier.cloneObject(Int::class.javaObjectType, o.backgroundUrlId) as Int?)!!
        clone.isFutureFake = o.isFutureFake
        clone.isPreorderable = o.isPreorderable
        clone.isRealQualityTooltipClicked = o.isRealQualityTooltipClicked
        clone.isSerial = o.isSerial
        clone.partnerBadge = o.partnerBadge
        clone.posterUrl = o.posterUrl
        clone.title = o.title
        return clone
    }
}
