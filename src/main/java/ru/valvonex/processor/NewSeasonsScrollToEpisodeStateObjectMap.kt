/*
 * Maps NewSeasonsScrollToEpisodeState, which holds an episode Int and a recomposeKey string, to
 * and from a Parcel and JSON, and gives it field-wise equality, hashing and copying. write and the
 * Parcel read both handle episode first and recomposeKey second, and the two must stay in that
 * order to round-trip.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.NewSeasonsScrollToEpisodeState

class NewSeasonsScrollToEpisodeStateObjectMap : ObjectMap<NewSeasonsScrollToEpisodeState> {
    override fun getCurrentVersion(): Int = 983003944

    override fun write(obj: Any, dest: Parcel) {
        val src = obj as NewSeasonsScrollToEpisodeState
        dest.writeInt(src.episode)
        dest.writeString(src.recomposeKey)
    }

    override fun equals(src: BaseValue, dest: Any): Boolean {
        val val1 = src as NewSeasonsScrollToEpisodeState
        val val2 = dest as NewSeasonsScrollToEpisodeState
        // True only when both episode values match and both recomposeKey strings are equal; two
        // null keys count as equal.
        return !(!(val1.episode == val2.episode) || !(val1.recomposeKey == val2.recomposeKey))
    }

    override fun read(obj: Any, src: Parcel) {
        val dest = obj as NewSeasonsScrollToEpisodeState
        dest.episode = src.readInt()
        dest.recomposeKey = src.readString()
    }

    override fun getFieldsParameter() = null

    /**
     * Worked example: episode 3 with a null recomposeKey gives 31 * 1 + 3 = 34, then 31 * 34 + 0 =
     * 1054.
     */
    override fun hashCode(src: BaseValue): Int {
        val value1 = src as NewSeasonsScrollToEpisodeState
        var result = 1
        result = 31 * result + value1.episode
        result = 31 * result + (value1.recomposeKey?.hashCode() ?: 0)
        return result
    }

    override fun create(): NewSeasonsScrollToEpisodeState = NewSeasonsScrollToEpisodeState()

    /**
     * Returns false and leaves dest unchanged for any key other than episode and recomposeKey.
     */
    override fun read(name: String, dest: Any, parser: JsonParser, ctxt: JsonNode): Boolean {
        val result = dest as NewSeasonsScrollToEpisodeState
        when (name) {
            "episode" -> result.episode = JacksonJsoner.tryParseInteger(parser)
            "recomposeKey" -> result.recomposeKey = parser.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * Both fields are assigned directly, so the copy shares source's recomposeKey string instance.
     */
    override fun clone(cloneable: Any): Any {
        val source = cloneable as NewSeasonsScrollToEpisodeState
        val copy = NewSeasonsScrollToEpisodeState()
        copy.episode = source.episode
        copy.recomposeKey = source.recomposeKey
        return copy
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<NewSeasonsScrollToEpisodeState>(size)
    }
}
