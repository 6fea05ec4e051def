/*
 * Maps a LiveStreamTimerState to and from a Parcel and JSON, and clones, compares and hashes it.
 * Every method reads or writes only timeLeftToBroadcastText, so the parcel form is a single
 * string.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.livestream.LiveStreamTimerState

@StabilityInferred(parameters = 0)
class LiveStreamTimerStateObjectMap : ObjectMap<LiveStreamTimerState> {
    override fun getCurrentVersion() = 366142910

    override fun getFieldsParameter() = null

    override fun write(obj: Any?, parcel: Parcel) {
        obj as LiveStreamTimerState
        parcel.writeString(obj.timeLeftToBroadcastText)
    }

    override fun create() = LiveStreamTimerState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<LiveStreamTimerState?>(size)

    override fun read(
        obj: Any?,
        parcel: Parcel,
    ) {
        obj as LiveStreamTimerState
        obj.timeLeftToBroadcastText = parcel.readString()
    }

    override fun read(
        jsonFieldName: String?,
        obj: Any?,
        jp: JsonParser,
        tree: JsonNode?,
    ): Boolean {
        obj as LiveStreamTimerState
        when (jsonFieldName) {
            "timeLeftToBroadcastText" -> {
                // Any other key falls through to return false and leaves the text unchanged.
                obj.timeLeftToBroadcastText = jp.valueAsString; return true
            }
        }
        return false
    }

    override fun clone(fromObj: Any?): Any {
        fromObj as LiveStreamTimerState
        return LiveStreamTimerState().also {
            it.timeLeftToBroadcastText = fromObj.timeLeftToBroadcastText
        }
    }

    override fun equals(src: BaseValue?, otherObject: Any?): Boolean {
        src as LiveStreamTimerState
        otherObject as LiveStreamTimerState
        return src.timeLeftToBroadcastText == otherObject.timeLeftToBroadcastText
    }

    /**
     * With a null text, Objects.hashCode gives 0, so the result is 31 * 1 + 0 = 31. Two states
     * with equal text always get the same hash, which keeps it in line with equals.
     */
    override fun hashCode(obj: BaseValue?): Int {
        obj as LiveStreamTimerState
        var result = 1
        result = 31 * result + Objects.hashCode(obj.timeLeftToBroadcastText)
        return result
    }
}
