/*
 * Serialises StreamMuteState, whose only field is the isMuted flag, to and from a Parcel and JSON,
 * and supplies copying, equality and hashing based on that flag alone.
 */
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
    override fun read(out: Any, parcel: Parcel) {
        out as StreamMuteState
        out.isMuted = (parcel.readBoolean())
    }

    override fun read(key: String?, out: Any, parser: JsonParser?, node: JsonNode?): Boolean {
        out as StreamMuteState
        // key may be null here. A null or unknown key reaches else and returns false without
        // touching out.
        when (key) {
            "isMuted" -> {
                run { out.isMuted = (JacksonJsoner.tryParseBoolean(parser)) }
                return true
            }
            else -> return false
        }
    }

    public override fun clone(`in`: Any): StreamMuteState {
        `in` as StreamMuteState
        val out = StreamMuteState()
        out.isMuted = `in`.isMuted
        return out
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<StreamMuteState>(length)
    }

    override fun create(): StreamMuteState {
        return StreamMuteState()
    }

    override fun hashCode(`in`: BaseValue): Int {
        `in` as StreamMuteState
        var result = 1
        // Starting from 1, the result is 31 + 1231 = 1262 when muted and 31 + 1237 = 1268 when
        // not, so the two states never collide.
        result = 31 * result + (if (`in`.isMuted) 1231 else 1237)
        return result
    }

    override fun equals(first: BaseValue, `object`: Any?): Boolean {
        first as StreamMuteState
        val second = `object` as StreamMuteState
        return (first.isMuted == second.isMuted)
    }

    /**
     * Returns null rather than a comma-separated key list such as the one StreamObjectMap returns.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        // StreamPipStateObjectMap returns this same constant.
        return 411999259
    }

    override fun write(`in`: Any, parcel: Parcel) {
        `in` as StreamMuteState
        parcel.writeBoolean(`in`.isMuted)
    }
}
