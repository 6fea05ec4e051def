/*
 * Moves StreamProgressState between a Parcel stream and JSON fields, and gives it copying,
 * equality and hashing. It covers two flags, two millisecond ints, two texts and a float progress
 * value. write and the Parcel read go through the seven fields in one shared order (booleans,
 * ints, a string, the float, a string), because the stream has no field markers. The JSON read
 * dispatches on the key and returns true for exactly these seven keys. equals compares the float
 * exactly, while hashCode uses only its integer part, so equal objects still hash the same.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.livestream.StreamProgressState

/**
 * ObjectMap for StreamProgressState: reads and writes it from Parcel and JSON, clones, compares and hashes it.
 */
@StabilityInferred(parameters = 0)
class StreamProgressStateObjectMap : ObjectMap<StreamProgressState> {
    override fun read(out: Any, parcel: Parcel) {
        // If this sequence drifts from the one in write, every later field is taken by the wrong
        // read call. Keep both lists in step when adding or reordering fields.
        out as StreamProgressState
        out.isCurrentlyWatchingLive = (parcel.readBoolean())
        out.isSeekEnabled = (parcel.readBoolean())
        out.playerCurrentPositionMs = (parcel.readInt())
        out.playerOverallDurationMs = (parcel.readInt())
        out.playerPositionText = parcel.readString()
        out.playerProgress = parcel.readFloat()
        out.timeLineLiveText = parcel.readString()
    }

    override fun read(
        key: String,
        out: Any,
        parser: JsonParser?,
        node: JsonNode?
    ): Boolean {
        out as StreamProgressState
        // playerProgress is read through tryParseFloat. The two texts use
        // parser!!.getValueAsString(), which needs a non-null parser. Any other key returns false.
        when (key) {
            "isCurrentlyWatchingLive" -> {
                run { out.isCurrentlyWatchingLive = (JacksonJsoner.tryParseBoolean(parser)) }
                return true
            }
            "isSeekEnabled" -> {
                run { out.isSeekEnabled = (JacksonJsoner.tryParseBoolean(parser)) }
                return true
            }
            "playerCurrentPositionMs" -> {
                run { out.playerCurrentPositionMs = (JacksonJsoner.tryParseInteger(parser)) }
                return true
            }
            "playerOverallDurationMs" -> {
                run { out.playerOverallDurationMs = (JacksonJsoner.tryParseInteger(parser)) }
                return true
            }
            "playerPositionText" -> {
                run { out.playerPositionText = parser!!.getValueAsString() }
                return true
            }
            "playerProgress" -> {
                run { out.playerProgress = (JacksonJsoner.tryParseFloat(parser)) }
                return true
            }
            "timeLineLiveText" -> {
                run { out.timeLineLiveText = parser!!.getValueAsString() }
                return true
            }
            else -> return false
        }
    }

    public override fun clone(`in`: Any): StreamProgressState {
        `in` as StreamProgressState
        val out = StreamProgressState()
        out.isCurrentlyWatchingLive = `in`.isCurrentlyWatchingLive
        out.isSeekEnabled = `in`.isSeekEnabled
        // All seven fields are copied by assignment, and the two texts share their string
        // references with the source.
        out.playerCurrentPositionMs = `in`.playerCurrentPositionMs
        out.playerOverallDurationMs = `in`.playerOverallDurationMs
        out.playerPositionText = `in`.playerPositionText
        out.playerProgress = `in`.playerProgress
        out.timeLineLiveText = `in`.timeLineLiveText
        return out
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<StreamProgressState>(length)
    }

    override fun create(): StreamProgressState {
        return StreamProgressState()
    }

    override fun hashCode(`in`: BaseValue): Int {
        `in` as StreamProgressState
        var result = 1
        result = 31 * result + (if (`in`.isCurrentlyWatchingLive) 1231 else 1237)
        result = 31 * result + (if (`in`.isSeekEnabled) 1231 else 1237)
        result = 31 * result + `in`.playerCurrentPositionMs
        result = 31 * result + `in`.playerOverallDurationMs
        result = 31 * result + (if ((`in`.playerPositionText == null)) 0 else `in`.playerPositionText.hashCode())
        // toInt() truncates toward zero, so a progress of 0.75 adds 0 and 1.9 adds 1. Values that
        // differ only in their fraction therefore contribute the same term.
        result = 31 * result + `in`.playerProgress.toInt()
        result = 31 * result + (if ((`in`.timeLineLiveText == null)) 0 else `in`.timeLineLiveText.hashCode())
        return result
    }

    override fun equals(first: BaseValue, `object`: Any?): Boolean {
        first as StreamProgressState
        val second = `object` as StreamProgressState
        // Expects object to be a StreamProgressState, and the cast throws otherwise. The texts
        // match when both are null or both hold equal strings.
        return (first.isCurrentlyWatchingLive == second.isCurrentlyWatchingLive
                ) && (first.isSeekEnabled == second.isSeekEnabled
                ) && (first.playerCurrentPositionMs == second.playerCurrentPositionMs
                ) && (first.playerOverallDurationMs == second.playerOverallDurationMs
                ) && (if ((first.playerPositionText == null)) second.playerPositionText == null else first.playerPositionText == second.playerPositionText
                ) && (first.playerProgress == second.playerProgress
                ) && (if ((first.timeLineLiveText == null)) second.timeLineLiveText == null else first.timeLineLiveText == second.timeLineLiveText)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 519371699
    }

    override fun write(`in`: Any, parcel: Parcel) {
        `in` as StreamProgressState
        parcel.writeBoolean(`in`.isCurrentlyWatchingLive)
        parcel.writeBoolean(`in`.isSeekEnabled)
        parcel.writeInt(`in`.playerCurrentPositionMs)
        parcel.writeInt(`in`.playerOverallDurationMs)
        parcel.writeString(`in`.playerPositionText)
        // The float goes between the two strings, the same position that readFloat takes in the
        // Parcel read.
        parcel.writeFloat(`in`.playerProgress)
        parcel.writeString(`in`.timeLineLiveText)
    }
}
