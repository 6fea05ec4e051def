/*
 * Converts VibeSearchItemState between a binary Parcel and JSON, and also copies, compares and
 * hashes it, covering the same twenty-two properties in each operation. The parcel path writes and
 * reads these properties by position in one fixed alphabetical order, so write and read must be
 * edited together. On the JSON side the caller supplies one key at a time, and the keys match the
 * property names exactly. Booleans and the three ints are handled as primitives, while the badges,
 * the string array and the two enums go through Serializer, JacksonJsoner or Copier with their
 * class.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.AutoCompleteObjectType
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.SubscriptionBadgeState
import ru.valvonex.models.screen.state.vibesearch.VibeSearchItemState
import ru.valvonex.models.screen.state.vibesearch.VibeSearchPosterType

public class VibeSearchItemStateObjectMap : ObjectMap<VibeSearchItemState> {
    /**
     * Reads each field by position in the exact order write emits them. Six strings, eight
     * booleans, three ints, two objects, one string array and two enums are interleaved, so a
     * single mismatch shifts every field after it.
     */
    public override fun read(obj: Any, parcel: Parcel) {
        val instance: VibeSearchItemState = obj as VibeSearchItemState
        instance.badgeState = Serializer.read(parcel, SubscriptionBadgeState::class.java) as SubscriptionBadgeState?
        instance.dominantColor = parcel.readString()
        instance.dsPosterPlateComposition = parcel.readString()
        instance.hasBgFill = parcel.readBoolean()
        // id here is a non-null Int, read with readInt, unlike the nullable Long id of
        // VibeSearchBlock.
        instance.id = parcel.readInt()
        instance.isGoingNow = parcel.readBoolean()
        instance.isModernContentItem = parcel.readBoolean()
        instance.isPosterPlate = parcel.readBoolean()
        instance.isStub = parcel.readBoolean()
        instance.isVideo = parcel.readBoolean()
        instance.isVideoEnabled = parcel.readBoolean()
        // metaDescriptions uses the dedicated string-array reader, which pairs with
        // writeStringArray in write.
        instance.metaDescriptions = Serializer.readStringArray(parcel)
        instance.noImageState = parcel.readBoolean()
        instance.posterPlateComposition = parcel.readInt()
        instance.posterPlateTextBadge = parcel.readString()
        instance.posterPlateUrl = parcel.readString()
        // posterType must come back non-null. If readEnum yields null, the !! throws
        // NullPointerException and the fields after it are not read.
        instance.posterType = (Serializer.readEnum(parcel, VibeSearchPosterType::class.java) as VibeSearchPosterType?)!!
        instance.posterUrl = parcel.readString()
        instance.progress = parcel.readInt()
        instance.subtitle = parcel.readString()
        instance.textBadge = Serializer.read(parcel, TextBadge::class.java) as TextBadge?
        instance.type = Serializer.readEnum(parcel, AutoCompleteObjectType::class.java) as AutoCompleteObjectType?
    }

    /**
     * Stores one JSON field per call and returns true, or returns false for an unknown key. The
     * keys are the property names written verbatim, so renaming a property leaves its JSON key
     * unchanged unless this when is edited as well.
     */
    public override fun read(
        fieldName: String,
        obj: Any,
        parser: JsonParser,
        node: JsonNode,
    ): Boolean {
        val instance: VibeSearchItemState = obj as VibeSearchItemState
        when (fieldName) {
            "subtitle" -> {
                instance.subtitle = parser.getValueAsString()
                return true
            }
            "posterPlateTextBadge" -> {
                instance.posterPlateTextBadge = parser.getValueAsString()
                return true
            }
            "dominantColor" -> {
                instance.dominantColor = parser.getValueAsString()
                return true
            }
            "isStub" -> {
                // Booleans and ints go through tryParseBoolean and tryParseInteger, and their
                // results are assigned to non-null properties.
                instance.isStub = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "textBadge" -> {
                instance.textBadge = JacksonJsoner.readObject(parser, node, TextBadge::class.java) as TextBadge?
                return true
            }
            "isModernContentItem" -> {
                instance.isModernContentItem = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "progress" -> {
                instance.progress = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "metaDescriptions" -> {
                // The string array is read with String as its element class, the same class that
                // clone passes to Copier.
                instance.metaDescriptions = JacksonJsoner.readArray(parser, node, String::class.java) as Array<String>?
                return true
            }
            "hasBgFill" -> {
                instance.hasBgFill = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "noImageState" -> {
                instance.noImageState = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "id" -> {
                instance.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "type" -> {
                // The enum is resolved from the token's string value; unlike posterType, a null
                // result is kept as it is.
                instance.type = JacksonJsoner.readEnum(AutoCompleteObjectType::class.java, parser.getValueAsString()) as AutoCompleteObjectType?
                return true
            }
            "posterPlateUrl" -> {
                instance.posterPlateUrl = parser.getValueAsString()
                return true
            }
            "isPosterPlate" -> {
                instance.isPosterPlate = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "badgeState" -> {
                instance.badgeState = JacksonJsoner.readObject(parser, node, SubscriptionBadgeState::class.java) as SubscriptionBadgeState?
                return true
            }
            "isGoingNow" -> {
                instance.isGoingNow = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "dsPosterPlateComposition" -> {
                instance.dsPosterPlateComposition = parser.getValueAsString()
                return true
            }
            "posterPlateComposition" -> {
                instance.posterPlateComposition = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "isVideoEnabled" -> {
                instance.isVideoEnabled = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "posterUrl" -> {
                instance.posterUrl = parser.getValueAsString()
                return true
            }
            "isVideo" -> {
                instance.isVideo = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "posterType" -> {
                // If readEnum returns null, the !! throws NullPointerException out of this call,
                // so posterType is never assigned null here.
                instance.posterType = (JacksonJsoner.readEnum(VibeSearchPosterType::class.java, parser.getValueAsString()) as VibeSearchPosterType?)!!
                return true
            }
        }
        return false
    }

    /**
     * Returns a new state and leaves obj unchanged. badgeState, textBadge and metaDescriptions go
     * through Copier, while the other strings, primitives and enums are assigned directly.
     * Assigning them directly is enough because those values are immutable.
     */
    public override fun clone(obj: Any): Any {
        val instance: VibeSearchItemState = obj as VibeSearchItemState
        val cloned: VibeSearchItemState = VibeSearchItemState()
        cloned.badgeState = Copier.cloneObject(SubscriptionBadgeState::class.java, instance.badgeState) as SubscriptionBadgeState?
        cloned.dominantColor = instance.dominantColor
        cloned.dsPosterPlateComposition = instance.dsPosterPlateComposition
        cloned.hasBgFill = instance.hasBgFill
        cloned.id = instance.id
        cloned.isGoingNow = instance.isGoingNow
        cloned.isModernContentItem = instance.isModernContentItem
        cloned.isPosterPlate = instance.isPosterPlate
        cloned.isStub = instance.isStub
        cloned.isVideo = instance.isVideo
        cloned.isVideoEnabled = instance.isVideoEnabled
        cloned.metaDescriptions = Copier.cloneArray(instance.metaDescriptions, String::class.java) as Array<String>?
        cloned.noImageState = instance.noImageState
        cloned.posterPlateComposition = instance.posterPlateComposition
        cloned.posterPlateTextBadge = instance.posterPlateTextBadge
        cloned.posterPlateUrl = instance.posterPlateUrl
        cloned.posterType = instance.posterType
        cloned.posterUrl = instance.posterUrl
        cloned.progress = instance.progress
        cloned.subtitle = instance.subtitle
        cloned.textBadge = Copier.cloneObject(TextBadge::class.java, instance.textBadge) as TextBadge?
        cloned.type = instance.type
        return cloned
    }

    public override fun create(): Any {
        return VibeSearchItemState()
    }

    public override fun createArray(size: Int): Array<out Any?> {
        // The array's runtime element type is VibeSearchItemState and every slot starts as null;
        // the cast only widens the static type.
        return arrayOfNulls<VibeSearchItemState>(size) as Array<Any?>
    }

    /**
     * Compares all twenty-two properties. metaDescriptions uses Arrays.equals, so equal contents
     * held in different arrays match, in agreement with Arrays.hashCode in hashCode.
     */
    public override fun equals(value1: BaseValue, value2: Any): Boolean {
        val v1: VibeSearchItemState = value1 as VibeSearchItemState
        val v2: VibeSearchItemState = value2 as VibeSearchItemState
        return (v1.badgeState == v2.badgeState)
               && (v1.dominantColor == v2.dominantColor)
               && (v1.dsPosterPlateComposition == v2.dsPosterPlateComposition)
               && (v1.hasBgFill == v2.hasBgFill)
               && (v1.id == v2.id)
               && (v1.isGoingNow == v2.isGoingNow)
               && (v1.isModernContentItem == v2.isModernContentItem)
               && (v1.isPosterPlate == v2.isPosterPlate)
               && (v1.isStub == v2.isStub)
               && (v1.isVideo == v2.isVideo)
               && (v1.isVideoEnabled == v2.isVideoEnabled)
               && Arrays.equals(v1.metaDescriptions, v2.metaDescriptions)
               && (v1.noImageState == v2.noImageState)
               && (v1.posterPlateComposition == v2.posterPlateComposition)
               && (v1.posterPlateTextBadge == v2.posterPlateTextBadge)
               && (v1.posterPlateUrl == v2.posterPlateUrl)
               && (v1.posterType == v2.posterType)
               && (v1.posterUrl == v2.posterUrl)
               && (v1.progress == v2.progress)
               && (v1.subtitle == v2.subtitle)
               && (v1.textBadge == v2.textBadge)
               && (v1.type == v2.type)
    }

    public override fun getCurrentVersion(): Int {
        return -1380022157
    }

    /**
     * Returns null, unlike VibeSearchBlockObjectMap, which returns groot_params.
     */
    public override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Folds each property into a multiply-by-31 hash in the same order as equals, starting from 1.
     * Booleans add 1231 for true and 1237 for false, the values java.lang.Boolean.hashCode uses,
     * and ints add their own value. For example, with badgeState, dominantColor and
     * dsPosterPlateComposition all null, the hash runs 31, 961, 29791, and a true hasBgFill then
     * gives 31 * 29791 + 1231 = 924752. Later steps overflow and wrap around in Int arithmetic.
     */
    public override fun hashCode(value: BaseValue): Int {
        val v: VibeSearchItemState = value as VibeSearchItemState
        var hashCode = 1
        hashCode = 31 * hashCode + (v.badgeState?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (v.dominantColor?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (v.dsPosterPlateComposition?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (if (v.hasBgFill) 1231 else 1237)
        hashCode = 31 * hashCode + (v.id)
        hashCode = 31 * hashCode + (if (v.isGoingNow) 1231 else 1237)
        hashCode = 31 * hashCode + (if (v.isModernContentItem) 1231 else 1237)
        hashCode = 31 * hashCode + (if (v.isPosterPlate) 1231 else 1237)
        hashCode = 31 * hashCode + (if (v.isStub) 1231 else 1237)
        hashCode = 31 * hashCode + (if (v.isVideo) 1231 else 1237)
        hashCode = 31 * hashCode + (if (v.isVideoEnabled) 1231 else 1237)
        hashCode = 31 * hashCode + (Arrays.hashCode(v.metaDescriptions))
        hashCode = 31 * hashCode + (if (v.noImageState) 1231 else 1237)
        hashCode = 31 * hashCode + (v.posterPlateComposition)
        hashCode = 31 * hashCode + (v.posterPlateTextBadge?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (v.posterPlateUrl?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (v.posterType?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (v.posterUrl?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (v.progress)
        hashCode = 31 * hashCode + (v.subtitle?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (v.textBadge?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (v.type?.hashCode() ?: 0)
        return hashCode
    }

    /**
     * Each call pairs with the read call at the same position in read(obj, parcel): writeString
     * with readString, writeInt with readInt, writeBoolean with readBoolean, and writeEnum with
     * readEnum.
     */
    public override fun write(obj: Any, parcel: Parcel) {
        val instance: VibeSearchItemState = obj as VibeSearchItemState
        Serializer.write(parcel, instance.badgeState, SubscriptionBadgeState::class.java)
        parcel.writeString(instance.dominantColor)
        parcel.writeString(instance.dsPosterPlateComposition)
        parcel.writeBoolean(instance.hasBgFill)
        parcel.writeInt(instance.id)
        parcel.writeBoolean(instance.isGoingNow)
        parcel.writeBoolean(instance.isModernContentItem)
        parcel.writeBoolean(instance.isPosterPlate)
        parcel.writeBoolean(instance.isStub)
        parcel.writeBoolean(instance.isVideo)
        parcel.writeBoolean(instance.isVideoEnabled)
        Serializer.writeStringArray(parcel, instance.metaDescriptions)
        parcel.writeBoolean(instance.noImageState)
        parcel.writeInt(instance.posterPlateComposition)
        parcel.writeString(instance.posterPlateTextBadge)
        parcel.writeString(instance.posterPlateUrl)
        // read applies !! to the enum it decodes for posterType, so the value written here must be
        // one that readEnum returns as non-null.
        Serializer.writeEnum(parcel, instance.posterType)
        parcel.writeString(instance.posterUrl)
        parcel.writeInt(instance.progress)
        parcel.writeString(instance.subtitle)
        Serializer.write(parcel, instance.textBadge, TextBadge::class.java)
        Serializer.writeEnum(parcel, instance.type)
    }
}
