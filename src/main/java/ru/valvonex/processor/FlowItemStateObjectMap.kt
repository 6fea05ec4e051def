/*
 * Handles FlowItemState, a screen state of twenty-eight fields: text, Int times and counters,
 * Boolean flags, two Video objects and a Watermark. Every method walks these fields in the same
 * order. equals and hashCode compare and mix all of them, and write and the parcel read move them
 * to and from a Parcel. The JSON read sets one field per named key, and clone builds a fresh
 * instance through create and copies each field. Adding or removing a field means changing every
 * method here, and write and the parcel read must stay in step.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier.cloneObject
import ru.valvonex.mapping.JacksonJsoner.readObject
import ru.valvonex.mapping.JacksonJsoner.tryParseBoolean
import ru.valvonex.mapping.JacksonJsoner.tryParseInteger
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.Video
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.screen.state.FlowItemState

class FlowItemStateObjectMap : ObjectMap<FlowItemState> {
    /**
     * Uses == on every field, so strings and the Video and Watermark objects are compared by their
     * own equals. Where a field's type allows null, two nulls count as equal. A value1 of another
     * type makes the cast throw ClassCastException rather than return false.
     */
    override fun equals(value: BaseValue, value1: Any) = with(value as FlowItemState) {
        val value1 = value1 as FlowItemState
        return@with badgeBrand == value1.badgeBrand
                && badgeStyle == value1.badgeStyle
                && durationSec == value1.durationSec
                && durationText == value1.durationText
                && endTimeSec == value1.endTimeSec
                && hasHomerButton == value1.hasHomerButton
                && homerButtonTitle == value1.homerButtonTitle
                && isHighlight == value1.isHighlight
                && isInFavorites == value1.isInFavorites
                && isPopular == value1.isPopular
                && isStub == value1.isStub
                && licenseUrl == value1.licenseUrl
                && markId == value1.markId
                && metaText == value1.metaText
                && numberOfViews == value1.numberOfViews
                && numberOfViewsString == value1.numberOfViewsString
                && previewKey == value1.previewKey
                && shouldShowSmokeWarningText == value1.shouldShowSmokeWarningText
                && startProgressFromZero == value1.startProgressFromZero
                && startTimeSec == value1.startTimeSec
                && subtitlesUrl == value1.subtitlesUrl
                && synopsisText == value1.synopsisText
                && title == value1.title
                && titleImageUrl == value1.titleImageUrl
                && videoToShow == value1.videoToShow
                && videoToWatch == value1.videoToWatch
                && videoUrl == value1.videoUrl
                && watermark == value1.watermark
    }

    override fun getCurrentVersion() = 733260695

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Starts at 31, adds a field's hash, multiplies by 31 and repeats in the same order as equals.
     * Int fields are added directly, and Boolean flags add 1231 for true and 1237 for false. With
     * only the first two fields, badge hashes 1 and 2 would give (31 + 1) * 31 + 2 = 994. Int
     * arithmetic wraps silently on overflow, and a null field, where allowed, adds 0 through
     * Kotlin's nullable hashCode.
     */
    override fun hashCode(value: BaseValue) = with(value as FlowItemState) {
        return@with ((((((((((((((((((((((((((((((((((((((((((((((((((((((((31
            + badgeBrand.hashCode())
            * 31)
            + badgeStyle.hashCode())
            * 31)
            + durationSec)
            * 31)
            + durationText.hashCode())
            * 31)
            + endTimeSec)
            * 31)
            + hasHomerButton.hashCode())
            * 31)
            + homerButtonTitle.hashCode())
            * 31)
            + isHighlight.hashCode())
            * 31)
            + isInFavorites.hashCode())
            * 31)
            + isPopular.hashCode())
            * 31)
            + isStub.hashCode())
            * 31)
            + licenseUrl.hashCode())
            * 31)
            + markId)
            * 31)
            + metaText.hashCode())
            * 31)
            + numberOfViews)
            * 31)
            + numberOfViewsString.hashCode())
            * 31)
            + previewKey.hashCode())
            * 31)
            + shouldShowSmokeWarningText.hashCode())
            * 31)
            + startProgressFromZero.hashCode())
            * 31)
            + startTimeSec)
            * 31)
            + subtitlesUrl.hashCode())
            * 31)
            + synopsisText.hashCode())
            * 31)
            + title.hashCode())
            * 31)
            + titleImageUrl.hashCode())
            * 31)
            + videoToShow.hashCode())
            * 31)
            + videoToWatch.hashCode())
            * 31)
            + videoUrl.hashCode())
            * 31)
            + watermark.hashCode()))
    }

    /**
     * Returns a FlowItemState-typed array of the given size with every slot null. A negative size
     * makes arrayOfNulls throw.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<FlowItemState>(size)

    /**
     * Gives a default-constructed instance, which clone starts from before copying fields.
     */
    override fun create() = FlowItemState()

    /**
     * Each readString, readInt or readBoolean consumes the next value in the parcel, so this order
     * must match write exactly. Reordering, adding or removing a line on only one side shifts
     * every later field onto the wrong value.
     */
    override fun read(value: Any, parcel: Parcel) = with(value as FlowItemState) {
        badgeBrand = parcel.readString()
        badgeStyle = parcel.readString()
        durationSec = parcel.readInt()
        durationText = parcel.readString()
        endTimeSec = parcel.readInt()
        hasHomerButton = parcel.readBoolean()
        homerButtonTitle = parcel.readString()
        isHighlight = parcel.readBoolean()
        isInFavorites = parcel.readBoolean()
        isPopular = parcel.readBoolean()
        isStub = parcel.readBoolean()
        licenseUrl = parcel.readString()
        markId = parcel.readInt()
        metaText = parcel.readString()
        numberOfViews = parcel.readInt()
        numberOfViewsString = parcel.readString()
        previewKey = parcel.readString()
        shouldShowSmokeWarningText = parcel.readBoolean()
        startProgressFromZero = parcel.readBoolean()
        startTimeSec = parcel.readInt()
        subtitlesUrl = parcel.readString()
        synopsisText = parcel.readString()
        title = parcel.readString()
        titleImageUrl = parcel.readString()
        // The two Video fields and the watermark are read through Serializer with their class.
        // Their positions must match the Serializer.write calls in write.
        videoToShow = Serializer.read(parcel, Video::class.java)
        videoToWatch = Serializer.read(parcel, Video::class.java)
        videoUrl = parcel.readString()
        watermark = Serializer.read(parcel, Watermark::class.java)
    }

    /**
     * Called with one key at a time. It returns true when it assigned the field for that key, and
     * false for any other key, leaving the object untouched. Text fields take the parser's current
     * value as a string, while numbers and flags go through tryParseInteger and tryParseBoolean.
     * The three object fields pass the parser and jnode to readObject with the target class.
     */
    override fun read(fieldName: String, value: Any, parser: JsonParser, jnode: JsonNode?) = with(value as FlowItemState) {
        return@with when(fieldName) {
            "badgeBrand" -> {
            badgeBrand = parser.valueAsString
            true
        }
            "badgeStyle" -> {
            badgeStyle = parser.valueAsString
            true
        }
            "durationSec" -> {
            durationSec = tryParseInteger(parser)
            true
        }
            "durationText" -> {
            durationText = parser.valueAsString
            true
        }
            "endTimeSec" -> {
            endTimeSec = tryParseInteger(parser)
            true
        }
            "hasHomerButton" -> {
            hasHomerButton = tryParseBoolean(parser)
            true
        }
            "homerButtonTitle" -> {
            homerButtonTitle = parser.valueAsString
            true
        }
            "isHighlight" -> {
            isHighlight = tryParseBoolean(parser)
            true
        }
            "isInFavorites" -> {
            isInFavorites = tryParseBoolean(parser)
            true
        }
            "isPopular" -> {
            isPopular = tryParseBoolean(parser)
            true
        }
            "isStub" -> {
            isStub = tryParseBoolean(parser)
            true
        }
            "licenseUrl" -> {
            licenseUrl = parser.valueAsString
            true
        }
            "markId" -> {
            markId = tryParseInteger(parser)
            true
        }
            "metaText" -> {
            metaText = parser.valueAsString
            true
        }
            "numberOfViews" -> {
            numberOfViews = tryParseInteger(parser)
            true
        }
            "numberOfViewsString" -> {
            numberOfViewsString = parser.valueAsString
            true
        }
            "previewKey" -> {
            previewKey = parser.valueAsString
            true
        }
            "shouldShowSmokeWarningText" -> {
            shouldShowSmokeWarningText = tryParseBoolean(parser)
            true
        }
            "startProgressFromZero" -> {
            startProgressFromZero = tryParseBoolean(parser)
            true
        }
            "startTimeSec" -> {
            startTimeSec = tryParseInteger(parser)
            true
        }
            "subtitlesUrl" -> {
            subtitlesUrl = parser.valueAsString
            true
        }
            "synopsisText" -> {
            synopsisText = parser.valueAsString
            true
        }
            "title" -> {
            title = parser.valueAsString
            true
        }
            "titleImageUrl" -> {
            titleImageUrl = parser.valueAsString
            true
        }
            "videoToShow" -> {
            videoToShow = readObject(parser, jnode, Video::class.java)
            true
        }
            "videoToWatch" -> {
            videoToWatch = readObject(parser, jnode, Video::class.java)
            true
        }
            "videoUrl" -> {
            videoUrl = parser.valueAsString
            true
        }
            "watermark" -> {
            watermark = readObject(parser, jnode, Watermark::class.java)
            true
        }
            else -> false
        }
    }

    /**
     * Emits all twenty-eight fields in the exact order the parcel read consumes them. Any change
     * to the field list must be made here and in read together.
     */
    override fun write(value: Any, parcel: Parcel) = with(value as FlowItemState) {
        parcel.writeString(badgeBrand)
        parcel.writeString(badgeStyle)
        parcel.writeInt(durationSec)
        parcel.writeString(durationText)
        parcel.writeInt(endTimeSec)
        parcel.writeBoolean(hasHomerButton)
        parcel.writeString(homerButtonTitle)
        parcel.writeBoolean(isHighlight)
        parcel.writeBoolean(isInFavorites)
        parcel.writeBoolean(isPopular)
        parcel.writeBoolean(isStub)
        parcel.writeString(licenseUrl)
        parcel.writeInt(markId)
        parcel.writeString(metaText)
        parcel.writeInt(numberOfViews)
        parcel.writeString(numberOfViewsString)
        parcel.writeString(previewKey)
        parcel.writeBoolean(shouldShowSmokeWarningText)
        parcel.writeBoolean(startProgressFromZero)
        parcel.writeInt(startTimeSec)
        parcel.writeString(subtitlesUrl)
        parcel.writeString(synopsisText)
        parcel.writeString(title)
        parcel.writeString(titleImageUrl)
        // Nested objects are written through Serializer keyed by class, in the same slots where
        // read calls Serializer.read.
        Serializer.write(parcel, videoToShow, Video::class.java)
        Serializer.write(parcel, videoToWatch, Video::class.java)
        parcel.writeString(videoUrl)
        Serializer.write(parcel, watermark, Watermark::class.java)
    }

    /**
     * Builds a new FlowItemState with create and copies each field. Strings, Ints and most
     * Booleans are assigned directly. The two Video fields and the watermark go through
     * cloneObject with their class instead of plain assignment.
     */
    override fun clone(value: Any) = with(value as FlowItemState) {
        (create()).also { entry ->
            entry.badgeBrand = badgeBrand
            entry.badgeStyle = badgeStyle
            entry.durationSec = durationSec
            entry.durationText = durationText
            entry.endTimeSec = endTimeSec
            entry.hasHomerButton = hasHomerButton
            entry.homerButtonTitle = homerButtonTitle
            entry.isHighlight = cloneObject(Boolean::class.javaObjectType, isHighlight)
            entry.isInFavorites = isInFavorites
            entry.isPopular = isPopular
            entry.isStub = isStub
            entry.licenseUrl = licenseUrl
            entry.markId = markId
            entry.metaText = metaText
            entry.numberOfViews = numberOfViews
            entry.numberOfViewsString = numberOfViewsString
            entry.previewKey = previewKey
            entry.shouldShowSmokeWarningText = shouldShowSmokeWarningText
            entry.startProgressFromZero = startProgressFromZero
            entry.startTimeSec = startTimeSec
            entry.subtitlesUrl = subtitlesUrl
            entry.synopsisText = synopsisText
            entry.title = title
            entry.titleImageUrl = titleImageUrl
            entry.videoToShow = cloneObject(Video::class.java, videoToShow)
            entry.videoToWatch = cloneObject(Video::class.java, videoToWatch)
            entry.videoUrl = videoUrl
            entry.watermark = cloneObject(Watermark::class.java, watermark)
        }
    }
}
