/*
 * Converts a ChangeAuthDataConfirmation to and from protobuf wire data with Wire's ProtoReader and
 * ProtoWriter. Tag 1 carries the int32 contact_type, tag 2 the code string and tag 3 the device
 * string. decode dispatches on each tag into a fresh instance, while encode skips fields holding
 * their empty value.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.ChangeAuthDataConfirmation

object ChangeAuthDataConfirmationProtoDecoder : ProtoDecoder<ChangeAuthDataConfirmation> {

    override fun decode(reader: ProtoReader): Any {
        val instance = ChangeAuthDataConfirmation()
        val token = reader.beginMessage()
        var nextTag = reader.nextTag()
        while (nextTag != -1) {
            when (nextTag) {
                1 -> instance.contact_type = ProtoAdapter.INT32.decode(reader).toInt()
                2 -> instance.code = ProtoAdapter.STRING.decode(reader)
                3 -> instance.device = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(nextTag)
            }
            nextTag = reader.nextTag()
        }
        // Closes the scope opened by beginMessage. The unknown fields it returns are dropped, so
        // they are lost if the instance is encoded again.
        reader.endMessageAndGetUnknownFields(token)
        return instance
    }

    override fun encode(writer: ProtoWriter, `object`: BaseValue) {
        val obj = `object` as ChangeAuthDataConfirmation
        val code = obj.code
        // A null or blank code and a zero contact_type are not written. A decoder reading the
        // result leaves those fields at their constructor defaults.
        if (code != null && !code.isBlank()) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, obj.code)
        }
        val contactType = obj.contact_type
        if (contactType != 0) {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, contactType)
        }
        val device = obj.device
        if (device != null && !device.isBlank()) {
            ProtoAdapter.STRING.encodeWithTag(writer, 3, obj.device)
        }
    }
}
