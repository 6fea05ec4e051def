/*
 * Decodes a protobuf message whose tag-1 fields each carry one nested device into UserDevicesPivi,
 * appending them in arrival order through UserDevicePiviProtoDecoder.decodeDevice; other tags are
 * skipped.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.UserDevicePivi
import ru.valvonex.models.kotlinmodels.UserDevicesPivi

object UserDevicesPiviProtoDecoder : ProtoDecoder<UserDevicesPivi> {

    override fun decode(reader: ProtoReader): Any {
        val pivi = UserDevicesPivi()
        val devices = ArrayList<UserDevicePivi>()
        reader.forEachTag { tag ->
            when (tag) {
                1 -> devices.add(UserDevicePiviProtoDecoder.decodeDevice(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        // An empty message leaves the devices array unset
        if (!devices.isEmpty()) {
            pivi.devices = devices.toTypedArray()
        }
        return pivi
    }

    override fun encode(writer: ProtoWriter, value: BaseValue): Unit? {
        value as UserDevicesPivi
        // Null devices writes nothing and returns null; each device's fields go straight into this
        // writer through UserDevicePiviProtoDecoder.encode, and a null element writes nothing.
        return value.devices?.let { list ->
            for (pivi in list) {
                UserDevicePiviProtoDecoder.encode(writer, pivi)
            }
        }
    }
}
