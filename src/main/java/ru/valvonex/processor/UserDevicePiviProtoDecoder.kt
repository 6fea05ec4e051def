/*
 * Converts UserDevicePivi to and from protobuf with Wire, using tag 1 for deviceId, 2 for title, 3
 * for current and 4 for lastActiveDate. UserDevicesPiviProtoDecoder calls decodeDevice for each
 * nested device.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.UserDevicePivi

object UserDevicePiviProtoDecoder : ProtoDecoder<UserDevicePivi> {

    override fun decode(reader: ProtoReader): Any {
        return decodeDevice(reader)
    }

    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? {
        return encode(writer, value as UserDevicePivi)
    }

    @JvmStatic
    fun decodeDevice(reader: ProtoReader): UserDevicePivi {
        val pivi = UserDevicePivi()
        // Fields may arrive in any order; fields absent from the message keep the values
        // UserDevicePivi() starts with, and unknown tags are read and skipped.
        reader.forEachTag { tag ->
            when (tag) {
                1 -> pivi.deviceId = ProtoAdapter.INT32.decode(reader)
                2 -> pivi.title = ProtoAdapter.STRING.decode(reader)
                3 -> pivi.current = ProtoAdapter.BOOL.decode(reader)
                4 -> pivi.lastActiveDate = ProtoAdapter.INT64.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return pivi
    }

    @JvmStatic
    fun encode(writer: ProtoWriter, pivi: UserDevicePivi?): Unit? {
        // A null device writes nothing and returns null; fields go out in tag order 3, 1, 4, 2,
        // which decodeDevice accepts because it dispatches on tag.
        return pivi?.let {
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, pivi.current)
            ProtoAdapter.INT32.encodeWithTag(writer, 1, pivi.deviceId)
            ProtoAdapter.INT64.encodeWithTag(writer, 4, pivi.lastActiveDate)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, pivi.title)
        }
    }
}
