/*
 * Decodes a MainAction from a protobuf message and encodes one back with Wire's ProtoReader and
 * ProtoWriter. Tags 1, 2 and 4 carry the strings action, caption and groot_identifier, and tag 3
 * carries action_params, which is delegated to ActionParamsPiviProtoDecoder. The public decode and
 * encode only forward to the private routines.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.godfather.MainAction

/**
 * Чтение/запись в protobuf формат для MainAction
 */
object MainActionProtoDecoder: ProtoDecoder<MainAction> {
    override fun decode(reader: ProtoReader): MainAction {
        return decodeMainAction(reader)
    }

    /**
     * A null value passes the cast and yields null; a value of any other type throws
     * ClassCastException.
     */
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as MainAction?)

    fun encode(
        writer: ProtoWriter,
        value: MainAction?
    ): Unit? {
        return encodeMainAction(writer, value)
    }

    /**
     * Loops until nextTag returns -1. Fields may arrive in any order, a repeated tag overwrites
     * the earlier value, unknown tags are skipped, and absent fields keep their MainAction()
     * defaults.
     */
    private fun decodeMainAction(reader: ProtoReader): MainAction {
        val value = MainAction()
        val token = reader.beginMessage()
        var tag = reader.nextTag()
        while (tag !=-1) {
            when (tag) {
                1 -> value.action = ProtoAdapter.STRING.decode(reader)
                2 -> value.caption = ProtoAdapter.STRING.decode(reader)
                3 -> value.action_params = ActionParamsPiviProtoDecoder.decode(reader)
                4 -> value.groot_identifier = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        // Closes the message opened by beginMessage; the unknown fields it returns are discarded.
        reader.endMessageAndGetUnknownFields(token)
        return value
    }

    /**
     * Writes nothing and returns null for a null value. Wire's encodeWithTag skips null strings,
     * and action_params is only encoded when it is non-null.
     */
    private fun encodeMainAction(writer: ProtoWriter, value: MainAction?): Unit? {
        if (value == null) return null
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.action)
        value.action_params?.let { ActionParamsPiviProtoDecoder.encode(writer, it) }
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.caption)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.groot_identifier)
        return Unit
    }
}
