package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.livestream.StreamMuteState

/**
 * ObjectMap for StreamMuteState: reads and writes it from Parcel and JSON, clones, compares and hashes it.
 */
@StabilityInferred(parameters = 0)
class StreamMuteStateObjectMap : ObjectMap<StreamMuteState> {
    /**
     * The single boolean is read exactly as write() emits it.
     */
    override fun read(out: StreamMuteState, parcel: Parcel) {
        out.isMuted = (parcel.readBoolean())
    }

    /**
     * key is nullable here; a null key falls through to else and returns false.
     */
    override fun read(key: String?, out: StreamMuteState, parser: JsonParser?, node: JsonNode?): Boolean {
        when (key) {
            "isMuted" -> {
                run { out.isMuted = (JacksonJsoner.tryParseBoolean(parser)) }
                return true
            }
            else -> return false
        }
    }

    public override fun clone(`in`: StreamMuteState): StreamMuteState {
        val out = StreamMuteState()
        out.isMuted = `in`.isMuted
        return out
    }

    override fun createArray(length: Int): Array<StreamMuteState?> {
        return arrayOfNulls<StreamMuteState>(length)
    }

    override fun create(): StreamMuteState {
        return StreamMuteState()
    }

    override fun hashCode(`in`: StreamMuteState): Int {
        var result = 1
        // true gives 31 + 1231 = 1262 and false gives 31 + 1237 = 1268.
        result = 31 * result + (if (`in`.isMuted) 1231 else 1237)
        return result
    }

    override fun equals(first: StreamMuteState, `object`: Any?): Boolean {
        // The argument must be a StreamMuteState; another type, or null, throws on the cast.
        val second = `object` as StreamMuteState
        return (first.isMuted == second.isMuted)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 411999259
    }

    override fun write(`in`: StreamMuteState, parcel: Parcel) {
        parcel.writeBoolean(`in`.isMuted)
    }
}
