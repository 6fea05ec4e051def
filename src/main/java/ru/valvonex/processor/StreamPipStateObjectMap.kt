/*
 * Serialises StreamPipState, which holds only the canEnterPip flag, between a Parcel and JSON, and
 * supplies copying, equality and hashing based on that one flag.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.livestream.StreamPipState

/**
 * ObjectMap for StreamPipState: reads and writes it from Parcel and JSON, clones, compares and hashes it.
 */
@StabilityInferred(parameters = 0)
class StreamPipStateObjectMap : ObjectMap<StreamPipState> {
    override fun read(out: Any, parcel: Parcel) {
        out as StreamPipState
        out.canEnterPip = (parcel.readBoolean())
    }

    override fun read(key: String?, out: Any, parser: JsonParser?, node: JsonNode?): Boolean {
        out as StreamPipState
        // A null or unrecognised key falls to else, which returns false and leaves out as it was.
        when (key) {
            "canEnterPip" -> {
                run { out.canEnterPip = (JacksonJsoner.tryParseBoolean(parser)) }
                return true
            }
            else -> return false
        }
    }

    public override fun clone(`in`: Any): StreamPipState {
        `in` as StreamPipState
        val out = StreamPipState()
        out.canEnterPip = `in`.canEnterPip
        return out
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<StreamPipState>(length)
    }

    override fun create(): StreamPipState {
        return StreamPipState()
    }

    override fun hashCode(`in`: BaseValue): Int {
        `in` as StreamPipState
        var result = 1
        // Gives 1262 when canEnterPip is true and 1268 when it is false: 31 × 1 plus 1231 or 1237.
        result = 31 * result + (if (`in`.canEnterPip) 1231 else 1237)
        return result
    }

    override fun equals(first: BaseValue, `object`: Any?): Boolean {
        first as StreamPipState
        val second = `object` as StreamPipState
        // The cast expects object to be a StreamPipState and throws otherwise. With only one
        // field, equality comes down to that flag.
        return (first.canEnterPip == second.canEnterPip)
    }

    override fun getFieldsParameter(): String? {
        // No field list is offered, so this returns null.
        return null
    }

    override fun getCurrentVersion(): Int {
        // StreamMuteStateObjectMap returns this same constant.
        return 411999259
    }

    override fun write(`in`: Any, parcel: Parcel) {
        `in` as StreamPipState
        parcel.writeBoolean(`in`.canEnterPip)
    }
}
