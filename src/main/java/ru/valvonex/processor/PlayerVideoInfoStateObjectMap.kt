/*
 * Serializes PlayerVideoInfoState's two nullable strings, subtitle then title, in a fixed Parcel
 * order, and fills them from same-named JSON fields. clone copies both references into a new
 * instance. equals and hashCode cover the same pair with null-safe comparison, so two states match
 * only when both strings match.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.player.PlayerVideoInfoState
import java.util.Objects

class PlayerVideoInfoStateObjectMap : ObjectMap<PlayerVideoInfoState> {
    override fun getCurrentVersion() = -185892020
    override fun getFieldsParameter(): String? = null

    /**
     * Subtitle comes first on both sides; swapping the order in only one of read or write would
     * silently exchange the two strings.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as PlayerVideoInfoState
        obj.subtitle = parcel.readString()
        obj.title = parcel.readString()
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as PlayerVideoInfoState
        parcel.writeString(obj.subtitle)
        parcel.writeString(obj.title)
    }

    override fun create() = PlayerVideoInfoState()
    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<PlayerVideoInfoState>(count)
    /**
     * Unlike the Parcel order, JSON order does not matter here, because each value is routed by
     * its name.
     */
    override fun read(fieldName: String, obj: Any, parser: JsonParser, context: JsonNode): Boolean {
        obj as PlayerVideoInfoState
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

    override fun clone(obj: Any): PlayerVideoInfoState {
        obj as PlayerVideoInfoState
        val clone = PlayerVideoInfoState()
        clone.subtitle = obj.subtitle
        clone.title = obj.title
        return clone
    }

    override fun equals(l: BaseValue, r: Any): Boolean {
        l as PlayerVideoInfoState
        r as PlayerVideoInfoState
        return Objects.equals(l.subtitle, r.subtitle)
                && Objects.equals(l.title, r.title)
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as PlayerVideoInfoState
        var hash = 1
        // Nulls count as 0; with both strings null the result is 31 * (31 * 1 + 0) + 0 = 961.
        hash = 31 * hash + (obj.subtitle?.hashCode() ?: 0)
        hash = 31 * hash + (obj.title?.hashCode() ?: 0)
        return hash
    }
}
