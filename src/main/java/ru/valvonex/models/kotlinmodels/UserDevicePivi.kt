/*
 * Describes one user device and customizes how its last-activity time passes through JSON. The
 * time is kept as a Long, which read fills by parsing the ISO 8601 string under "last_activity"
 * and write turns back into such a string. The other fields rely only on their @Value annotations.
 */
package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.CustomJsonable
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.JsonableReader
import ru.valvonex.mapping.JsonableWriter
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value
import ru.valvonex.utils.DateUtils

class UserDevicePivi : BaseValue(), CustomJsonable {
    @Value @JvmField
    var current = false
    @Value(jsonKey = "last_activity")
    var lastActiveDate: Long = 0
    @Value(jsonKey = "device_id") @JvmField
    var deviceId = -1
    @Value(jsonKey = "name") @JvmField
    var title = ""

    override fun read(reader: JsonableReader) {
        lastActiveDate = JacksonJsoner.tryParseIso8601Timestamp(reader.readString("last_activity"))
    }

    override fun write(writer: JsonableWriter) {
        if (!writer.AllFields) {
            // A zero timestamp is skipped, so a device with lastActiveDate 0 writes no
            // last_activity key at all.
            if (lastActiveDate != 0L) {
                writer.writeString("last_activity", DateUtils.formatIso8601Date(lastActiveDate))
            }
        }
    }

    companion object
}
