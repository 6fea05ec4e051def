/*
 * Encodes and decodes GodFatherValidateResponse as protobuf by handing each nested value to the
 * matching decoder object for LastActiveUser, MainAction or GodFatherUser.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.GodFatherUser
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateResponse
import ru.valvonex.models.kotlinmodels.godfather.LastActiveUser
import ru.valvonex.models.kotlinmodels.godfather.MainAction

// ==================== GodFatherValidateResponseProtoDecoder ====================

object GodFatherValidateResponseProtoDecoder: ProtoDecoder<GodFatherValidateResponse> {

    override fun encode(writer: ProtoWriter?, value: BaseValue?): Unit? {
        val out = value as GodFatherValidateResponse
        // Null parts are skipped. The present ones are written in the order last_active_user,
        // main_action, then each element of other, by calling the nested encoders on the same
        // writer.
        out.last_active_user?.let { LastActiveUserProtoDecoder.encode(writer!!, it) }
        out.main_action?.let { MainActionProtoDecoder.encode(writer!!, it) }
        return out.other?.forEach { GodFatherUserProtoDecoder.encode(writer!!, it) }
    }

    override fun decode(reader: ProtoReader?): Any? {
        val token = reader!!.beginMessage()
        val result = GodFatherValidateResponse()
        val other = mutableListOf<GodFatherUser>()
        run {
            var nextTag: Int
            while ((reader.nextTag().also { nextTag = it }) != -1) {
                // Tag 1 is last_active_user, tag 2 is one repeated other entry and tag 3 is
                // main_action. Each nested decode runs on the same reader, and its result is cast
                // to the expected type.
                when (nextTag) {
                    // last_active_user
                    1   -> result.last_active_user = LastActiveUserProtoDecoder.decode(reader) as LastActiveUser
                    // other
                    2   -> other.add(GodFatherUserProtoDecoder.decode(reader) as GodFatherUser)
                    // main_action
                    3   -> result.main_action = MainActionProtoDecoder.decode(reader) as MainAction
                    else -> reader.readUnknownField(nextTag)
                }
            }
            reader.endMessageAndGetUnknownFields(token)
        }
        // other is set only when at least one tag-2 entry arrived, so a message without any keeps
        // the constructor's value.
        if (other.isNotEmpty()) {
            result.other = other.toTypedArray()
        }
        return result
    }

}
