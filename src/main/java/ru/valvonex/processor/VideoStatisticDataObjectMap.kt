/*
 * Maps VideoStatisticData, which holds five "sent" flags and two integer counters, between three
 * forms: JSON fields read one key at a time, a Parcel stream, and in-memory copies. Equality and
 * hashing cover the same seven fields. JSON goes through read(fieldName, ...), which sets one
 * property per call. The Parcel path uses write and the two-argument read, which must visit the
 * fields in the same order because the stream carries no names. create and createArray supply
 * empty instances and typed arrays.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.VideoStatisticData

class VideoStatisticDataObjectMap : ObjectMap<VideoStatisticData> {
    /**
     * Sets the one property named by fieldName from the parser's current value and returns true.
     * Any other key returns false and leaves the object unchanged, so the key is reported as not
     * handled here. The order of the branches has no effect on the result.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, jsonNode: JsonNode?): Boolean {
        // The cast throws ClassCastException if any other type is passed, so this map must only be
        // paired with VideoStatisticData instances.
        `object` as VideoStatisticData
        when (fieldName) {
            "isVideoFinishSent" -> {
                `object`.isVideoFinishSent = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "isVideoWatchedSent" -> {
                `object`.isVideoWatchedSent = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "lastSec" -> {
                `object`.lastSec = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "secCount" -> {
                `object`.secCount = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "isVideoStartSent" -> {
                `object`.isVideoStartSent = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "isCpaViewActionSent" -> {
                `object`.isCpaViewActionSent = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "isFirstContentTimeSent" -> {
                `object`.isFirstContentTimeSent = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            else -> return false
        }
    }

    /**
     * Fields go out in a fixed order: the five booleans, then lastSec, then secCount. The
     * two-argument read below consumes them in exactly this order. Reordering or adding a field in
     * one method but not the other shifts every later value in the stream.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as VideoStatisticData
        parcel.writeBoolean(`object`.isCpaViewActionSent)
        parcel.writeBoolean(`object`.isFirstContentTimeSent)
        parcel.writeBoolean(`object`.isVideoFinishSent)
        parcel.writeBoolean(`object`.isVideoStartSent)
        parcel.writeBoolean(`object`.isVideoWatchedSent)
        parcel.writeInt(`object`.lastSec)
        parcel.writeInt(`object`.secCount)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as VideoStatisticData
        `object`.isCpaViewActionSent = parcel.readBoolean()
        `object`.isFirstContentTimeSent = parcel.readBoolean()
        `object`.isVideoFinishSent = parcel.readBoolean()
        `object`.isVideoStartSent = parcel.readBoolean()
        `object`.isVideoWatchedSent = parcel.readBoolean()
        `object`.lastSec = parcel.readInt()
        `object`.secCount = parcel.readInt()
    }

    override fun create(): Any {
        return VideoStatisticData()
    }

    override fun equals(`object`: BaseValue, value: Any): Boolean {
        `object` as VideoStatisticData
        value as VideoStatisticData
        return `object`.isCpaViewActionSent == value.isCpaViewActionSent && `object`.isFirstContentTimeSent == value.isFirstContentTimeSent && `object`.isVideoFinishSent == value.isVideoFinishSent && `object`.isVideoStartSent == value.isVideoStartSent && `object`.isVideoWatchedSent == value.isVideoWatchedSent && `object`.lastSec == value.lastSec && `object`.secCount == value.secCount
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -134119421
    }

    /**
     * Every field is a primitive, so copying them one by one yields a copy that shares no state
     * with the source.
     */
    override fun clone(`object`: Any): Any {
        `object` as VideoStatisticData
        val copy = VideoStatisticData()
        copy.isCpaViewActionSent = `object`.isCpaViewActionSent
        copy.isFirstContentTimeSent = `object`.isFirstContentTimeSent
        copy.isVideoFinishSent = `object`.isVideoFinishSent
        copy.isVideoStartSent = `object`.isVideoStartSent
        copy.isVideoWatchedSent = `object`.isVideoWatchedSent
        copy.lastSec = `object`.lastSec
        copy.secCount = `object`.secCount
        return copy
    }

    /**
     * Uses the standard 31-multiplier hash: each boolean adds 1231 or 1237, as Boolean.hashCode
     * does, and each int is added directly. Int overflow wraps silently. It covers the same seven
     * fields as equals, so objects that compare equal also hash equally.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as VideoStatisticData
        val prime = 31
        var result = 1
        result = prime * result + (if ((`object`.isCpaViewActionSent)) 1231 else 1237)
        result = prime * result + (if ((`object`.isFirstContentTimeSent)) 1231 else 1237)
        result = prime * result + (if ((`object`.isVideoFinishSent)) 1231 else 1237)
        result = prime * result + (if ((`object`.isVideoStartSent)) 1231 else 1237)
        result = prime * result + (if ((`object`.isVideoWatchedSent)) 1231 else 1237)
        result = prime * result + `object`.lastSec
        result = prime * result + `object`.secCount
        return result
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VideoStatisticData>(size)
    }
}
