package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.screen.initdata.WhoIsWatchingInitData

/**
 * Mapping for WhoIsWatchingInitData: an Action enum, a nested ActionParams, an Int, and several
 * strings and flags.
 */
@StabilityInferred(parameters = 0)
public class WhoIsWatchingInitDataObjectMap : ObjectMap<WhoIsWatchingInitData> {
    public override fun create(): Any = WhoIsWatchingInitData()

    public override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<WhoIsWatchingInitData>(length)

    /**
     * Only closeActionParams goes through Copier.cloneObject. closeAction is an enum constant and,
     * like the strings and flags, is assigned as it is.
     */
    public override fun clone(src: Any?): Any? {
        val dst = WhoIsWatchingInitData()
        dst.closeAction = (src as WhoIsWatchingInitData).closeAction
        dst.closeActionParams = Copier.cloneObject(ActionParams::class.java, src.closeActionParams) as ActionParams?
        dst.extraTitle = src.extraTitle
        dst.hideNavigation = src.hideNavigation
        dst.isFromBackground = src.isFromBackground
        dst.isFromMotivation = src.isFromMotivation
        dst.isPopup = src.isPopup
        dst.isShowCloseButton = src.isShowCloseButton
        dst.notifyId = src.notifyId
        dst.subTitle = src.subTitle
        dst.title = src.title
        return dst
    }

    public override fun getFieldsParameter(): String? = null

    /**
     * closeAction arrives as a string and becomes an Action through JacksonJsoner.readEnum.
     * closeActionParams is read as a whole object from the parser and node. Unknown keys return
     * false.
     */
    public override fun read(fieldName: String, dst: Any?, parser: JsonParser, node: JsonNode): Boolean {
        when (fieldName) {
            "closeAction" -> {
                (dst as WhoIsWatchingInitData).closeAction = JacksonJsoner.readEnum(Action::class.java, parser.getValueAsString()) as Action?
                return true
            }
            "closeActionParams" -> {
                (dst as WhoIsWatchingInitData).closeActionParams = JacksonJsoner.readObject(parser, node, ActionParams::class.java) as ActionParams?
                return true
            }
            "extraTitle" -> {
                (dst as WhoIsWatchingInitData).extraTitle = parser.getValueAsString()
                return true
            }
            "hideNavigation" -> {
                (dst as WhoIsWatchingInitData).hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isFromBackground" -> {
                (dst as WhoIsWatchingInitData).isFromBackground = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isFromMotivation" -> {
                (dst as WhoIsWatchingInitData).isFromMotivation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isPopup" -> {
                (dst as WhoIsWatchingInitData).isPopup = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isShowCloseButton" -> {
                (dst as WhoIsWatchingInitData).isShowCloseButton = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "notifyId" -> {
                (dst as WhoIsWatchingInitData).notifyId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "subTitle" -> {
                (dst as WhoIsWatchingInitData).subTitle = parser.getValueAsString()
                return true
            }
            "title" -> {
                (dst as WhoIsWatchingInitData).title = parser.getValueAsString()
                return true
            }
        }
        return false
    }

    /**
     * Reads by position, mirroring write(): the enum, ActionParams, extraTitle, five flags,
     * notifyId, subTitle, title. Moving any slot shifts every value after it.
     */
    public override fun read(dst: Any?, parcel: Parcel) {
        (dst as WhoIsWatchingInitData).closeAction = Serializer.readEnum(parcel, Action::class.java) as Action?
        dst.closeActionParams = Serializer.read(parcel, ActionParams::class.java) as ActionParams?
        dst.extraTitle = parcel.readString()
        dst.hideNavigation = parcel.readBoolean()
        dst.isFromBackground = parcel.readBoolean()
        dst.isFromMotivation = parcel.readBoolean()
        dst.isPopup = parcel.readBoolean()
        dst.isShowCloseButton = parcel.readBoolean()
        // The !! turns a null read into a NullPointerException, so notifyId must have been written
        // as an actual value.
        dst.notifyId = parcel.readInt()!!
        dst.subTitle = parcel.readString()
        dst.title = parcel.readString()
    }

    public override fun write(src: Any?, parcel: Parcel) {
        // The enum goes through Serializer.writeEnum and ActionParams through Serializer.write
        // with its class. read() uses the matching readEnum and read calls in the same slots.
        Serializer.writeEnum(parcel, (src as WhoIsWatchingInitData).closeAction)
        Serializer.write(parcel, src.closeActionParams, ActionParams::class.java)
        parcel.writeString((src as WhoIsWatchingInitData).extraTitle)
        parcel.writeBoolean((src as WhoIsWatchingInitData).hideNavigation)
        parcel.writeBoolean((src as WhoIsWatchingInitData).isFromBackground)
        parcel.writeBoolean((src as WhoIsWatchingInitData).isFromMotivation)
        parcel.writeBoolean((src as WhoIsWatchingInitData).isPopup)
        parcel.writeBoolean((src as WhoIsWatchingInitData).isShowCloseButton)
        parcel.writeInt((src as WhoIsWatchingInitData).notifyId)
        parcel.writeString((src as WhoIsWatchingInitData).subTitle)
        parcel.writeString((src as WhoIsWatchingInitData).title)
    }

    /**
     * Stops at the first field that differs. closeActionParams is compared with ==, which calls
     * ActionParams.equals.
     */
    public override fun equals(value: BaseValue?, other: Any?): Boolean {
        var result = true
        result = result && ((value as WhoIsWatchingInitData).closeAction == (other as WhoIsWatchingInitData).closeAction)
        result = result && ((value as WhoIsWatchingInitData).closeActionParams == (other as WhoIsWatchingInitData).closeActionParams)
        result = result && ((value as WhoIsWatchingInitData).extraTitle == (other as WhoIsWatchingInitData).extraTitle)
        result = result && ((value as WhoIsWatchingInitData).hideNavigation == (other as WhoIsWatchingInitData).hideNavigation)
        result = result && ((value as WhoIsWatchingInitData).isFromBackground == (other as WhoIsWatchingInitData).isFromBackground)
        result = result && ((value as WhoIsWatchingInitData).isFromMotivation == (other as WhoIsWatchingInitData).isFromMotivation)
        result = result && ((value as WhoIsWatchingInitData).isPopup == (other as WhoIsWatchingInitData).isPopup)
        result = result && ((value as WhoIsWatchingInitData).isShowCloseButton == (other as WhoIsWatchingInitData).isShowCloseButton)
        result = result && ((value as WhoIsWatchingInitData).notifyId == (other as WhoIsWatchingInitData).notifyId)
        result = result && ((value as WhoIsWatchingInitData).subTitle == (other as WhoIsWatchingInitData).subTitle)
        result = result && ((value as WhoIsWatchingInitData).title == (other as WhoIsWatchingInitData).title)
        return result
    }

    /**
     * Uses the same eleven fields as equals. An enum's hashCode is its identity hash, so the
     * result for a given closeAction can differ between processes and should not be stored.
     */
    public override fun hashCode(value: BaseValue?): Int {
        var result = 1
        result = 31 * result + ((value as WhoIsWatchingInitData).closeAction.hashCode())
        result = 31 * result + ((value as WhoIsWatchingInitData).closeActionParams.hashCode())
        result = 31 * result + (value as WhoIsWatchingInitData).extraTitle.hashCode()
        result = 31 * result + ((value as WhoIsWatchingInitData).hideNavigation.hashCode())
        result = 31 * result + ((value as WhoIsWatchingInitData).isFromBackground.hashCode())
        result = 31 * result + ((value as WhoIsWatchingInitData).isFromMotivation.hashCode())
        result = 31 * result + ((value as WhoIsWatchingInitData).isPopup.hashCode())
        result = 31 * result + ((value as WhoIsWatchingInitData).isShowCloseButton.hashCode())
        result = 31 * result + ((value as WhoIsWatchingInitData).notifyId.hashCode())
        result = 31 * result + (value as WhoIsWatchingInitData).subTitle.hashCode()
        result = 31 * result + (value as WhoIsWatchingInitData).title.hashCode()
        return result
    }

    public override fun getCurrentVersion(): Int = 1848742231
}
