/*
 * Maps SvpkResultsState (texts, image and animation URLs, a badge, Control buttons, two enums and
 * several flags) to and from a Parcel and JSON, and gives it copying, equality and hashing. write
 * and the parcel read walk all 17 fields in the same alphabetical order. Strings and booleans use
 * plain Parcel calls, while the badge, enums, Control array and string arrays use Serializer
 * helpers. JSON reading is keyed by field name: enums are read from their string value, and the
 * arrays and badge go through JacksonJsoner. The three array fields need content-based equality
 * and hashing, which equals and hashCode provide.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.Control
import ru.valvonex.models.SuperVpkCommunicationType
import ru.valvonex.models.SuperVpkImageType
import ru.valvonex.models.VpkBadge
import ru.valvonex.models.screen.state.supervpk.SvpkResultsState

@StabilityInferred(parameters = 0)
class SvpkResultsStateObjectMap : ObjectMap<SvpkResultsState> {
    override fun getFieldsParameter(): String? = null
    override fun getCurrentVersion(): Int = 1985002589

    /**
     * The order here must match write field for field. A new field has to be added at the same
     * position in both methods, or every later value lands in the wrong field.
     */
    override fun read(o: Any, parcel: Parcel) {
        o as SvpkResultsState
        o.animationImageUrl = parcel.readString()
        o.badge = Serializer.read(parcel, VpkBadge::class.java)
        o.bottomSubtitle = parcel.readString()
        o.bottomTitle = parcel.readString()
        // Serializer.readArray takes the element class so it can rebuild a Control array;
        // posterItems and texts use the string-array helper instead.
        o.buttons = Serializer.readArray(parcel, Control::class.java)
        // Enums come back through Serializer.readEnum with their enum class, paired with writeEnum
        // in write.
        o.communicationType =
            Serializer.readEnum(parcel, SuperVpkCommunicationType::class.java)
        o.imageType = Serializer.readEnum(parcel, SuperVpkImageType::class.java)
        o.imageUrl = parcel.readString()
        o.isSlow = parcel.readBoolean()
        o.linkText = parcel.readString()
        o.noOfferBlock = parcel.readBoolean()
        o.posterItems = Serializer.readStringArray(parcel)
        o.showVideo = parcel.readBoolean()
        o.subtitle = parcel.readString()
        o.texts = Serializer.readStringArray(parcel)
        o.title = parcel.readString()
        o.underButtonsText = parcel.readString()
    }

    override fun read(key: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        o as SvpkResultsState
        // Keys are matched in whatever order the JSON presents them. An unknown key returns false
        // and leaves o as it was, and a field whose key is absent from the JSON is not changed.
        return when (key) {
            "subtitle" -> {
                o.subtitle = parser.valueAsString
                true
            }
            "showVideo" -> {
                o.showVideo = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "isSlow" -> {
                o.isSlow = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "imageType" -> {
                // The enum is looked up from the token's string value by JacksonJsoner.readEnum,
                // which is given the target enum class.
                o.imageType = JacksonJsoner.readEnum(SuperVpkImageType::class.java, parser.valueAsString)
                true
            }
            "imageUrl" -> {
                o.imageUrl = parser.valueAsString
                true
            }
            "bottomTitle" -> {
                o.bottomTitle = parser.valueAsString
                true
            }
            "animationImageUrl" -> {
                o.animationImageUrl = parser.valueAsString
                true
            }
            "communicationType" -> {
                o.communicationType = JacksonJsoner.readEnum(SuperVpkCommunicationType::class.java, parser.valueAsString)
                true
            }
            "badge" -> {
                o.badge = JacksonJsoner.readObject(parser,node,VpkBadge::class.java)
                true
            }
            "texts" -> {
                // texts and posterItems are read as String arrays, and buttons as a Control array,
                // all through the same readArray helper with the element class.
                o.texts = JacksonJsoner.readArray(parser,node,String::class.java)
                true
            }
            "title" -> {
                o.title = parser.valueAsString
                true
            }
            "buttons" -> {
                o.buttons = JacksonJsoner.readArray(parser,node,Control::class.java)
                true
            }
            "linkText" -> {
                o.linkText = parser.valueAsString
                true
            }
            "noOfferBlock" -> {
                o.noOfferBlock = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "posterItems" -> {
                o.posterItems = JacksonJsoner.readArray(parser,node,String::class.java)
                true
            }
            "bottomSubtitle" -> {
                o.bottomSubtitle = parser.valueAsString
                true
            }
            "underButtonsText" -> {
                o.underButtonsText = parser.valueAsString
                true
            }
            else -> false
        }
    }

    override fun clone(o: Any): SvpkResultsState {
        o as SvpkResultsState
        val result = create()


        // Strings, enums and booleans are assigned directly; only the badge and the three arrays
        // go through Copier.
        result.animationImageUrl = o.animationImageUrl
        result.badge = Copier.cloneObject(VpkBadge::class.java, o.badge)
        result.bottomSubtitle = o.bottomSubtitle
        result.bottomTitle = o.bottomTitle
        // Copier.cloneArray receives the element class so it can produce an array of the matching
        // type for the copy.
        val array_buttons = Copier.cloneArray(o.buttons, Control::class.java)
        result.buttons = array_buttons
        result.communicationType = o.communicationType
        result.imageType = o.imageType
        result.imageUrl = o.imageUrl
        result.isSlow = o.isSlow
        result.linkText = o.linkText
        result.noOfferBlock = o.noOfferBlock
        val array_posterItems = Copier.cloneArray(o.posterItems, String::class.java)
        result.posterItems = array_posterItems
        result.showVideo = o.showVideo
        result.subtitle = o.subtitle
        val array_texts = Copier.cloneArray(o.texts, String::class.java)
        result.texts = array_texts
        result.title = o.title
        result.underButtonsText = o.underButtonsText
        return result
    }

    /**
     * Gives the fresh instance that clone fills field by field.
     */
    override fun create(): SvpkResultsState = SvpkResultsState()

    /**
     * The array's runtime element type is SvpkResultsState, and every slot starts as null.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SvpkResultsState>(size)

    override fun equals(v1: BaseValue, v2: Any?): Boolean {
        v1 as SvpkResultsState
        v2 as SvpkResultsState
        // Arrays use contentEquals because == on Kotlin arrays compares references. Two states
        // holding equal but separate button or text arrays would otherwise count as different.
        return v1.animationImageUrl == v2.animationImageUrl &&
               v1.badge == v2.badge &&
               v1.bottomSubtitle == v2.bottomSubtitle &&
               v1.bottomTitle == v2.bottomTitle &&
               v1.buttons.contentEquals(v2.buttons) &&
               v1.communicationType == v2.communicationType &&
               v1.imageType == v2.imageType &&
               v1.imageUrl == v2.imageUrl &&
               v1.isSlow == v2.isSlow &&
               v1.linkText == v2.linkText &&
               v1.noOfferBlock == v2.noOfferBlock &&
               v1.posterItems.contentEquals(v2.posterItems) &&
               v1.showVideo == v2.showVideo &&
               v1.subtitle == v2.subtitle &&
               v1.texts.contentEquals(v2.texts) &&
               v1.title == v2.title &&
               v1.underButtonsText == v2.underButtonsText
    }

    override fun hashCode(v: BaseValue): Int {
        v as SvpkResultsState
        var result = 1
        // Each field adds a term as 31 * result + term, in the same order as equals. Arrays use
        // contentHashCode so that hashing agrees with the contentEquals checks.
        result = 31 * result + (v.animationImageUrl.hashCode())
        result = 31 * result + (v.badge.hashCode())
        result = 31 * result + (v.bottomSubtitle.hashCode())
        result = 31 * result + (v.bottomTitle.hashCode())
        result = 31 * result + (v.buttons.contentHashCode())
        result = 31 * result + (v.communicationType.hashCode())
        result = 31 * result + (v.imageType.hashCode())
        result = 31 * result + (v.imageUrl.hashCode())
        // Flags add 1231 for true and 1237 for false, the java.lang.Boolean values. For example,
        // isSlow true adds 1231 to 31 times the running result.
        result = 31 * result + (if (v.isSlow) 1231 else 1237)
        result = 31 * result + (v.linkText.hashCode())
        result = 31 * result + (if (v.noOfferBlock) 1231 else 1237)
        result = 31 * result + (v.posterItems.contentHashCode())
        result = 31 * result + (if (v.showVideo) 1231 else 1237)
        result = 31 * result + (v.subtitle.hashCode())
        result = 31 * result + (v.texts.contentHashCode())
        result = 31 * result + (v.title.hashCode())
        result = 31 * result + (v.underButtonsText.hashCode())
        return result
    }

    override fun write(o: Any, parcel: Parcel) {
        o as SvpkResultsState
        // This order matches the parcel read. Enums go through writeEnum and the Control array
        // through writeArray with its class, mirroring readEnum and readArray.
        parcel.writeString(o.animationImageUrl)
        Serializer.write(parcel, o.badge, VpkBadge::class.java)
        parcel.writeString(o.bottomSubtitle)
        parcel.writeString(o.bottomTitle)
        Serializer.writeArray(parcel, o.buttons, Control::class.java)
        Serializer.writeEnum(parcel, o.communicationType)
        Serializer.writeEnum(parcel, o.imageType)
        parcel.writeString(o.imageUrl)
        parcel.writeBoolean(o.isSlow)
        parcel.writeString(o.linkText)
        parcel.writeBoolean(o.noOfferBlock)
        Serializer.writeStringArray(parcel, o.posterItems)
        parcel.writeBoolean(o.showVideo)
        parcel.writeString(o.subtitle)
        Serializer.writeStringArray(parcel, o.texts)
        parcel.writeString(o.title)
        parcel.writeString(o.underButtonsText)
    }
}
