/*
 * Adapts GiftSendTileState to the ObjectMap contract for seven fields: an Action enum, a nested
 * ActionParams, four strings and the isVisible flag. Parcel write and read share one order
 * (action, actionParams, caption, captionImage, description, grootIdentifier, isVisible), with the
 * enum and the nested object handled through Serializer. JSON reading turns action from its string
 * form with JacksonJsoner.readEnum, reads actionParams as a nested object using the root node, and
 * parses isVisible with tryParseBoolean.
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
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.screen.state.GiftSendTileState

class GiftSendTileStateObjectMap : ObjectMap<GiftSendTileState> {

    override fun getCurrentVersion() = 1187458211

    override fun create() = GiftSendTileState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<GiftSendTileState>(size)

    override fun clone(from: Any?): Any {
        val state = from as GiftSendTileState
        val to = GiftSendTileState()
        to.action = state.action
        // Only actionParams goes through Copier.cloneObject; the enum and the strings are assigned
        // directly.
        to.actionParams = Copier.cloneObject(ActionParams::class.java, state.actionParams)
        to.caption = state.caption
        to.captionImage = state.captionImage
        to.description = state.description
        to.grootIdentifier = state.grootIdentifier
        to.isVisible = state.isVisible
        return to
    }

    override fun read(dst: Any?, parcel: Parcel) {
        val state = dst as GiftSendTileState
        // The order must match write: the enum comes first, then the nested ActionParams.
        state.action = Serializer.readEnum(parcel, Action::class.java)
        state.actionParams = Serializer.read(parcel, ActionParams::class.java)
        state.caption = parcel.readString()
        state.captionImage = parcel.readString()
        state.description = parcel.readString()
        state.grootIdentifier = parcel.readString()
        // The boolean comes last in both read and write.
        state.isVisible = parcel.readBoolean()
    }

    override fun read(
        fieldName: String,
        dst: Any?,
        jp: JsonParser,
        root: JsonNode,
    ): Boolean {
        // The cast shadows the parameter; a value of another type throws ClassCastException.
        val dst = dst as GiftSendTileState
        when (fieldName) {
            "action" -> { dst.action = JacksonJsoner.readEnum(Action::class.java, jp.valueAsString); return true }
            "actionParams" -> { dst.actionParams = JacksonJsoner.readObject(jp, root, ActionParams::class.java); return true }
            "caption" -> { dst.caption = jp.valueAsString; return true }
            "captionImage" -> { dst.captionImage = jp.valueAsString; return true }
            "description" -> { dst.description = jp.valueAsString; return true }
            "grootIdentifier" -> { dst.grootIdentifier = jp.valueAsString; return true }
            "isVisible" -> { dst.isVisible = JacksonJsoner.tryParseBoolean(jp); return true }
        }
        // False tells the caller that the name is not mapped here.
        return false
    }

    override fun write(src: Any?, parcel: Parcel) {
        val state = src as GiftSendTileState
        Serializer.writeEnum(parcel, state.action)
        Serializer.write(parcel, state.actionParams, ActionParams::class.java)
        parcel.writeString(state.caption)
        parcel.writeString(state.captionImage)
        parcel.writeString(state.description)
        parcel.writeString(state.grootIdentifier)
        parcel.writeBoolean(state.isVisible)
    }

    override fun hashCode(`object`: BaseValue): Int {
        val state = `object` as GiftSendTileState
        // Fields are hashed in declaration order with a factor of 31; with action and actionParams
        // null, the running value is 961 and then 29791, and Int overflow wraps silently.
        var result = (Objects.hashCode(state.action) + 31) * 31
        result = (Objects.hashCode(state.actionParams) + result) * 31
        result = (Objects.hashCode(state.caption) + result) * 31
        result = (Objects.hashCode(state.captionImage) + result) * 31
        result = (Objects.hashCode(state.description) + result) * 31
        // 1231 and 1237 are the values java.lang.Boolean.hashCode uses for true and false, so the
        // flag hashes the same way a boxed Boolean would.
        return (Objects.hashCode(state.grootIdentifier) + result) * 31 + (if (state.isVisible) 1231 else 1237)
    }

    override fun equals(value: BaseValue, other: Any?): Boolean {
        val state = value as GiftSendTileState
        val otherState = other as GiftSendTileState
        // actionParams is compared with ==, so its equality rests on ActionParams.equals.
        return state.action == otherState.action &&
            state.actionParams == otherState.actionParams &&
            state.caption == otherState.caption &&
            state.captionImage == otherState.captionImage &&
            state.description == otherState.description &&
            state.grootIdentifier == otherState.grootIdentifier &&
            state.isVisible == otherState.isVisible
    }

    /**
     * Null means no JSON field list is given for this type.
     */
    override fun getFieldsParameter(): String? = null

}
