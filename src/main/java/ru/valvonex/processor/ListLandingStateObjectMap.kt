/*
 * Converts a ListLandingState to and from two forms: a Parcel stream read and written field by
 * field in sequence, and JSON read one key at a time with Jackson. It also clones, hashes and
 * compares the state. write emits the sixteen fields in a fixed order, and read(object, parcel)
 * takes them back in that same order into an existing instance, so the two lists must change
 * together. Nested objects and the advantages array go through Serializer, Copier and
 * JacksonJsoner with an explicit class, while strings, flags and the enum are handled directly.
 * hashCode and equals cover the same sixteen fields, so equal states always hash alike.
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
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.landing.LandingImage
import ru.valvonex.models.screen.state.landing.LandingAdvantageState
import ru.valvonex.models.screen.state.landing.ListLandingAdvantageState
import ru.valvonex.models.screen.state.landing.ListLandingState
import ru.valvonex.models.screen.state.landing.TabularLandingWarningState

/**
 * Every method receives the value as Any or BaseValue and casts it to ListLandingState first, so
 * passing any other type throws ClassCastException.
 */
class ListLandingStateObjectMap : ObjectMap<ListLandingState> {
    /**
     * Constant reported as this mapping's current version; no method in this class reads or checks
     * it.
     */
    override fun getCurrentVersion(): Int = -900305601

    /**
     * Fills the given instance in place rather than returning a new one. The fields are read with
     * no names attached, strictly in write's order from advantageState to warningState. Inserting,
     * dropping or reordering one read shifts every later field and makes it decode as the wrong
     * type.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as ListLandingState
        // The nullable cast lets a null result from Serializer through, so an absent nested object
        // stays null instead of failing the cast.
        `object`.advantageState = Serializer.read(parcel, LandingAdvantageState::class.java) as LandingAdvantageState?
        `object`.advantages = Serializer.readArray(parcel, ListLandingAdvantageState::class.java) as Array<ListLandingAdvantageState?>?
        `object`.authLinkTitle = parcel.readString()
        `object`.backgroundImage = Serializer.read(parcel, LandingImage::class.java) as LandingImage?
        `object`.backgroundImageNarrow = Serializer.read(parcel, LandingImage::class.java) as LandingImage?
        `object`.buttonAction = Serializer.readEnum(parcel, Action::class.java) as Action?
        `object`.buttonActionParams = Serializer.read(parcel, ActionParams::class.java) as ActionParams?
        `object`.buttonInfo = parcel.readString()
        `object`.buttonTitle = parcel.readString()
        `object`.certLinkTitle = parcel.readString()
        // The three flags sit in the same positions write gives them: showAuthLink, then
        // showCertLink, then showLinksBlock.
        `object`.showAuthLink = parcel.readBoolean()
        `object`.showCertLink = parcel.readBoolean()
        `object`.showLinksBlock = parcel.readBoolean()
        `object`.subtitle = parcel.readString()
        `object`.title = parcel.readString()
        `object`.warningState = Serializer.read(parcel, TabularLandingWarningState::class.java) as TabularLandingWarningState?
    }

    /**
     * Builds a new instance and fills it field by field. Nested objects and the advantages array
     * are handed to Copier with their class instead of being assigned. Strings, flags and the
     * buttonAction enum constant are assigned directly, because they are immutable and need no
     * copy.
     */
    override fun clone(`object`: Any): ListLandingState {
        `object` as ListLandingState
        val cloned = ListLandingState()
        cloned.advantageState = Copier.cloneObject(LandingAdvantageState::class.java, `object`.advantageState) as LandingAdvantageState?
        cloned.advantages = Copier.cloneArray(`object`.advantages, ListLandingAdvantageState::class.java) as Array<ListLandingAdvantageState?>?
        cloned.authLinkTitle = `object`.authLinkTitle
        cloned.backgroundImage = Copier.cloneObject(LandingImage::class.java, `object`.backgroundImage) as LandingImage?
        cloned.backgroundImageNarrow = Copier.cloneObject(LandingImage::class.java, `object`.backgroundImageNarrow) as LandingImage?
        cloned.buttonAction = `object`.buttonAction
        cloned.buttonActionParams = Copier.cloneObject(ActionParams::class.java, `object`.buttonActionParams) as ActionParams?
        cloned.buttonInfo = `object`.buttonInfo
        cloned.buttonTitle = `object`.buttonTitle
        cloned.certLinkTitle = `object`.certLinkTitle
        cloned.showAuthLink = `object`.showAuthLink
        cloned.showCertLink = `object`.showCertLink
        cloned.showLinksBlock = `object`.showLinksBlock
        cloned.subtitle = `object`.subtitle
        cloned.title = `object`.title
        cloned.warningState = Copier.cloneObject(TabularLandingWarningState::class.java, `object`.warningState) as TabularLandingWarningState?
        return cloned
    }

    /**
     * Returns a new default-constructed instance, the kind of object both read methods fill in
     * place.
     */
    override fun create(): ListLandingState = ListLandingState()

    /**
     * Allocates a ListLandingState array of the given size with every slot null; a negative size
     * throws NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ListLandingState>(size)

    /**
     * Folds all sixteen fields into one Int by multiplying by 31 and adding each field's hash,
     * starting from 1, in the same order equals uses. Null references add 0, and Int overflow
     * wraps silently. Example: with advantageState and advantages both null, the value goes
     * 1*31+0=31, then 31*31+0=961, before authLinkTitle is added.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as ListLandingState
        var result = 1
        val advantageState = `object`.advantageState
        @Suppress("USELESS_ELVIS")
        result = result * 31 + (advantageState?.hashCode() ?: 0)
        // Arrays.hashCode combines the element hashes in order and gives 0 for a null array but 1
        // for an empty one, so the two hash differently, just as Arrays.equals tells them apart.
        result = result * 31 + java.util.Arrays.hashCode(`object`.advantages)
        result = result * 31 + (`object`.authLinkTitle?.hashCode() ?: 0)
        val backgroundImage = `object`.backgroundImage
        @Suppress("USELESS_ELVIS")
        result = result * 31 + (backgroundImage?.hashCode() ?: 0)
        val backgroundImageNarrow = `object`.backgroundImageNarrow
        @Suppress("USELESS_ELVIS")
        result = result * 31 + (backgroundImageNarrow?.hashCode() ?: 0)
        val buttonAction = `object`.buttonAction
        @Suppress("USELESS_ELVIS")
        result = result * 31 + (buttonAction?.hashCode() ?: 0)
        val buttonActionParams = `object`.buttonActionParams
        @Suppress("USELESS_ELVIS")
        result = result * 31 + (buttonActionParams?.hashCode() ?: 0)
        result = result * 31 + (`object`.buttonInfo?.hashCode() ?: 0)
        result = result * 31 + (`object`.buttonTitle?.hashCode() ?: 0)
        result = result * 31 + (`object`.certLinkTitle?.hashCode() ?: 0)
        // Flags add 1231 for true and 1237 for false, the same values java.lang.Boolean.hashCode
        // returns.
        result = result * 31 + (if (`object`.showAuthLink) 1231 else 1237)
        result = result * 31 + (if (`object`.showCertLink) 1231 else 1237)
        result = result * 31 + (if (`object`.showLinksBlock) 1231 else 1237)
        result = result * 31 + (`object`.subtitle?.hashCode() ?: 0)
        result = result * 31 + (`object`.title?.hashCode() ?: 0)
        val warningState = `object`.warningState
        @Suppress("USELESS_ELVIS")
        result = result * 31 + (warningState?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares the same sixteen fields as hashCode and returns false at the first difference.
     * Nested objects use their own equals through Kotlin's null-aware !=, and the advantages array
     * is compared element by element. otherObject must be a non-null ListLandingState, since the
     * cast throws otherwise.
     */
    override fun equals(`object`: BaseValue, otherObject: Any?): Boolean {
        `object` as ListLandingState
        val other = otherObject as ListLandingState
        if (`object`.advantageState != other.advantageState) return false
        if (!java.util.Arrays.equals(`object`.advantages, other.advantages)) return false
        if (`object`.authLinkTitle != other.authLinkTitle) return false
        if (`object`.backgroundImage != other.backgroundImage) return false
        if (`object`.backgroundImageNarrow != other.backgroundImageNarrow) return false
        if (`object`.buttonAction != other.buttonAction) return false
        if (`object`.buttonActionParams != other.buttonActionParams) return false
        if (`object`.buttonInfo != other.buttonInfo) return false
        if (`object`.buttonTitle != other.buttonTitle) return false
        if (`object`.certLinkTitle != other.certLinkTitle) return false
        if (`object`.showAuthLink != other.showAuthLink) return false
        if (`object`.showCertLink != other.showCertLink) return false
        if (`object`.showLinksBlock != other.showLinksBlock) return false
        if (`object`.subtitle != other.subtitle) return false
        if (`object`.title != other.title) return false
        if (`object`.warningState != other.warningState) return false
        return true
    }

    /**
     * Sets only the field named by key from the parser's current value and returns true. Any other
     * key returns false and leaves the object untouched. Unlike the parcel path, keys may arrive
     * in any order, and fields whose keys never appear keep whatever value they already had.
     */
    override fun read(key: String, `object`: Any, parser: JsonParser, node: JsonNode?): Boolean {
        `object` as ListLandingState
        when (key) {
            "advantageState" -> {
                `object`.advantageState = JacksonJsoner.readObject(parser, node, LandingAdvantageState::class.java) as LandingAdvantageState?
                return true
            }
            "advantages" -> {
                `object`.advantages = JacksonJsoner.readArray(parser, node, ListLandingAdvantageState::class.java) as Array<ListLandingAdvantageState?>?
                return true
            }
            "authLinkTitle" -> {
                // Jackson's valueAsString gives the text of a scalar token and null for a JSON
                // null.
                `object`.authLinkTitle = parser.valueAsString
                return true
            }
            "backgroundImage" -> {
                `object`.backgroundImage = JacksonJsoner.readObject(parser, node, LandingImage::class.java) as LandingImage?
                return true
            }
            "backgroundImageNarrow" -> {
                `object`.backgroundImageNarrow = JacksonJsoner.readObject(parser, node, LandingImage::class.java) as LandingImage?
                return true
            }
            "buttonAction" -> {
                // The enum is resolved from the value's text, so it goes through readEnum instead
                // of readObject with a node.
                `object`.buttonAction = JacksonJsoner.readEnum(Action::class.java, parser.valueAsString) as Action?
                return true
            }
            "buttonActionParams" -> {
                `object`.buttonActionParams = JacksonJsoner.readObject(parser, node, ActionParams::class.java) as ActionParams?
                return true
            }
            "buttonInfo" -> {
                `object`.buttonInfo = parser.valueAsString
                return true
            }
            "buttonTitle" -> {
                `object`.buttonTitle = parser.valueAsString
                return true
            }
            "certLinkTitle" -> {
                `object`.certLinkTitle = parser.valueAsString
                return true
            }
            "showAuthLink" -> {
                // Flags are converted by JacksonJsoner.tryParseBoolean rather than read straight
                // from the parser.
                `object`.showAuthLink = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "showCertLink" -> {
                `object`.showCertLink = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "showLinksBlock" -> {
                `object`.showLinksBlock = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "subtitle" -> {
                `object`.subtitle = parser.valueAsString
                return true
            }
            "title" -> {
                `object`.title = parser.valueAsString
                return true
            }
            "warningState" -> {
                `object`.warningState = JacksonJsoner.readObject(parser, node, TabularLandingWarningState::class.java) as TabularLandingWarningState?
                return true
            }
            else -> return false
        }
    }

    /**
     * Writes the sixteen fields in the exact order read(object, parcel) consumes them. Nested
     * values go through Serializer with their class, the enum through writeEnum, and the rest as
     * raw strings and booleans.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as ListLandingState
        Serializer.write(parcel, `object`.advantageState, LandingAdvantageState::class.java)
        Serializer.writeArray(parcel, `object`.advantages, ListLandingAdvantageState::class.java)
        parcel.writeString(`object`.authLinkTitle)
        Serializer.write(parcel, `object`.backgroundImage, LandingImage::class.java)
        Serializer.write(parcel, `object`.backgroundImageNarrow, LandingImage::class.java)
        Serializer.writeEnum(parcel, `object`.buttonAction)
        Serializer.write(parcel, `object`.buttonActionParams, ActionParams::class.java)
        parcel.writeString(`object`.buttonInfo)
        parcel.writeString(`object`.buttonTitle)
        parcel.writeString(`object`.certLinkTitle)
        parcel.writeBoolean(`object`.showAuthLink)
        parcel.writeBoolean(`object`.showCertLink)
        parcel.writeBoolean(`object`.showLinksBlock)
        parcel.writeString(`object`.subtitle)
        parcel.writeString(`object`.title)
        Serializer.write(parcel, `object`.warningState, TabularLandingWarningState::class.java)
    }

    /**
     * Returns null unconditionally; this mapping supplies no fields parameter.
     */
    override fun getFieldsParameter(): String? = null
}
