/*
 * Converts a LiveSearchHorizontalItemState to and from a sequential Parcel stream and keyed JSON,
 * and supplies cloning, hashing and equality for it. write emits nineteen fields in a fixed order,
 * and read(object, parcel) consumes them in the same order into an existing instance, so both
 * sequences must stay aligned. Ints, strings and booleans go straight to the parcel or parser. The
 * three nested objects go through Serializer, Copier and JacksonJsoner, and the type enum through
 * their enum helpers. hashCode and equals walk the same nineteen fields, which keeps equal items
 * hashing alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.AutoCompleteObjectType
import ru.valvonex.models.screen.PosterFooter
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState
import ru.valvonex.models.screen.state.SubscriptionBadgeState

/**
 * Each method casts its Any or BaseValue argument to LiveSearchHorizontalItemState, so a value of
 * another type throws ClassCastException.
 */
class LiveSearchHorizontalItemStateObjectMap : ObjectMap<LiveSearchHorizontalItemState> {
    /**
     * Constant reported as this mapping's current version; nothing in this class compares against
     * it.
     */
    override fun getCurrentVersion(): Int = 1803168759

    /**
     * Fills the given instance in place, reading fields without names in write's order from
     * ageRating through type. Any change to this order or to a field's read call must be mirrored
     * in write, or every later field decodes from the wrong position.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as LiveSearchHorizontalItemState
        // Int fields are read as raw ints at their fixed positions.
        `object`.ageRating = parcel.readInt()
        `object`.badgeState = Serializer.read(parcel, SubscriptionBadgeState::class.java) as SubscriptionBadgeState?
        `object`.dsPosterPlateComposition = parcel.readString()
        // id comes after dsPosterPlateComposition here, so it is not the first value in the
        // stream.
        `object`.id = parcel.readInt()
        // The five flags are read in this order: isGoingNow, isModernContentItem, isPosterPlate,
        // isPreloading, isAudio. It must match write even though the JSON handler lists isAudio
        // before isPreloading.
        `object`.isGoingNow = parcel.readBoolean()
        `object`.isModernContentItem = parcel.readBoolean()
        `object`.isPosterPlate = parcel.readBoolean()
        `object`.isPreloading = parcel.readBoolean()
        `object`.isAudio = parcel.readBoolean()
        `object`.posterFooter = Serializer.read(parcel, PosterFooter::class.java) as PosterFooter?
        `object`.posterPlateComposition = parcel.readInt()
        `object`.posterPlateTextBadge = parcel.readString()
        `object`.posterPlateUrl = parcel.readString()
        `object`.posterUrl = parcel.readString()
        `object`.progress = parcel.readInt()
        `object`.subtitle = parcel.readString()
        `object`.textBadge = Serializer.read(parcel, TextBadge::class.java) as TextBadge?
        `object`.title = parcel.readString()
        // type is the last value in the stream and is read through the enum helper with its class.
        `object`.type = Serializer.readEnum(parcel, AutoCompleteObjectType::class.java) as AutoCompleteObjectType?
    }

    /**
     * Builds a new instance and copies every field. badgeState, posterFooter and textBadge are
     * handed to Copier with their class. Ints, booleans, strings and the type enum constant are
     * assigned directly, because they are values or immutable.
     */
    override fun clone(`object`: Any): LiveSearchHorizontalItemState {
        `object` as LiveSearchHorizontalItemState
        val cloned = LiveSearchHorizontalItemState()
        cloned.ageRating = `object`.ageRating
        cloned.badgeState = Copier.cloneObject(SubscriptionBadgeState::class.java, `object`.badgeState) as SubscriptionBadgeState?
        cloned.dsPosterPlateComposition = `object`.dsPosterPlateComposition
        cloned.id = `object`.id
        cloned.isGoingNow = `object`.isGoingNow
        cloned.isModernContentItem = `object`.isModernContentItem
        cloned.isPosterPlate = `object`.isPosterPlate
        cloned.isPreloading = `object`.isPreloading
        cloned.isAudio = `object`.isAudio
        cloned.posterFooter = Copier.cloneObject(PosterFooter::class.java, `object`.posterFooter) as PosterFooter?
        cloned.posterPlateComposition = `object`.posterPlateComposition
        cloned.posterPlateTextBadge = `object`.posterPlateTextBadge
        cloned.posterPlateUrl = `object`.posterPlateUrl
        cloned.posterUrl = `object`.posterUrl
        cloned.progress = `object`.progress
        cloned.subtitle = `object`.subtitle
        cloned.textBadge = Copier.cloneObject(TextBadge::class.java, `object`.textBadge) as TextBadge?
        cloned.title = `object`.title
        cloned.type = `object`.type
        return cloned
    }

    /**
     * Returns a new default-constructed instance for the read methods to fill in place.
     */
    override fun create(): LiveSearchHorizontalItemState = LiveSearchHorizontalItemState()

    /**
     * Allocates a LiveSearchHorizontalItemState array of the given size with every slot null; a
     * negative size throws NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<LiveSearchHorizontalItemState>(size)

    /**
     * Combines all nineteen fields, starting from 1 and multiplying by 31 before each addition, in
     * the same order equals checks them. Int overflow wraps silently.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as LiveSearchHorizontalItemState
        var result = 1
        // Int fields are added as they are. Example: ageRating 16, then a null badgeState, gives
        // 1*31+16=47, then 47*31+0=1457; a null dsPosterPlateComposition gives 45167, and id 5
        // gives 45167*31+5=1400182.
        result = result * 31 + `object`.ageRating
        val badgeState = `object`.badgeState
        // run only gives the annotation a target; the block executes once and in place, the same
        // as a plain statement.
        @Suppress("USELESS_ELVIS") run {
            result = result * 31 + (badgeState?.hashCode() ?: 0)
        }
        result = result * 31 + (`object`.dsPosterPlateComposition?.hashCode() ?: 0)
        result = result * 31 + `object`.id
        // Each flag adds 1231 for true and 1237 for false, as java.lang.Boolean.hashCode does.
        result = result * 31 + (if (`object`.isGoingNow) 1231 else 1237)
        result = result * 31 + (if (`object`.isModernContentItem) 1231 else 1237)
        result = result * 31 + (if (`object`.isPosterPlate) 1231 else 1237)
        result = result * 31 + (if (`object`.isPreloading) 1231 else 1237)
        result = result * 31 + (if (`object`.isAudio) 1231 else 1237)
        val posterFooter = `object`.posterFooter
        @Suppress("USELESS_ELVIS") run {
            result = result * 31 + (posterFooter?.hashCode() ?: 0)
        }
        result = result * 31 + `object`.posterPlateComposition
        result = result * 31 + (`object`.posterPlateTextBadge?.hashCode() ?: 0)
        result = result * 31 + (`object`.posterPlateUrl?.hashCode() ?: 0)
        result = result * 31 + (`object`.posterUrl?.hashCode() ?: 0)
        result = result * 31 + `object`.progress
        result = result * 31 + (`object`.subtitle?.hashCode() ?: 0)
        val textBadge = `object`.textBadge
        @Suppress("USELESS_ELVIS") run {
            result = result * 31 + (textBadge?.hashCode() ?: 0)
        }
        result = result * 31 + (`object`.title?.hashCode() ?: 0)
        val type = `object`.type
        @Suppress("USELESS_ELVIS") run {
            result = result * 31 + (type?.hashCode() ?: 0)
        }
        return result
    }

    /**
     * Checks the same nineteen fields as hashCode and returns false at the first mismatch. Nested
     * objects and the enum are compared with Kotlin's null-aware !=. otherObject must be a
     * non-null LiveSearchHorizontalItemState, since the cast throws otherwise.
     */
    override fun equals(`object`: BaseValue, otherObject: Any?): Boolean {
        `object` as LiveSearchHorizontalItemState
        val other = otherObject as LiveSearchHorizontalItemState
        if (`object`.ageRating != other.ageRating) return false
        if (`object`.badgeState != other.badgeState) return false
        if (`object`.dsPosterPlateComposition != other.dsPosterPlateComposition) return false
        if (`object`.id != other.id) return false
        if (`object`.isGoingNow != other.isGoingNow) return false
        if (`object`.isModernContentItem != other.isModernContentItem) return false
        if (`object`.isPosterPlate != other.isPosterPlate) return false
        if (`object`.isPreloading != other.isPreloading) return false
        if (`object`.isAudio != other.isAudio) return false
        if (`object`.posterFooter != other.posterFooter) return false
        if (`object`.posterPlateComposition != other.posterPlateComposition) return false
        if (`object`.posterPlateTextBadge != other.posterPlateTextBadge) return false
        if (`object`.posterPlateUrl != other.posterPlateUrl) return false
        if (`object`.posterUrl != other.posterUrl) return false
        if (`object`.progress != other.progress) return false
        if (`object`.subtitle != other.subtitle) return false
        if (`object`.textBadge != other.textBadge) return false
        if (`object`.title != other.title) return false
        if (`object`.type != other.type) return false
        return true
    }

    /**
     * Sets only the field named by key and returns true; an unknown key returns false and changes
     * nothing. Keys may come in any order, and fields whose keys are absent keep their current
     * values.
     */
    override fun read(key: String, `object`: Any, parser: JsonParser, node: JsonNode?): Boolean {
        `object` as LiveSearchHorizontalItemState
        when (key) {
            "ageRating" -> {
                // Int fields are converted by JacksonJsoner.tryParseInteger rather than read
                // straight from the parser.
                `object`.ageRating = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "badgeState" -> {
                `object`.badgeState = JacksonJsoner.readObject(parser, node, SubscriptionBadgeState::class.java) as SubscriptionBadgeState?
                return true
            }
            "dsPosterPlateComposition" -> {
                `object`.dsPosterPlateComposition = parser.valueAsString
                return true
            }
            "id" -> {
                `object`.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "isGoingNow" -> {
                `object`.isGoingNow = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isModernContentItem" -> {
                `object`.isModernContentItem = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isPosterPlate" -> {
                `object`.isPosterPlate = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isAudio" -> {
                `object`.isAudio = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isPreloading" -> {
                `object`.isPreloading = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "posterFooter" -> {
                `object`.posterFooter = JacksonJsoner.readObject(parser, node, PosterFooter::class.java) as PosterFooter?
                return true
            }
            "posterPlateComposition" -> {
                `object`.posterPlateComposition = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "posterPlateTextBadge" -> {
                `object`.posterPlateTextBadge = parser.valueAsString
                return true
            }
            "posterPlateUrl" -> {
                `object`.posterPlateUrl = parser.valueAsString
                return true
            }
            "posterUrl" -> {
                `object`.posterUrl = parser.valueAsString
                return true
            }
            "progress" -> {
                `object`.progress = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "subtitle" -> {
                `object`.subtitle = parser.valueAsString
                return true
            }
            "textBadge" -> {
                `object`.textBadge = JacksonJsoner.readObject(parser, node, TextBadge::class.java) as TextBadge?
                return true
            }
            "title" -> {
                `object`.title = parser.valueAsString
                return true
            }
            "type" -> {
                // The enum is looked up from the value's text with AutoCompleteObjectType's class.
                `object`.type = JacksonJsoner.readEnum(AutoCompleteObjectType::class.java, parser.valueAsString) as AutoCompleteObjectType?
                return true
            }
            else -> return false
        }
    }

    /**
     * Writes the nineteen fields in the exact order read(object, parcel) expects, from ageRating
     * first to type last.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as LiveSearchHorizontalItemState
        parcel.writeInt(`object`.ageRating)
        Serializer.write(parcel, `object`.badgeState, SubscriptionBadgeState::class.java)
        parcel.writeString(`object`.dsPosterPlateComposition)
        parcel.writeInt(`object`.id)
        parcel.writeBoolean(`object`.isGoingNow)
        parcel.writeBoolean(`object`.isModernContentItem)
        parcel.writeBoolean(`object`.isPosterPlate)
        // isPreloading is written before isAudio, matching the read side.
        parcel.writeBoolean(`object`.isPreloading)
        parcel.writeBoolean(`object`.isAudio)
        Serializer.write(parcel, `object`.posterFooter, PosterFooter::class.java)
        parcel.writeInt(`object`.posterPlateComposition)
        parcel.writeString(`object`.posterPlateTextBadge)
        parcel.writeString(`object`.posterPlateUrl)
        parcel.writeString(`object`.posterUrl)
        parcel.writeInt(`object`.progress)
        parcel.writeString(`object`.subtitle)
        Serializer.write(parcel, `object`.textBadge, TextBadge::class.java)
        parcel.writeString(`object`.title)
        Serializer.writeEnum(parcel, `object`.type)
    }

    /**
     * Returns null unconditionally; this mapping supplies no fields parameter.
     */
    override fun getFieldsParameter(): String? = null
}
