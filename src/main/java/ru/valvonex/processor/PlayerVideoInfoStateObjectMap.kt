package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.player.PlayerVideoInfoState
import java.util.Objects

class PlayerVideoInfoStateObjectMap : ObjectMap<PlayerVideoInfoState> {
    override val currentVersion get() = -185892020
    override val fieldsParameter: String? get() = null

    /**
     * subtitle comes before title here and in write(). Both are strings, so swapping only one side
     * would silently exchange the values rather than fail.
     */
    override fun read(obj: PlayerVideoInfoState, parcel: Parcel) {
        obj.subtitle = parcel.readString()
        obj.title = parcel.readString()
    }

    override fun write(obj: PlayerVideoInfoState, parcel: Parcel) {
        parcel.writeString(obj.subtitle)
        parcel.writeString(obj.title)
    }

    override fun create() = PlayerVideoInfoState()
    override fun createArray(count: Int): Array<PlayerVideoInfoState?> = arrayOfNulls(count)
    override fun read(fieldName: String, obj: PlayerVideoInfoState, parser: JsonParser, context: JsonNode): Boolean {
        // Key order here does not matter; only the parcel order above is positional.
        when (fieldName) {
            "subtitle" -> {
                obj.subtitle = parser.valueAsString;
                return true
            }
            "title" -> {
                obj.title = parser.valueAsString;
                return true
            }
            else -> return false
        }
    }

    override fun clone(obj: PlayerVideoInfoState): PlayerVideoInfoState {
        val clone = PlayerVideoInfoState()
        clone.subtitle = obj.subtitle
        clone.title = obj.title
        return clone
    }

    override fun equals(l: PlayerVideoInfoState, r: PlayerVideoInfoState): Boolean {
        return Objects.equals(l.subtitle, r.subtitle)
                && Objects.equals(l.title, r.title)
    }

    /**
     * Nulls hash as 0, so a state with both fields null hashes to 31 * 31 = 961. Equal states
     * always share a hash because both methods use the same two fields.
     */
    override fun hashCode(obj: PlayerVideoInfoState): Int {
        var hash = 1
        hash = 31 * hash + (obj.subtitle?.hashCode() ?: 0)
        hash = 31 * hash + (obj.title?.hashCode() ?: 0)
        return hash
    }
}
