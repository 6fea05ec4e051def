/*
 * Handles PlayerSubtitlesState, whose only state is a nullable text string. The string is written
 * to and read from a Parcel, taken from the JSON "text" field, copied by clone, and compared and
 * hashed with null treated as a value.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.player.PlayerSubtitlesState
import java.util.Objects

class PlayerSubtitlesStateObjectMap : ObjectMap<PlayerSubtitlesState> {
    override fun getCurrentVersion() = 366142910
    override fun getFieldsParameter(): String? = null

    /**
     * One string goes in and one comes out, so read and write stay aligned as long as both touch
     * only text.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as PlayerSubtitlesState
        obj.text = parcel.readString()
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as PlayerSubtitlesState
        parcel.writeString(obj.text)
    }

    override fun create() = PlayerSubtitlesState()
    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<PlayerSubtitlesState>(count)
    override fun read(fieldName: String, obj: Any, parser: JsonParser, context: JsonNode): Boolean {
        obj as PlayerSubtitlesState
        when (fieldName) {
            "text" -> {
                obj.text = parser.valueAsString;
                return true
            }
            else -> return false
        }
    }

    override fun clone(obj: Any): PlayerSubtitlesState {
        obj as PlayerSubtitlesState
        val clone = PlayerSubtitlesState()
        clone.text = obj.text
        return clone
    }

    override fun equals(l: BaseValue, r: Any): Boolean {
        l as PlayerSubtitlesState
        r as PlayerSubtitlesState
        // Objects.equals makes two null texts equal, and makes a null text unequal to a non-null
        // one.
        return Objects.equals(l.text, r.text)
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as PlayerSubtitlesState
        var hash = 1
        // A null text contributes 0, so a state with no text hashes to 31 * 1 + 0 = 31.
        hash = 31 * hash + (obj.text?.hashCode() ?: 0)
        return hash
    }
}
