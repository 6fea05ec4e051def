/*
 * Maps an UnsubscribeAcceptorWarningInitData to and from a positional parcel and JSON, and gives
 * it value equality, hashing, cloning and fresh instances. Alongside flags and strings it holds an
 * Action enum, otherButtonAction, and a nested ActionParams object, otherButtonActionParams.
 * Neither of these is written inline: the enum goes through readEnum/writeEnum, and the nested
 * object goes through Serializer.read/write, Copier.cloneObject and JacksonJsoner.readObject. All
 * nine fields appear in every method, so a new field has to be added to each of them.
 */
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
import ru.valvonex.models.screen.initdata.UnsubscribeAcceptorWarningInitData

@StabilityInferred(parameters = 0)
class UnsubscribeAcceptorWarningInitDataObjectMap : ObjectMap<UnsubscribeAcceptorWarningInitData> {
    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -1133008424

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val data1 = value1 as UnsubscribeAcceptorWarningInitData
        val data2 = value2 as UnsubscribeAcceptorWarningInitData
        // Kotlin == is null-safe and delegates to equals, so the nested ActionParams is compared
        // by its own equals, and two null fields count as equal.
        return (data1.hideNavigation == data2.hideNavigation) && (data1.isPopup == data2.isPopup) && (data1.otherButtonAction == data2.otherButtonAction) && (data1.otherButtonActionParams == data2.otherButtonActionParams) && (data1.parentUiId == data2.parentUiId) && (data1.resultBackgroundImageUrl == data2.resultBackgroundImageUrl) && (data1.subtitle == data2.subtitle) && (data1.title == data2.title) && (data1.uiId == data2.uiId)
    }

    override fun hashCode(value: BaseValue): Int {
        val value = value as UnsubscribeAcceptorWarningInitData
        // Worked example: hideNavigation true and isPopup true give 31+1231=1262, then
        // 1262*31+1231=40353, before the remaining seven fields are folded in the same way.
        var hash = 31 + value.hideNavigation.hashCode()
        hash = hash * 31 + value.isPopup.hashCode()
        hash = hash * 31 + value.otherButtonAction.hashCode()
        hash = hash * 31 + value.otherButtonActionParams.hashCode()
        hash = hash * 31 + value.parentUiId.hashCode()
        hash = hash * 31 + value.resultBackgroundImageUrl.hashCode()
        hash = hash * 31 + value.subtitle.hashCode()
        hash = hash * 31 + value.title.hashCode()
        hash = hash * 31 + value.uiId.hashCode()
        return hash 
    }

    /**
     * Returns an empty instance, which the parcel and JSON read methods then fill field by field.
     */
    override fun create() = UnsubscribeAcceptorWarningInitData()

    /**
     * Gives an array typed to the concrete class with every slot set to null.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<UnsubscribeAcceptorWarningInitData>(size)

    override fun read(state: Any, parcel: Parcel) {
        // The bare cast smart-casts state for the rest of the method, and a wrong type throws
        // ClassCastException.
        state as UnsubscribeAcceptorWarningInitData
        Serializer.VERSION_MIGRATION_MAP
        state.hideNavigation = parcel.readBoolean()
        state.isPopup = parcel.readBoolean()
        // The enum and the nested ActionParams come through Serializer helpers, so their encoding
        // is set there and not here.
        state.otherButtonAction = Serializer.readEnum(parcel, Action::class.java)
        state.otherButtonActionParams = Serializer.read(parcel, ActionParams::class.java)
        state.parentUiId = parcel.readString()
        state.resultBackgroundImageUrl = parcel.readString()
        state.subtitle = parcel.readString()
        state.title = parcel.readString()
        state.uiId = parcel.readString()
    }

    /**
     * The write order must stay the same as the read order above, because the parcel carries no
     * field names.
     */
    override fun write(state: Any, parcel: Parcel) {
        state as UnsubscribeAcceptorWarningInitData
        Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(state.hideNavigation)
        parcel.writeBoolean(state.isPopup)
        Serializer.writeEnum(parcel, state.otherButtonAction)
        Serializer.write(parcel, state.otherButtonActionParams, ActionParams::class.java)
        parcel.writeString(state.parentUiId)
        parcel.writeString(state.resultBackgroundImageUrl)
        parcel.writeString(state.subtitle)
        parcel.writeString(state.title)
        parcel.writeString(state.uiId)
    }

    override fun clone(value: Any): Any {
        val value = value as UnsubscribeAcceptorWarningInitData
        val clone = UnsubscribeAcceptorWarningInitData()
        clone.hideNavigation = value.hideNavigation
        clone.isPopup = value.isPopup
        clone.otherButtonAction = value.otherButtonAction
        // The nested params go through Copier.cloneObject rather than sharing the source
        // reference; the enum and the strings are assigned directly.
        clone.otherButtonActionParams = Copier.cloneObject(ActionParams::class.java, value.otherButtonActionParams)
        clone.parentUiId = value.parentUiId
        clone.resultBackgroundImageUrl = value.resultBackgroundImageUrl
        clone.subtitle = value.subtitle
        clone.title = value.title
        clone.uiId = value.uiId
        return clone 
    }

    override fun read(fieldName: String, state: Any, jp: JsonParser, jnode: JsonNode): Boolean {
        state as UnsubscribeAcceptorWarningInitData
        // Returns false for any name not listed, leaving state unchanged.
        when(fieldName) {
            "hideNavigation" -> state.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
            "isPopup" -> state.isPopup = JacksonJsoner.tryParseBoolean(jp)
            "otherButtonAction" -> state.otherButtonAction = JacksonJsoner.readEnum(Action::class.java, jp.valueAsString)
            "otherButtonActionParams" -> state.otherButtonActionParams = JacksonJsoner.readObject(jp, jnode, ActionParams::class.java)
            "parentUiId" -> state.parentUiId = jp.valueAsString
            "resultBackgroundImageUrl" -> state.resultBackgroundImageUrl = jp.valueAsString
            "subtitle" -> state.subtitle = jp.valueAsString
            "title" -> state.title = jp.valueAsString
            "uiId" -> state.uiId = jp.valueAsString
            else -> return false
        }
        return true
    }
}
