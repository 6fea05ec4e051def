/*
 * Implements ObjectMap for ZeroTrafficTileState, which holds an Action enum, an ActionParams
 * object, four strings and the isVisible flag. write and read(parcel) keep one fixed order:
 * action, actionParams, caption, captionImageName, captionWide, grootIdentifier, isVisible. The
 * enum goes through Serializer.writeEnum and readEnum, and actionParams goes through
 * Serializer.write and read with its class. Apart from the JSON read with an unhandled name, each
 * method taking val throws when it is null.
 */
package ru.valvonex.processor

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
import ru.valvonex.models.screen.state.ZeroTrafficTileState

class ZeroTrafficTileStateObjectMap : ObjectMap<ZeroTrafficTileState?> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 1187458211
    }

    override fun write(`val`: Any?, parcel: Parcel) {
        `val` as ZeroTrafficTileState?
        Serializer.writeEnum(parcel, `val`!!.action)
        Serializer.write(parcel, `val`.actionParams, ActionParams::class.java)
        parcel.writeString(`val`.caption)
        parcel.writeString(`val`.captionImageName)
        parcel.writeString(`val`.captionWide)
        parcel.writeString(`val`.grootIdentifier)
        parcel.writeBoolean(`val`.isVisible)
    }

    override fun create(): ZeroTrafficTileState {
        return ZeroTrafficTileState()
    }

    /**
     * Unlike the enum reads in the other maps, action has no ?: fallback, so whatever
     * Serializer.readEnum returns, null included, replaces the current value.
     */
    override fun read(`val`: Any?, parcel: Parcel) {
        `val` as ZeroTrafficTileState?
        `val`!!.action = Serializer.readEnum(parcel, Action::class.java) as Action?
        `val`.actionParams = Serializer.read(parcel, ActionParams::class.java)
        `val`.caption = parcel.readString()
        `val`.captionImageName = parcel.readString()
        `val`.captionWide = parcel.readString()
        `val`.grootIdentifier = parcel.readString()
        `val`.isVisible = parcel.readBoolean()
    }

    override fun clone(`val`: Any?): ZeroTrafficTileState {
        `val` as ZeroTrafficTileState?
        val clone = ZeroTrafficTileState()
        clone.action = `val`!!.action
        // actionParams is the only field passed through Copier. The strings, enum and boolean are
        // immutable and are assigned directly.
        clone.actionParams = Copier.cloneObject(ActionParams::class.java, `val`.actionParams)
        clone.caption = `val`.caption
        clone.captionImageName = `val`.captionImageName
        clone.captionWide = `val`.captionWide
        clone.grootIdentifier = `val`.grootIdentifier
        clone.isVisible = `val`.isVisible
        return clone
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ZeroTrafficTileState>(size)
    }

    /**
     * Matches by field name, so the branch order is free. Unknown names return false and leave the
     * object as it is.
     */
    override fun read(
        fieldName: String,
        `val`: Any?,
        parser: JsonParser,
        node: JsonNode?
    ): Boolean {
        `val` as ZeroTrafficTileState?
        when (fieldName) {
            "captionWide" -> {
                `val`!!.captionWide = parser.valueAsString
                return true
            }

            "action" -> {
                `val`!!.action =
                    JacksonJsoner.readEnum(Action::class.java, parser.valueAsString) as Action?
                return true
            }

            "isVisible" -> {
                `val`!!.isVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "grootIdentifier" -> {
                `val`!!.grootIdentifier = parser.valueAsString
                return true
            }

            "captionImageName" -> {
                `val`!!.captionImageName = parser.valueAsString
                return true
            }

            "caption" -> {
                `val`!!.caption = parser.valueAsString
                return true
            }

            "actionParams" -> {
                // This is the one branch that passes node on, reading a nested object through
                // JacksonJsoner.readObject.
                `val`!!.actionParams = JacksonJsoner.readObject(
                    parser, node,
                    ActionParams::class.java
                )
                return true
            }

            else -> return false
        }
    }

    /**
     * Chains seven hashes with multiplier 31, starting from 31. Null strings count as 0, and
     * isVisible adds 1231 for true or 1237 for false. When all four strings are null, each string
     * step just multiplies the running value by 31. action contributes an identity-based enum
     * hash, so the result can differ between runs.
     */
    override fun hashCode(`val`: BaseValue?): Int {
        val __result = 31
        val __actionHash = (`val` as ZeroTrafficTileState?)!!.action.hashCode()
        var __valueSecond__result = 31 * (__result + __actionHash)
        val __actionParamsHash = `val`!!.actionParams.hashCode()
        __valueSecond__result = 31 * (__valueSecond__result + __actionParamsHash)
        val __captionHash = `val`.caption?.hashCode() ?: 0
        __valueSecond__result = 31 * (__valueSecond__result + __captionHash)
        val __captionImageNameHash = `val`.captionImageName?.hashCode() ?: 0
        __valueSecond__result = 31 * (__valueSecond__result + __captionImageNameHash)
        val __captionWideHash = `val`.captionWide?.hashCode() ?: 0
        __valueSecond__result = 31 * (__valueSecond__result + __captionWideHash)
        val __grootIdentifierHash = `val`.grootIdentifier?.hashCode() ?: 0
        __valueSecond__result = 31 * (__valueSecond__result + __grootIdentifierHash)
        val __isVisibleHash = if (`val`.isVisible) 1231 else 1237
        return __valueSecond__result + __isVisibleHash
    }

    /**
     * Compares all seven fields, with actionParams using its own equals. other must be a
     * ZeroTrafficTileState or the cast throws.
     */
    override fun equals(`val`: BaseValue?, other: Any): Boolean {
        val first = `val` as ZeroTrafficTileState
        val second = other as ZeroTrafficTileState
        return first.action == second.action
                && first.actionParams == second.actionParams
                && first.caption == second.caption
                && first.captionImageName == second.captionImageName
                && first.captionWide == second.captionWide
                && first.grootIdentifier == second.grootIdentifier
                && first.isVisible == second.isVisible
    }
}
