/*
 * Covers a record of nineteen properties: two Action enums, two ActionParams, one
 * GodFatherValidateResponse, four strings, eight flags and two integers. Enums pass through the
 * enum helpers of Serializer and JacksonJsoner. Nested objects pass through Serializer.write and
 * read, JacksonJsoner.readObject and Copier.cloneObject with their class, and plain values go
 * straight through the Parcel or the parser. Each method lists the properties in one order, so a
 * new property belongs at the same place in all six members that walk them.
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
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateResponse
import ru.valvonex.models.screen.initdata.WhoIsWatchingInitData

/**
 * Maps WhoIsWatchingInitData to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class WhoIsWatchingInitDataObjectMap : ObjectMap<WhoIsWatchingInitData> {
    /**
     * Returns a new instance from the no-argument constructor.
     */
    override fun create(): Any = WhoIsWatchingInitData()

    /**
     * Returns an array of the given length with every slot null. A negative size throws
     * NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<WhoIsWatchingInitData?> = arrayOfNulls(size)

    /**
     * Enums, strings, flags and integers are assigned directly, while the three nested objects go
     * through Copier.cloneObject with their class. obj must be a WhoIsWatchingInitData or the cast
     * throws.
     */
    override fun clone(obj: Any): Any {
        val o = obj as WhoIsWatchingInitData
        val c = WhoIsWatchingInitData()
        c.action = o.action
        c.actionParams = Copier.cloneObject(o.actionParams, ActionParams::class.java)
        c.caption = o.caption
        c.closeAction = o.closeAction
        c.closeActionParams = Copier.cloneObject(o.closeActionParams, ActionParams::class.java)
        c.extraTitle = o.extraTitle
        c.hideNavigation = o.hideNavigation
        c.isFromBackground = o.isFromBackground
        c.isFromMotivation = o.isFromMotivation
        c.isFromPlayer = o.isFromPlayer
        c.isPopup = o.isPopup
        c.isShowCloseButton = o.isShowCloseButton
        c.isVendor = o.isVendor
        c.isWhoIsWatchingLost = o.isWhoIsWatchingLost
        c.notifyId = o.notifyId
        c.ruleId = o.ruleId
        c.subTitle = o.subTitle
        c.title = o.title
        c.validate = Copier.cloneObject(o.validate, GodFatherValidateResponse::class.java)
        return c
    }

    /**
     * Kotlin == is null-safe and calls equals, so the nested ActionParams and
     * GodFatherValidateResponse compare by their own equals. Both arguments are cast first, so a
     * value of another type throws before any comparison.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as WhoIsWatchingInitData
        val other = obj as WhoIsWatchingInitData
        return o.action == other.action
                && o.actionParams == other.actionParams
                && o.caption == other.caption
                && o.closeAction == other.closeAction
                && o.closeActionParams == other.closeActionParams
                && o.extraTitle == other.extraTitle
                && o.hideNavigation == other.hideNavigation
                && o.isFromBackground == other.isFromBackground
                && o.isFromMotivation == other.isFromMotivation
                && o.isFromPlayer == other.isFromPlayer
                && o.isPopup == other.isPopup
                && o.isShowCloseButton == other.isShowCloseButton
                && o.isVendor == other.isVendor
                && o.isWhoIsWatchingLost == other.isWhoIsWatchingLost
                && o.notifyId == other.notifyId
                && o.ruleId == other.ruleId
                && o.subTitle == other.subTitle
                && o.title == other.title
                && o.validate == other.validate
    }

    /**
     * Starts from 1 and multiplies by 31 before each of the nineteen terms, in the same order as
     * equals. References use Objects.hashCode, which yields 0 for null, so with action and
     * actionParams both null the first two steps give 31 and 961.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as WhoIsWatchingInitData
        var result = 1
        result = result * 31 + Objects.hashCode(o.action)
        result = result * 31 + Objects.hashCode(o.actionParams)
        result = result * 31 + Objects.hashCode(o.caption)
        result = result * 31 + Objects.hashCode(o.closeAction)
        result = result * 31 + Objects.hashCode(o.closeActionParams)
        result = result * 31 + Objects.hashCode(o.extraTitle)
        // Booleans add 1231 for true and 1237 for false, and an Int adds its own value. Because 31
        // is odd, the wrapping multiplications lose no information, so changing any single flag, a
        // term difference of 6, always changes the final hash.
        result = result * 31 + o.hideNavigation.hashCode()
        result = result * 31 + o.isFromBackground.hashCode()
        result = result * 31 + o.isFromMotivation.hashCode()
        result = result * 31 + o.isFromPlayer.hashCode()
        result = result * 31 + o.isPopup.hashCode()
        result = result * 31 + o.isShowCloseButton.hashCode()
        result = result * 31 + o.isVendor.hashCode()
        result = result * 31 + o.isWhoIsWatchingLost.hashCode()
        result = result * 31 + o.notifyId.hashCode()
        result = result * 31 + o.ruleId.hashCode()
        result = result * 31 + Objects.hashCode(o.subTitle)
        result = result * 31 + Objects.hashCode(o.title)
        result = result * 31 + Objects.hashCode(o.validate)
        return result
    }

    /**
     * Each call has a counterpart at the same position in read: writeEnum with readEnum,
     * Serializer.write with Serializer.read for the same class, and writeString, writeBoolean and
     * writeInt with their read forms.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as WhoIsWatchingInitData
        Serializer.writeEnum(parcel, o.action)
        Serializer.write(parcel, o.actionParams, ActionParams::class.java)
        parcel.writeString(o.caption)
        Serializer.writeEnum(parcel, o.closeAction)
        Serializer.write(parcel, o.closeActionParams, ActionParams::class.java)
        parcel.writeString(o.extraTitle)
        parcel.writeBoolean(o.hideNavigation)
        parcel.writeBoolean(o.isFromBackground)
        parcel.writeBoolean(o.isFromMotivation)
        parcel.writeBoolean(o.isFromPlayer)
        parcel.writeBoolean(o.isPopup)
        parcel.writeBoolean(o.isShowCloseButton)
        parcel.writeBoolean(o.isVendor)
        parcel.writeBoolean(o.isWhoIsWatchingLost)
        parcel.writeInt(o.notifyId)
        parcel.writeInt(o.ruleId)
        parcel.writeString(o.subTitle)
        parcel.writeString(o.title)
        Serializer.write(parcel, o.validate, GodFatherValidateResponse::class.java)
    }

    /**
     * Overwrites all nineteen properties of obj, so no value it held before survives the call.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as WhoIsWatchingInitData
        o.action = Serializer.readEnum(parcel, Action::class.java)
        o.actionParams = Serializer.read(parcel, ActionParams::class.java)
        o.caption = parcel.readString()
        o.closeAction = Serializer.readEnum(parcel, Action::class.java)
        o.closeActionParams = Serializer.read(parcel, ActionParams::class.java)
        o.extraTitle = parcel.readString()
        o.hideNavigation = parcel.readBoolean()
        o.isFromBackground = parcel.readBoolean()
        o.isFromMotivation = parcel.readBoolean()
        o.isFromPlayer = parcel.readBoolean()
        o.isPopup = parcel.readBoolean()
        o.isShowCloseButton = parcel.readBoolean()
        o.isVendor = parcel.readBoolean()
        o.isWhoIsWatchingLost = parcel.readBoolean()
        o.notifyId = parcel.readInt()
        o.ruleId = parcel.readInt()
        o.subTitle = parcel.readString()
        o.title = parcel.readString()
        o.validate = Serializer.read(parcel, GodFatherValidateResponse::class.java)
    }

    /**
     * Each branch is a single assignment, and true is returned once after the when; else returns
     * false early and leaves obj unchanged. Enum names arrive as strings from parser.valueAsString
     * and are resolved against Action by JacksonJsoner.readEnum. Nested objects are read from node
     * with their class.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as WhoIsWatchingInitData
        when (name) {
            "action" -> o.action = JacksonJsoner.readEnum(Action::class.java, parser.valueAsString)
            "actionParams" -> o.actionParams = JacksonJsoner.readObject(parser, node, ActionParams::class.java)
            "caption" -> o.caption = parser.valueAsString
            "closeAction" -> o.closeAction = JacksonJsoner.readEnum(Action::class.java, parser.valueAsString)
            "closeActionParams" -> o.closeActionParams = JacksonJsoner.readObject(parser, node, ActionParams::class.java)
            "extraTitle" -> o.extraTitle = parser.valueAsString
            "hideNavigation" -> o.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isFromBackground" -> o.isFromBackground = JacksonJsoner.tryParseBoolean(parser)
            "isFromMotivation" -> o.isFromMotivation = JacksonJsoner.tryParseBoolean(parser)
            "isFromPlayer" -> o.isFromPlayer = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> o.isPopup = JacksonJsoner.tryParseBoolean(parser)
            "isShowCloseButton" -> o.isShowCloseButton = JacksonJsoner.tryParseBoolean(parser)
            "isVendor" -> o.isVendor = JacksonJsoner.tryParseBoolean(parser)
            "isWhoIsWatchingLost" -> o.isWhoIsWatchingLost = JacksonJsoner.tryParseBoolean(parser)
            "notifyId" -> o.notifyId = JacksonJsoner.tryParseInteger(parser)
            "ruleId" -> o.ruleId = JacksonJsoner.tryParseInteger(parser)
            "subTitle" -> o.subTitle = parser.valueAsString
            "title" -> o.title = parser.valueAsString
            "validate" -> o.validate = JacksonJsoner.readObject(parser, node, GodFatherValidateResponse::class.java)
            else -> return false
        }
        // Reached only after one of the named branches has assigned its property.
        return true
    }

    /**
     * Returns null, so no fields string is declared for this model.
     */
    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = 1981874111
}
