/*
 * Maps MiniDramaItemState, three integer ids, between a Parcel, JSON and clones, and compares and
 * hashes it by those ids. The Parcel write and read both use compilationId, firstEpisodeId,
 * trailerId in that order. A stream comes back intact only while both sides keep that order.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.MiniDramaItemState

@StabilityInferred(parameters = 0)
class MiniDramaItemStateObjectMap : ObjectMap<MiniDramaItemState> {

    override fun create(): Any {
        return MiniDramaItemState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<MiniDramaItemState>(size) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
        return -65135090
    }

    override fun read(o: Any, `in`: Parcel) {
        val value = o as MiniDramaItemState
        value.compilationId = `in`.readInt()
        value.firstEpisodeId = `in`.readInt()
        value.trailerId = `in`.readInt()
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun read(field: String, o: Any, parser: JsonParser, ctx: JsonNode): Boolean {
        val value = o as MiniDramaItemState
        // tryParseInteger reads the named id from the current token. Unknown names return false
        // and leave the object unchanged.
        when (field) {
            "compilationId" -> value.compilationId = JacksonJsoner.tryParseInteger(parser)
            "firstEpisodeId" -> value.firstEpisodeId = JacksonJsoner.tryParseInteger(parser)
            "trailerId" -> value.trailerId = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }

        return true
    }

    override fun write(o: Any, out: Parcel) {
        val value = o as MiniDramaItemState
        out.writeInt(value.compilationId)
        out.writeInt(value.firstEpisodeId)
        out.writeInt(value.trailerId)
    }

    override fun clone(o: Any): Any {
        val original = o as MiniDramaItemState
        val value = MiniDramaItemState()
        value.compilationId = original.compilationId
        value.firstEpisodeId = original.firstEpisodeId
        value.trailerId = original.trailerId
        return value
    }

    override fun equals(
        value1: BaseValue,
        value2: Any
    ): Boolean {
        val m1 = value1 as MiniDramaItemState
        val m2 = value2 as MiniDramaItemState
        // The three ids are compared one by one with ==, and the first difference ends the check.
        return m1.compilationId == m2.compilationId &&
                m1.firstEpisodeId == m2.firstEpisodeId &&
                m1.trailerId == m2.trailerId
    }

    override fun hashCode(value: BaseValue): Int {
        val m = value as MiniDramaItemState
        // The elvis fallback makes a null id count as 0. With ids 1, 2 and 3: 31 + 1 = 32, then 31
        // * 32 + 2 = 994, then 31 * 994 + 3 = 30817.
        var result = 31 + (m.compilationId ?: 0)
        result = 31 * result + (m.firstEpisodeId ?: 0)
        result = 31 * result + (m.trailerId ?: 0)
        return result
    }
}
