/*
 * Maps TableLandingState, a screen description with a title, subtitle, an array of advantage
 * items, a button and two links switched on by flags. Advantages pass through the Serializer,
 * JacksonJsoner and Copier array helpers with TableLandingAdvantageState as the element class.
 * buttonAction is an Action enum, and buttonActionParams is an ActionParams object with its own
 * helper calls. The Parcel read and write share one twelve-field order, and clone, equals and
 * hashCode cover all twelve fields.
 */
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
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.screen.state.landing.TableLandingAdvantageState
import ru.valvonex.models.screen.state.landing.TableLandingState

@StabilityInferred(parameters = 0)
class TableLandingStateObjectMap : ObjectMap<TableLandingState> {
    /**
     * The sequence is advantages, authLinkTitle, buttonAction, buttonActionParams, buttonInfo,
     * buttonTitle, certLinkTitle, the three show flags, subtitle, title. It must match write
     * exactly, because each value is taken by position.
     */
    public override fun read(`object`: Any, parcel: Parcel) {
        val obj = `object` as TableLandingState
        obj.advantages = Serializer.readArray<TableLandingAdvantageState>(parcel, TableLandingAdvantageState::class.java)
        obj.authLinkTitle = parcel.readString()
        obj.buttonAction = Serializer.readEnum(parcel, Action::class.java)
        obj.buttonActionParams = Serializer.read(parcel, ActionParams::class.java)
        obj.buttonInfo = parcel.readString()
        obj.buttonTitle = parcel.readString()
        obj.certLinkTitle = parcel.readString()
        obj.showAuthLink = parcel.readBoolean()
        obj.showCertLink = parcel.readBoolean()
        obj.showLinksBlock = parcel.readBoolean()
        obj.subtitle = parcel.readString()
        obj.title = parcel.readString()
    }

    /**
     * The JSON names equal the property names. Nested values go through helpers that receive both
     * the parser and the node: buttonActionParams is read as one ActionParams object and
     * advantages as an array of TableLandingAdvantageState.
     */
    public override fun read(name: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val obj = `object` as TableLandingState
        when (name) {
            "authLinkTitle" -> {
                obj.authLinkTitle = parser.valueAsString
                return true
            }
            "buttonTitle" -> {
                obj.buttonTitle = parser.valueAsString
                return true
            }
            "buttonActionParams" -> {
                obj.buttonActionParams = JacksonJsoner.readObject(parser, node, ActionParams::class.java)
                return true
            }
            "buttonInfo" -> {
                obj.buttonInfo = parser.valueAsString
                return true
            }
            "showCertLink" -> {
                obj.showCertLink = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "advantages" -> {
                obj.advantages = JacksonJsoner.readArray<TableLandingAdvantageState>(parser, node, TableLandingAdvantageState::class.java)
                return true
            }
            "showAuthLink" -> {
                obj.showAuthLink = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "certLinkTitle" -> {
                obj.certLinkTitle = parser.valueAsString
                return true
            }
            "showLinksBlock" -> {
                obj.showLinksBlock = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "subtitle" -> {
                obj.subtitle = parser.valueAsString
                return true
            }
            "title" -> {
                obj.title = parser.valueAsString
                return true
            }
            "buttonAction" -> {
                // buttonAction arrives as text and is turned into an Action by
                // JacksonJsoner.readEnum.
                obj.buttonAction = JacksonJsoner.readEnum(Action::class.java, parser.valueAsString)
                return true
            }
            else -> return false
        }
    }

    /**
     * advantages and buttonActionParams are handed to Copier rather than assigned. buttonAction,
     * the strings and the flags are assigned directly.
     */
    public override fun clone(origin: Any): Any {
        val obj = TableLandingState()
        val originObj = origin as TableLandingState
        obj.advantages = Copier.cloneArray<TableLandingAdvantageState>(originObj.advantages, TableLandingAdvantageState::class.java)
        obj.authLinkTitle = originObj.authLinkTitle
        obj.buttonAction = originObj.buttonAction
        obj.buttonActionParams = Copier.cloneObject(ActionParams::class.java, originObj.buttonActionParams)
        obj.buttonInfo = originObj.buttonInfo
        obj.buttonTitle = originObj.buttonTitle
        obj.certLinkTitle = originObj.certLinkTitle
        obj.showAuthLink = originObj.showAuthLink
        obj.showCertLink = originObj.showCertLink
        obj.showLinksBlock = originObj.showLinksBlock
        obj.subtitle = originObj.subtitle
        obj.title = originObj.title
        return obj
    }

    public override fun create(): Any {
        return TableLandingState()
    }

    public override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<TableLandingState>(length)
    }

    /**
     * Arrays.equals compares advantages element by element using each element's equals, treats two
     * null arrays as equal, and tells a null array from an empty one. The flags are compared with
     * ==.
     */
    public override fun equals(value: BaseValue, `object`: Any): Boolean {
        val value = value as TableLandingState
        val obj = `object` as TableLandingState
        return Arrays.equals(value.advantages, obj.advantages) && Objects.equals(value.authLinkTitle, obj.authLinkTitle) && Objects.equals(value.buttonAction, obj.buttonAction) && Objects.equals(value.buttonActionParams, obj.buttonActionParams) && Objects.equals(value.buttonInfo, obj.buttonInfo) && Objects.equals(value.buttonTitle, obj.buttonTitle) && Objects.equals(value.certLinkTitle, obj.certLinkTitle) && value.showAuthLink == obj.showAuthLink && value.showCertLink == obj.showCertLink && value.showLinksBlock == obj.showLinksBlock && Objects.equals(value.subtitle, obj.subtitle) && Objects.equals(value.title, obj.title)
    }

    public override fun getCurrentVersion(): Int {
        return -180479997
    }

    public override fun getFieldsParameter(): String? {
        return null
    }

    public override fun hashCode(value: BaseValue): Int {
        val value = value as TableLandingState
        var result = 1
        // Arrays.hashCode gives 0 for a null array and otherwise combines the element hashes in
        // order, which keeps it consistent with the Arrays.equals check.
        result = 31 * result + Arrays.hashCode(value.advantages)
        result = 31 * result + Objects.hashCode(value.authLinkTitle)
        result = 31 * result + Objects.hashCode(value.buttonAction)
        result = 31 * result + Objects.hashCode(value.buttonActionParams)
        result = 31 * result + Objects.hashCode(value.buttonInfo)
        result = 31 * result + Objects.hashCode(value.buttonTitle)
        result = 31 * result + Objects.hashCode(value.certLinkTitle)
        // Example, assuming a hash of 0 before the flags: showAuthLink true gives 1231.
        // showCertLink false then gives 1231*31+1237 = 39398, and showLinksBlock true gives
        // 39398*31+1231 = 1222569.
        result = 31 * result + (if (value.showAuthLink) 1231 else 1237)
        result = 31 * result + (if (value.showCertLink) 1231 else 1237)
        result = 31 * result + (if (value.showLinksBlock) 1231 else 1237)
        result = 31 * result + Objects.hashCode(value.subtitle)
        result = 31 * result + Objects.hashCode(value.title)
        return result
    }

    /**
     * advantages, buttonAction and buttonActionParams are written through Serializer helpers. The
     * element or object class passed to each matches the class the Parcel read passes back.
     */
    public override fun write(`object`: Any, parcel: Parcel) {
        val obj = `object` as TableLandingState
        Serializer.writeArray(parcel, obj.advantages, TableLandingAdvantageState::class.java)
        parcel.writeString(obj.authLinkTitle)
        Serializer.writeEnum(parcel, obj.buttonAction)
        Serializer.write(parcel, obj.buttonActionParams, ActionParams::class.java)
        parcel.writeString(obj.buttonInfo)
        parcel.writeString(obj.buttonTitle)
        parcel.writeString(obj.certLinkTitle)
        parcel.writeBoolean(obj.showAuthLink)
        parcel.writeBoolean(obj.showCertLink)
        parcel.writeBoolean(obj.showLinksBlock)
        parcel.writeString(obj.subtitle)
        parcel.writeString(obj.title)
    }
}
