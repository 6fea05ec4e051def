/*
 * Converts ControlState between JSON, a positional Parcel format and in-memory copies, and defines
 * its hash and equality. In JSON, kind and action are enums read from their string values,
 * actionParams is a nested object and caption is a plain string. Write and the Parcel read share
 * one field order, so both must change together.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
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
import ru.valvonex.models.screen.state.developer.sendpushdialog.ActionParamsState
import ru.valvonex.models.screen.state.developer.sendpushdialog.ControlKind
import ru.valvonex.models.screen.state.developer.sendpushdialog.ControlState

@StabilityInferred(parameters = 0)
class ControlStateObjectMap : ObjectMap<ControlState> {
    override fun create(): Any {
        return ControlState()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<ControlState>(i)
    }

    override fun getCurrentVersion(): Int {
        return -403757977
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun read(s: String, `object`: Any, parser: JsonParser, jsonNode: JsonNode): Boolean {
        val o = `object` as ControlState
        // A matched key sets one field and returns true; an unknown key returns false and leaves
        // the object unchanged. readEnum receives the raw string of the current token.
        when (s) {
            "kind" -> o.kind = JacksonJsoner.readEnum(ControlKind::class.java, parser.valueAsString)
            "action" -> o.action = JacksonJsoner.readEnum(Action::class.java, parser.valueAsString)
            "actionParams" -> o.actionParams = JacksonJsoner.readObject(parser, jsonNode, ActionParamsState::class.java)
            "caption" -> o.caption = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val o = `object` as ControlState
        // The Parcel order is action, actionParams, caption, kind, and the read below matches it
        // exactly.
        Serializer.writeEnum(parcel, o.action)
        Serializer.write(parcel, o.actionParams, ActionParamsState::class.java)
        parcel.writeString(o.caption)
        Serializer.writeEnum(parcel, o.kind)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val o = `object` as ControlState
        o.action = Serializer.readEnum(parcel, Action::class.java)
        o.actionParams = Serializer.read(parcel, ActionParamsState::class.java)
        o.caption = parcel.readString()
        o.kind = Serializer.readEnum(parcel, ControlKind::class.java)
    }

    override fun clone(`object`: Any): Any {
        val src = `object` as ControlState
        val dest = ControlState()
        // The enum constants and the caption string are assigned directly; only actionParams goes
        // through Copier.
        dest.action = src.action
        dest.actionParams = Copier.cloneObject(ActionParamsState::class.java, src.actionParams)
        dest.caption = src.caption
        dest.kind = src.kind
        return dest
    }

    override fun hashCode(`object`: BaseValue): Int {
        val o = `object` as ControlState
        // Folds the four field hashes as 31 * result + hash, with null counting as 0. With every
        // field null, the steps are 31, 961, 29791, 923521.
        var result = 1
        result = 31 * result + Objects.hashCode(o.action)
        result = 31 * result + Objects.hashCode(o.actionParams)
        result = 31 * result + Objects.hashCode(o.caption)
        result = 31 * result + Objects.hashCode(o.kind)
        return result
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val o0 = value as ControlState
        val o1 = other as ControlState
        // The enums are compared with !==, which is enough because each enum constant exists once.
        // actionParams and caption use !=, which calls their equals.
        if (o0.action !== o1.action) {
            return false
        }
        if (o0.actionParams != o1.actionParams) {
            return false
        }
        if (o0.caption != o1.caption) {
            return false
        }
        return if (o0.kind !== o1.kind) {
            false
        } else true
    }
}
