/*
 * Copies, compares, hashes and serializes SimpleQuestionPopupState, a popup description with 35
 * fields: texts, flags, int ids and colours, three enums and two arrays of item states. Clone,
 * equality, hash, the Parcel pair, the JSON reader and the fields list all walk the same 35 fields
 * in the same alphabetical order. Changing a field therefore means touching every method here.
 * Each method casts its untyped argument first, so a value of another type throws
 * ClassCastException.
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
import ru.valvonex.models.screen.ActionIconAlign
import ru.valvonex.models.screen.ButtonsBlockType
import ru.valvonex.models.screen.ContentTextAlign
import ru.valvonex.models.screen.state.DetailItemState
import ru.valvonex.models.screen.state.SimpleQuestionPopupState
import ru.valvonex.models.screen.state.SingleIconDetailItemState

/**
 * Maps SimpleQuestionPopupState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class SimpleQuestionPopupStateObjectMap : ObjectMap<SimpleQuestionPopupState> {
    override fun create(): Any = SimpleQuestionPopupState()

    override fun createArray(size: Int): Array<SimpleQuestionPopupState?> = arrayOfNulls(size)

    /**
     * Builds an empty state with the no-argument constructor, then assigns each of the 35 fields
     * from the source one by one.
     */
    override fun clone(obj: Any): Any {
        val o = obj as SimpleQuestionPopupState
        val c = SimpleQuestionPopupState()
        // String values are shared with the source rather than copied. A String cannot change, so
        // later edits to either object stay separate.
        c.accentButtonTitle = o.accentButtonTitle
        c.accentButtonVisible = o.accentButtonVisible
        c.actionIconAlign = o.actionIconAlign
        c.actionIconId = o.actionIconId
        c.actionIconResPrefix = o.actionIconResPrefix
        c.actionIconResSuffix = o.actionIconResSuffix
        c.backgroundColor = o.backgroundColor
        c.backgroundImage = o.backgroundImage
        c.buttonsBlockType = o.buttonsBlockType
        c.defaultButtonShadow = o.defaultButtonShadow
        c.defaultButtonTitle = o.defaultButtonTitle
        c.defaultButtonVisible = o.defaultButtonVisible
        c.description = o.description
        c.detailTitle = o.detailTitle
        c.footer = o.footer
        c.formattedText = o.formattedText
        c.formattedTextColor = o.formattedTextColor
        c.hasAccentSubtitle = o.hasAccentSubtitle
        c.hasActionIcon = o.hasActionIcon
        c.hasBackButton = o.hasBackButton
        c.hasBackgroundColor = o.hasBackgroundColor
        c.hasBackgroundImage = o.hasBackgroundImage
        c.hasDefaultSubtitle = o.hasDefaultSubtitle
        c.hasDescription = o.hasDescription
        c.hasDetail = o.hasDetail
        c.hasFooter = o.hasFooter
        c.hasFormattedText = o.hasFormattedText
        c.hasIconsDetail = o.hasIconsDetail
        c.hasNotCloseButton = o.hasNotCloseButton
        c.isPlayerGrid = o.isPlayerGrid
        // The two arrays are the only fields not assigned directly. They go through
        // Copier.cloneArray, which is given the element class of each.
        c.items = Copier.cloneArray(o.items, DetailItemState::class.java)
        c.singleIconDetailItems = Copier.cloneArray(o.singleIconDetailItems, SingleIconDetailItemState::class.java)
        c.subtitle = o.subtitle
        c.textAlign = o.textAlign
        c.title = o.title
        return c
    }

    /**
     * Two states are equal only when all 35 fields match. The arrays are compared by content, and
     * all other fields use ==.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as SimpleQuestionPopupState
        val other = obj as SimpleQuestionPopupState
        // Kotlin == calls equals and treats two nulls as equal, so null texts or enum fields
        // compare without throwing.
        return o.accentButtonTitle == other.accentButtonTitle
                && o.accentButtonVisible == other.accentButtonVisible
                && o.actionIconAlign == other.actionIconAlign
                && o.actionIconId == other.actionIconId
                && o.actionIconResPrefix == other.actionIconResPrefix
                && o.actionIconResSuffix == other.actionIconResSuffix
                && o.backgroundColor == other.backgroundColor
                && o.backgroundImage == other.backgroundImage
                && o.buttonsBlockType == other.buttonsBlockType
                && o.defaultButtonShadow == other.defaultButtonShadow
                && o.defaultButtonTitle == other.defaultButtonTitle
                && o.defaultButtonVisible == other.defaultButtonVisible
                && o.description == other.description
                && o.detailTitle == other.detailTitle
                && o.footer == other.footer
                && o.formattedText == other.formattedText
                && o.formattedTextColor == other.formattedTextColor
                && o.hasAccentSubtitle == other.hasAccentSubtitle
                && o.hasActionIcon == other.hasActionIcon
                && o.hasBackButton == other.hasBackButton
                && o.hasBackgroundColor == other.hasBackgroundColor
                && o.hasBackgroundImage == other.hasBackgroundImage
                && o.hasDefaultSubtitle == other.hasDefaultSubtitle
                && o.hasDescription == other.hasDescription
                && o.hasDetail == other.hasDetail
                && o.hasFooter == other.hasFooter
                && o.hasFormattedText == other.hasFormattedText
                && o.hasIconsDetail == other.hasIconsDetail
                && o.hasNotCloseButton == other.hasNotCloseButton
                && o.isPlayerGrid == other.isPlayerGrid
                && Arrays.equals(o.items, other.items)
                && Arrays.equals(o.singleIconDetailItems, other.singleIconDetailItems)
                && o.subtitle == other.subtitle
                && o.textAlign == other.textAlign
                && o.title == other.title
    }

    /**
     * Folds the same 35 fields as equals into a seed of 1, each step being result*31 plus the
     * field hash. For example, with accentButtonTitle null the first step gives 1*31+0 = 31. If
     * accentButtonVisible is true, the second step gives 31*31+1231 = 2192.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as SimpleQuestionPopupState
        var result = 1
        // Objects.hashCode turns a null into 0, so nullable text and enum fields never throw here.
        result = result * 31 + Objects.hashCode(o.accentButtonTitle)
        result = result * 31 + o.accentButtonVisible.hashCode()
        result = result * 31 + Objects.hashCode(o.actionIconAlign)
        // Int fields such as actionIconId hash to their own value, so an actionIconId of 7 adds
        // exactly 7 at this step.
        result = result * 31 + o.actionIconId.hashCode()
        result = result * 31 + Objects.hashCode(o.actionIconResPrefix)
        result = result * 31 + Objects.hashCode(o.actionIconResSuffix)
        result = result * 31 + o.backgroundColor.hashCode()
        result = result * 31 + o.backgroundImage.hashCode()
        result = result * 31 + Objects.hashCode(o.buttonsBlockType)
        result = result * 31 + o.defaultButtonShadow.hashCode()
        result = result * 31 + Objects.hashCode(o.defaultButtonTitle)
        result = result * 31 + o.defaultButtonVisible.hashCode()
        result = result * 31 + Objects.hashCode(o.description)
        result = result * 31 + Objects.hashCode(o.detailTitle)
        result = result * 31 + Objects.hashCode(o.footer)
        result = result * 31 + Objects.hashCode(o.formattedText)
        result = result * 31 + o.formattedTextColor.hashCode()
        result = result * 31 + o.hasAccentSubtitle.hashCode()
        result = result * 31 + o.hasActionIcon.hashCode()
        result = result * 31 + o.hasBackButton.hashCode()
        result = result * 31 + o.hasBackgroundColor.hashCode()
        result = result * 31 + o.hasBackgroundImage.hashCode()
        result = result * 31 + o.hasDefaultSubtitle.hashCode()
        result = result * 31 + o.hasDescription.hashCode()
        result = result * 31 + o.hasDetail.hashCode()
        result = result * 31 + o.hasFooter.hashCode()
        result = result * 31 + o.hasFormattedText.hashCode()
        result = result * 31 + o.hasIconsDetail.hashCode()
        result = result * 31 + o.hasNotCloseButton.hashCode()
        result = result * 31 + o.isPlayerGrid.hashCode()
        // Arrays.hashCode mixes element hashes in order, so the same items in another order
        // usually hash differently. Under Arrays.equals such arrays are also not equal.
        result = result * 31 + Arrays.hashCode(o.items)
        result = result * 31 + Arrays.hashCode(o.singleIconDetailItems)
        result = result * 31 + Objects.hashCode(o.subtitle)
        result = result * 31 + Objects.hashCode(o.textAlign)
        result = result * 31 + Objects.hashCode(o.title)
        return result
    }

    /**
     * Writes all 35 fields in alphabetical name order. Strings, booleans and ints go straight to
     * the Parcel. Enums and the two arrays go through Serializer, which is given the element class
     * for each array.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as SimpleQuestionPopupState
        // If write and read disagree on order, values land in the wrong fields. For example,
        // swapping accentButtonTitle and actionIconResPrefix on one side only would swap their
        // texts after a round trip.
        parcel.writeString(o.accentButtonTitle)
        parcel.writeBoolean(o.accentButtonVisible)
        // read passes the matching enum class to Serializer.readEnum at the same spot, so changing
        // a field's enum type means changing both sides.
        Serializer.writeEnum(parcel, o.actionIconAlign)
        parcel.writeInt(o.actionIconId)
        parcel.writeString(o.actionIconResPrefix)
        parcel.writeString(o.actionIconResSuffix)
        // backgroundColor and backgroundImage are ints, written with writeInt and read back with
        // readInt. hasBackgroundColor and hasBackgroundImage are separate booleans written further
        // down.
        parcel.writeInt(o.backgroundColor)
        parcel.writeInt(o.backgroundImage)
        Serializer.writeEnum(parcel, o.buttonsBlockType)
        parcel.writeBoolean(o.defaultButtonShadow)
        parcel.writeString(o.defaultButtonTitle)
        parcel.writeBoolean(o.defaultButtonVisible)
        parcel.writeString(o.description)
        parcel.writeString(o.detailTitle)
        parcel.writeString(o.footer)
        parcel.writeString(o.formattedText)
        parcel.writeInt(o.formattedTextColor)
        parcel.writeBoolean(o.hasAccentSubtitle)
        parcel.writeBoolean(o.hasActionIcon)
        parcel.writeBoolean(o.hasBackButton)
        parcel.writeBoolean(o.hasBackgroundColor)
        parcel.writeBoolean(o.hasBackgroundImage)
        parcel.writeBoolean(o.hasDefaultSubtitle)
        parcel.writeBoolean(o.hasDescription)
        parcel.writeBoolean(o.hasDetail)
        parcel.writeBoolean(o.hasFooter)
        parcel.writeBoolean(o.hasFormattedText)
        parcel.writeBoolean(o.hasIconsDetail)
        parcel.writeBoolean(o.hasNotCloseButton)
        parcel.writeBoolean(o.isPlayerGrid)
        // The arrays go through Serializer.writeArray with their element class, and read passes
        // the same classes to readArray at the same positions.
        Serializer.writeArray(parcel, o.items, DetailItemState::class.java)
        Serializer.writeArray(parcel, o.singleIconDetailItems, SingleIconDetailItemState::class.java)
        parcel.writeString(o.subtitle)
        Serializer.writeEnum(parcel, o.textAlign)
        parcel.writeString(o.title)
    }

    /**
     * Fills an existing object in place, field by field, in the order write used. All 35 fields
     * are overwritten and nothing is returned.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as SimpleQuestionPopupState
        o.accentButtonTitle = parcel.readString()
        o.accentButtonVisible = parcel.readBoolean()
        // readEnum is given ActionIconAlign's class to rebuild the value that writeEnum stored.
        o.actionIconAlign = Serializer.readEnum(parcel, ActionIconAlign::class.java)
        o.actionIconId = parcel.readInt()
        o.actionIconResPrefix = parcel.readString()
        o.actionIconResSuffix = parcel.readString()
        o.backgroundColor = parcel.readInt()
        o.backgroundImage = parcel.readInt()
        o.buttonsBlockType = Serializer.readEnum(parcel, ButtonsBlockType::class.java)
        o.defaultButtonShadow = parcel.readBoolean()
        o.defaultButtonTitle = parcel.readString()
        o.defaultButtonVisible = parcel.readBoolean()
        o.description = parcel.readString()
        o.detailTitle = parcel.readString()
        o.footer = parcel.readString()
        o.formattedText = parcel.readString()
        o.formattedTextColor = parcel.readInt()
        o.hasAccentSubtitle = parcel.readBoolean()
        o.hasActionIcon = parcel.readBoolean()
        o.hasBackButton = parcel.readBoolean()
        o.hasBackgroundColor = parcel.readBoolean()
        o.hasBackgroundImage = parcel.readBoolean()
        o.hasDefaultSubtitle = parcel.readBoolean()
        o.hasDescription = parcel.readBoolean()
        o.hasDetail = parcel.readBoolean()
        o.hasFooter = parcel.readBoolean()
        o.hasFormattedText = parcel.readBoolean()
        o.hasIconsDetail = parcel.readBoolean()
        o.hasNotCloseButton = parcel.readBoolean()
        o.isPlayerGrid = parcel.readBoolean()
        // items comes before singleIconDetailItems on both sides. Reading them reversed would hand
        // DetailItemState data to the SingleIconDetailItemState reader.
        o.items = Serializer.readArray(parcel, DetailItemState::class.java)
        o.singleIconDetailItems = Serializer.readArray(parcel, SingleIconDetailItemState::class.java)
        o.subtitle = parcel.readString()
        o.textAlign = Serializer.readEnum(parcel, ContentTextAlign::class.java)
        o.title = parcel.readString()
    }

    /**
     * Sets the one field named by name from the parser's current value and returns true. For an
     * unknown name it returns false without touching the object. Text fields use
     * parser.valueAsString, and flags and ints go through JacksonJsoner helpers. Enums are looked
     * up by their string through readEnum, and the two arrays are built by readArray from the
     * parser and node.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as SimpleQuestionPopupState
        // Each branch name must equal the JSON key exactly, and a key spelled differently falls to
        // else.
        when (name) {
            "accentButtonTitle" -> o.accentButtonTitle = parser.valueAsString
            "accentButtonVisible" -> o.accentButtonVisible = JacksonJsoner.tryParseBoolean(parser)
            "actionIconAlign" -> o.actionIconAlign = JacksonJsoner.readEnum(ActionIconAlign::class.java, parser.valueAsString)
            "actionIconId" -> o.actionIconId = JacksonJsoner.tryParseInteger(parser)
            "actionIconResPrefix" -> o.actionIconResPrefix = parser.valueAsString
            "actionIconResSuffix" -> o.actionIconResSuffix = parser.valueAsString
            "backgroundColor" -> o.backgroundColor = JacksonJsoner.tryParseInteger(parser)
            "backgroundImage" -> o.backgroundImage = JacksonJsoner.tryParseInteger(parser)
            "buttonsBlockType" -> o.buttonsBlockType = JacksonJsoner.readEnum(ButtonsBlockType::class.java, parser.valueAsString)
            "defaultButtonShadow" -> o.defaultButtonShadow = JacksonJsoner.tryParseBoolean(parser)
            "defaultButtonTitle" -> o.defaultButtonTitle = parser.valueAsString
            "defaultButtonVisible" -> o.defaultButtonVisible = JacksonJsoner.tryParseBoolean(parser)
            "description" -> o.description = parser.valueAsString
            "detailTitle" -> o.detailTitle = parser.valueAsString
            "footer" -> o.footer = parser.valueAsString
            "formattedText" -> o.formattedText = parser.valueAsString
            "formattedTextColor" -> o.formattedTextColor = JacksonJsoner.tryParseInteger(parser)
            "hasAccentSubtitle" -> o.hasAccentSubtitle = JacksonJsoner.tryParseBoolean(parser)
            "hasActionIcon" -> o.hasActionIcon = JacksonJsoner.tryParseBoolean(parser)
            "hasBackButton" -> o.hasBackButton = JacksonJsoner.tryParseBoolean(parser)
            "hasBackgroundColor" -> o.hasBackgroundColor = JacksonJsoner.tryParseBoolean(parser)
            "hasBackgroundImage" -> o.hasBackgroundImage = JacksonJsoner.tryParseBoolean(parser)
            "hasDefaultSubtitle" -> o.hasDefaultSubtitle = JacksonJsoner.tryParseBoolean(parser)
            "hasDescription" -> o.hasDescription = JacksonJsoner.tryParseBoolean(parser)
            "hasDetail" -> o.hasDetail = JacksonJsoner.tryParseBoolean(parser)
            "hasFooter" -> o.hasFooter = JacksonJsoner.tryParseBoolean(parser)
            "hasFormattedText" -> o.hasFormattedText = JacksonJsoner.tryParseBoolean(parser)
            "hasIconsDetail" -> o.hasIconsDetail = JacksonJsoner.tryParseBoolean(parser)
            "hasNotCloseButton" -> o.hasNotCloseButton = JacksonJsoner.tryParseBoolean(parser)
            "isPlayerGrid" -> o.isPlayerGrid = JacksonJsoner.tryParseBoolean(parser)
            "items" -> o.items = JacksonJsoner.readArray(parser, node, DetailItemState::class.java)
            "singleIconDetailItems" -> o.singleIconDetailItems = JacksonJsoner.readArray(parser, node, SingleIconDetailItemState::class.java)
            "subtitle" -> o.subtitle = parser.valueAsString
            "textAlign" -> o.textAlign = JacksonJsoner.readEnum(ContentTextAlign::class.java, parser.valueAsString)
            "title" -> o.title = parser.valueAsString
            else -> return false
        }
        // Reached only after a branch has assigned a field.
        return true
    }

    /**
     * The same 35 names as the when branches in the JSON reader, comma-separated and in the same
     * order.
     */
    override fun getFieldsParameter(): String? = "accentButtonTitle,accentButtonVisible,actionIconAlign,actionIconId,actionIconResPrefix,actionIconResSuffix,backgroundColor,backgroundImage,buttonsBlockType,defaultButtonShadow,defaultButtonTitle,defaultButtonVisible,description,detailTitle,footer,formattedText,formattedTextColor,hasAccentSubtitle,hasActionIcon,hasBackButton,hasBackgroundColor,hasBackgroundImage,hasDefaultSubtitle,hasDescription,hasDetail,hasFooter,hasFormattedText,hasIconsDetail,hasNotCloseButton,isPlayerGrid,items,singleIconDetailItems,subtitle,textAlign,title"

    /**
     * A fixed constant that nothing in this class derives from the fields.
     */
    override fun getCurrentVersion(): Int = 1522625875
}
