/*
 * Converts VerticalSeriesPlayerItemState between JSON and a Parcel, and copies, compares and
 * hashes it field by field. JSON reading works one property at a time: the caller passes each
 * property name with the parser positioned on its value, and read sets the matching field. The
 * Parcel read and write methods handle the same fields in the same alphabetical order, so the two
 * must change together. Nested Video, Watermark and VerticalSeriesOverlayState values go through
 * Serializer for the Parcel, through JacksonJsoner for JSON and through Copier for clone. equals
 * and hashCode cover the same thirty-two fields, so instances that are equal always hash the same.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.Video
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesOverlayState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerItemState

class VerticalSeriesPlayerItemStateObjectMap : ObjectMap<VerticalSeriesPlayerItemState> {
    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = 756820717

    /**
     * Sets one field from the current JSON value and returns true if the name is known, or false
     * otherwise. obj is cast to a nullable type and dereferenced with !! only inside a matching
     * branch, so a null obj throws only when the name matches a field. If the same key appears
     * twice, each branch overwrites the field, so the last occurrence wins.
     */
    override fun read(name: String, obj: Any, jp: JsonParser, contextNode: JsonNode): Boolean {
        val o = obj as VerticalSeriesPlayerItemState?
        when (name) {
            "durationText" -> {
                // Jackson's valueAsString gives null for a JSON null and text for number or
                // boolean scalars, so the String fields accept those forms as text.
                o!!.durationText = jp.valueAsString
                return true
            }

            "episodeNumber" -> {
                // Integer and Boolean fields go through JacksonJsoner's tryParse helpers rather
                // than the parser's own typed getters.
                o!!.episodeNumber = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "secondaryMetaText" -> {
                o!!.secondaryMetaText = jp.valueAsString
                return true
            }

            "isTrailer" -> {
                o!!.isTrailer = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "startTimeSec" -> {
                o!!.startTimeSec = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "titleImageWidthDp" -> {
                o!!.titleImageWidthDp = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "titleImageHeightDp" -> {
                o!!.titleImageHeightDp = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "numberOfViews" -> {
                o!!.numberOfViews = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "videoToWatch" -> {
                // Nested objects are built by JacksonJsoner.readObject with the shared contextNode
                // and cast to a nullable type, so a missing result stores null rather than
                // throwing a cast error.
                o!!.videoToWatch =
                    JacksonJsoner.readObject(jp, contextNode, Video::class.java) as Video?
                return true
            }

            "isStub" -> {
                o!!.isStub = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "itemId" -> {
                o!!.itemId = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "endTimeSec" -> {
                o!!.endTimeSec = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "isInFavorites" -> {
                o!!.isInFavorites = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "isPopular" -> {
                o!!.isPopular = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "durationSec" -> {
                o!!.durationSec = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "numberOfViewsString" -> {
                o!!.numberOfViewsString = jp.valueAsString
                return true
            }

            "watermark" -> {
                o!!.watermark =
                    JacksonJsoner.readObject(jp, contextNode, Watermark::class.java) as Watermark?
                return true
            }

            "synopsisText" -> {
                o!!.synopsisText = jp.valueAsString
                return true
            }

            "title" -> {
                o!!.title = jp.valueAsString
                return true
            }

            "needShowOverlay" -> {
                o!!.needShowOverlay = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "defaultPreviewUrl" -> {
                o!!.defaultPreviewUrl = jp.valueAsString
                return true
            }

            "overlayState" -> {
                o!!.overlayState =
                    JacksonJsoner.readObject(
                        jp,
                        contextNode,
                        VerticalSeriesOverlayState::class.java
                    ) as VerticalSeriesOverlayState?
                return true
            }

            "titleImageUrl" -> {
                o!!.titleImageUrl = jp.valueAsString
                return true
            }

            "isShareButtonVisible" -> {
                o!!.isShareButtonVisible = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "shouldShowSmokeWarningText" -> {
                o!!.shouldShowSmokeWarningText = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "isHighlight" -> {
                o!!.isHighlight = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "primaryMetaText" -> {
                o!!.primaryMetaText = jp.valueAsString
                return true
            }

            "badgeBrand" -> {
                o!!.badgeBrand = jp.valueAsString
                return true
            }

            "videoToShow" -> {
                o!!.videoToShow =
                    JacksonJsoner.readObject(jp, contextNode, Video::class.java) as Video?
                return true
            }

            "badgeStyle" -> {
                o!!.badgeStyle = jp.valueAsString
                return true
            }

            "startProgressFromZero" -> {
                o!!.startProgressFromZero = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "isLastItem" -> {
                o!!.isLastItem = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            else -> {}
        }
        // Unknown names leave the object untouched and report false, so the caller decides whether
        // to skip the value or fail.
        return false
    }

    /**
     * Reads fields in exactly the order write uses. Nothing in the stream marks field boundaries,
     * so any field added, removed or reordered in one method must be mirrored in the other. If two
     * adjacent Strings were swapped in only one method, their values would quietly trade places. A
     * mismatch between an Int and a String would shift every value after it.
     */
    override fun read(obj: Any, `in`: Parcel) {
        val o = obj as VerticalSeriesPlayerItemState
        o.badgeBrand = `in`.readString()
        o.badgeStyle = `in`.readString()
        o.defaultPreviewUrl = `in`.readString()
        o.durationSec = `in`.readInt()
        o.durationText = `in`.readString()
        o.endTimeSec = `in`.readInt()
        // episodeNumber is written with !!, and readInt always supplies a number, so an object
        // read from a Parcel always has a non-null episodeNumber.
        o.episodeNumber = `in`.readInt()
        o.isHighlight = `in`.readBoolean()
        o.isInFavorites = `in`.readBoolean()
        o.isLastItem = `in`.readBoolean()
        o.isPopular = `in`.readBoolean()
        o.isShareButtonVisible = `in`.readBoolean()
        o.isStub = `in`.readBoolean()
        o.isTrailer = `in`.readBoolean()
        o.itemId = `in`.readInt()
        o.needShowOverlay = `in`.readBoolean()
        o.numberOfViews = `in`.readInt()
        o.numberOfViewsString = `in`.readString()
        // Nested objects are read through Serializer with their class, which must match the class
        // that write passes for the same position.
        o.overlayState = Serializer.read(`in`, VerticalSeriesOverlayState::class.java)
        o.primaryMetaText = `in`.readString()
        o.secondaryMetaText = `in`.readString()
        o.shouldShowSmokeWarningText = `in`.readBoolean()
        o.startProgressFromZero = `in`.readBoolean()
        o.startTimeSec = `in`.readInt()
        o.synopsisText = `in`.readString()
        o.title = `in`.readString()
        o.titleImageHeightDp = `in`.readInt()
        o.titleImageUrl = `in`.readString()
        o.titleImageWidthDp = `in`.readInt()
        o.videoToShow = Serializer.read(`in`, Video::class.java)
        // videoToShow is read before videoToWatch. Both have the same type, so swapping them here
        // but not in write would exchange the two videos without any error.
        o.videoToWatch = Serializer.read(`in`, Video::class.java)
        o.watermark = Serializer.read(`in`, Watermark::class.java)
    }

    /**
     * Writes the fields in alphabetical order by name, the same order read consumes them. Strings
     * and nested objects may be null as far as this method is concerned, and how a null is encoded
     * is left to Parcel and Serializer.
     */
    override fun write(value: Any, out: Parcel) {
        val o = value as VerticalSeriesPlayerItemState
        out.writeString(o.badgeBrand)
        out.writeString(o.badgeStyle)
        out.writeString(o.defaultPreviewUrl)
        out.writeInt(o.durationSec)
        out.writeString(o.durationText)
        out.writeInt(o.endTimeSec)
        // The !! makes write throw if episodeNumber is null. Any state that is written to a Parcel
        // therefore needs that field set, even though JSON reading and clone can leave it null.
        out.writeInt(o.episodeNumber!!)
        out.writeBoolean(o.isHighlight)
        out.writeBoolean(o.isInFavorites)
        out.writeBoolean(o.isLastItem)
        out.writeBoolean(o.isPopular)
        out.writeBoolean(o.isShareButtonVisible)
        out.writeBoolean(o.isStub)
        out.writeBoolean(o.isTrailer)
        out.writeInt(o.itemId)
        out.writeBoolean(o.needShowOverlay)
        out.writeInt(o.numberOfViews)
        out.writeString(o.numberOfViewsString)
        // Serializer.write receives the declared class so that read can rebuild the nested object
        // with the same class at this position.
        Serializer.write(out, o.overlayState, VerticalSeriesOverlayState::class.java)
        out.writeString(o.primaryMetaText)
        out.writeString(o.secondaryMetaText)
        out.writeBoolean(o.shouldShowSmokeWarningText)
        out.writeBoolean(o.startProgressFromZero)
        out.writeInt(o.startTimeSec)
        out.writeString(o.synopsisText)
        out.writeString(o.title)
        out.writeInt(o.titleImageHeightDp)
        out.writeString(o.titleImageUrl)
        out.writeInt(o.titleImageWidthDp)
        Serializer.write(out, o.videoToShow, Video::class.java)
        Serializer.write(out, o.videoToWatch, Video::class.java)
        Serializer.write(out, o.watermark, Watermark::class.java)
    }

    /**
     * The array is created with VerticalSeriesPlayerItemState as its element type and only cast to
     * Array<Any?>. On the JVM, storing an object of another type in it therefore throws
     * ArrayStoreException. For example, createArray(3) returns three null slots.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<VerticalSeriesPlayerItemState>(length) as Array<Any?>
    }

    /**
     * Returns a new instance with the type's default field values.
     */
    override fun create(): Any {
        return VerticalSeriesPlayerItemState()
    }

    /**
     * Builds a new instance and copies every field. Strings and primitives are assigned directly,
     * and Strings can be shared because they are immutable. Nested Video, Watermark and overlay
     * objects are passed to Copier.cloneObject with their class, and the result is cast to a
     * nullable type, so a null source field stays null.
     */
    override fun clone(obj: Any): Any {
        val `in` = obj as VerticalSeriesPlayerItemState
        val out = VerticalSeriesPlayerItemState()
        out.badgeBrand = `in`.badgeBrand
        out.badgeStyle = `in`.badgeStyle
        out.defaultPreviewUrl = `in`.defaultPreviewUrl
        out.durationSec = `in`.durationSec
        out.durationText = `in`.durationText
        out.endTimeSec = `in`.endTimeSec
        out.episodeNumber = `in`.episodeNumber
        out.isHighlight = `in`.isHighlight
        out.isInFavorites = `in`.isInFavorites
        out.isLastItem = `in`.isLastItem
        out.isPopular = `in`.isPopular
        out.isShareButtonVisible = `in`.isShareButtonVisible
        out.isStub = `in`.isStub
        out.isTrailer = `in`.isTrailer
        out.itemId = `in`.itemId
        out.needShowOverlay = `in`.needShowOverlay
        out.numberOfViews = `in`.numberOfViews
        out.numberOfViewsString = `in`.numberOfViewsString
        // A field added to the state type must also be added here, or clones will keep that
        // field's default value.
        out.overlayState = Copier.cloneObject(VerticalSeriesOverlayState::class.java, `in`.overlayState) as VerticalSeriesOverlayState?
        out.primaryMetaText = `in`.primaryMetaText
        out.secondaryMetaText = `in`.secondaryMetaText
        out.shouldShowSmokeWarningText = `in`.shouldShowSmokeWarningText
        out.startProgressFromZero = `in`.startProgressFromZero
        out.startTimeSec = `in`.startTimeSec
        out.synopsisText = `in`.synopsisText
        out.title = `in`.title
        out.titleImageHeightDp = `in`.titleImageHeightDp
        out.titleImageUrl = `in`.titleImageUrl
        out.titleImageWidthDp = `in`.titleImageWidthDp
        out.videoToShow = Copier.cloneObject(Video::class.java, `in`.videoToShow) as Video?
        out.videoToWatch = Copier.cloneObject(Video::class.java, `in`.videoToWatch) as Video?
        out.watermark = Copier.cloneObject(Watermark::class.java, `in`.watermark) as Watermark?
        return out
    }

    /**
     * Compares all fields with Kotlin ==, which is null-safe and calls equals for Strings, the
     * nullable episodeNumber and the nested objects. The && chain stops at the first difference.
     * Any field added to this comparison must also be added to hashCode, or equal objects could
     * hash differently.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o0 = value as VerticalSeriesPlayerItemState
        val o1 = obj as VerticalSeriesPlayerItemState
        return o0.badgeBrand == o1.badgeBrand &&
                o0.badgeStyle == o1.badgeStyle &&
                o0.defaultPreviewUrl == o1.defaultPreviewUrl &&
                o0.durationSec == o1.durationSec &&
                o0.durationText == o1.durationText &&
                o0.endTimeSec == o1.endTimeSec && 
                o0.episodeNumber == o1.episodeNumber && 
                o0.isHighlight == o1.isHighlight && 
                o0.isInFavorites == o1.isInFavorites && 
                o0.isLastItem == o1.isLastItem && 
                o0.isPopular == o1.isPopular && 
                o0.isShareButtonVisible == o1.isShareButtonVisible && 
                o0.isStub == o1.isStub && 
                o0.isTrailer == o1.isTrailer && 
                o0.itemId == o1.itemId && 
                o0.needShowOverlay == o1.needShowOverlay && 
                o0.numberOfViews == o1.numberOfViews && 
                o0.numberOfViewsString == o1.numberOfViewsString && 
                o0.overlayState == o1.overlayState && 
                o0.primaryMetaText == o1.primaryMetaText && 
                o0.secondaryMetaText == o1.secondaryMetaText && 
                o0.shouldShowSmokeWarningText == o1.shouldShowSmokeWarningText && 
                o0.startProgressFromZero == o1.startProgressFromZero && 
                o0.startTimeSec == o1.startTimeSec && 
                o0.synopsisText == o1.synopsisText && 
                o0.title == o1.title && 
                o0.titleImageHeightDp == o1.titleImageHeightDp && 
                o0.titleImageUrl == o1.titleImageUrl && 
                o0.titleImageWidthDp == o1.titleImageWidthDp && 
                o0.videoToShow == o1.videoToShow && 
                o0.videoToWatch == o1.videoToWatch && 
                o0.watermark == o1.watermark
    }

    /**
     * Combines all fields with the usual multiply-by-31 pattern, starting from 1. Int arithmetic
     * wraps on overflow, which is expected for a hash. For example, if badgeBrand and badgeStyle
     * are both null, Objects.hashCode gives 0 for each, so result goes 1 → 31 → 961 before
     * defaultPreviewUrl is added.
     */
    override fun hashCode(obj: BaseValue): Int {
        val o = obj as VerticalSeriesPlayerItemState
        var result = 1
        result = result * 31 + Objects.hashCode(o.badgeBrand)
        result = result * 31 + Objects.hashCode(o.badgeStyle)
        result = result * 31 + Objects.hashCode(o.defaultPreviewUrl)
        // Non-null Int fields are added directly, which matches Integer.hashCode.
        result = result * 31 + o.durationSec
        result = result * 31 + Objects.hashCode(o.durationText)
        result = result * 31 + o.endTimeSec
        // episodeNumber is nullable, so it goes through Objects.hashCode, which returns 0 for
        // null.
        result = result * 31 + Objects.hashCode(o.episodeNumber)
        // 1231 for true and 1237 for false are the values java.lang.Boolean.hashCode returns.
        result = result * 31 + if (o.isHighlight) 1231 else 1237
        result = result * 31 + if (o.isInFavorites) 1231 else 1237
        result = result * 31 + if (o.isLastItem) 1231 else 1237
        result = result * 31 + if (o.isPopular) 1231 else 1237
        result = result * 31 + if (o.isShareButtonVisible) 1231 else 1237
        result = result * 31 + if (o.isStub) 1231 else 1237
        result = result * 31 + if (o.isTrailer) 1231 else 1237
        result = result * 31 + o.itemId
        result = result * 31 + if (o.needShowOverlay) 1231 else 1237
        result = result * 31 + o.numberOfViews
        result = result * 31 + Objects.hashCode(o.numberOfViewsString)
        // Nested objects contribute their own hashCode, or 0 when null, which agrees with the ==
        // comparison in equals.
        result = result * 31 + Objects.hashCode(o.overlayState)
        result = result * 31 + Objects.hashCode(o.primaryMetaText)
        result = result * 31 + Objects.hashCode(o.secondaryMetaText)
        result = result * 31 + if (o.shouldShowSmokeWarningText) 1231 else 1237
        result = result * 31 + if (o.startProgressFromZero) 1231 else 1237
        result = result * 31 + o.startTimeSec
        result = result * 31 + Objects.hashCode(o.synopsisText)
        result = result * 31 + Objects.hashCode(o.title)
        result = result * 31 + o.titleImageHeightDp
        result = result * 31 + Objects.hashCode(o.titleImageUrl)
        result = result * 31 + o.titleImageWidthDp
        result = result * 31 + Objects.hashCode(o.videoToShow)
        result = result * 31 + Objects.hashCode(o.videoToWatch)
        // The last field added decides the final value. The order here follows equals, but only
        // the set of fields matters for consistency with equals.
        result = result * 31 + Objects.hashCode(o.watermark)
        return result
    }
}
