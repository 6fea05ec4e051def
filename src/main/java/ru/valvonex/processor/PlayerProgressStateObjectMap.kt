/*
 * Maps PlayerProgressState, with its two int seconds counters, two texts, a float progress and the
 * isSeekEnabled flag, between JSON, a Parcel, copies and value comparison. JSON reading matches
 * keys one by one, using JacksonJsoner for the numeric and boolean fields and the token's string
 * value for the two texts. The parcel layout is positional and ordered by field name, mixing a
 * boolean, ints, strings and a float, so write and read must list the six fields in the same
 * order. clone copies every field, and equals and hashCode cover all six.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.player.PlayerProgressState

class PlayerProgressStateObjectMap : ObjectMap<PlayerProgressState> {
    override fun getCurrentVersion(): Int = -1909700450

    override fun getFieldsParameter(): String? = null

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PlayerProgressState>(size)

    override fun create(): PlayerProgressState = PlayerProgressState()

    /**
     * Keys can come in any order, and each recognised one sets a single field and returns true.
     * The two text fields take the token's string value directly rather than going through a
     * JacksonJsoner helper.
     */
    override fun read(key: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        obj as PlayerProgressState
        return when (key) {
            "playerOverallDurationSeconds" -> {
                obj.playerOverallDurationSeconds = JacksonJsoner.tryParseInteger(parser)
                true
            }
            "isSeekEnabled" -> {
                obj.isSeekEnabled = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "playerDurationText" -> {
                obj.playerDurationText = parser.valueAsString
                true
            }
            "playerProgress" -> {
                obj.playerProgress = JacksonJsoner.tryParseFloat(parser)
                true
            }
            "playerCurrentPositionSeconds" -> {
                obj.playerCurrentPositionSeconds = JacksonJsoner.tryParseInteger(parser)
                true
            }
            "playerPositionText" -> {
                obj.playerPositionText = parser.valueAsString
                true
            }
            else -> false
        }
    }

    /**
     * This order is the wire format: a boolean, an int, a string, an int, a string, then a float.
     * read below decodes the same sequence, and any mismatch would misread every later field.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as PlayerProgressState
        parcel.writeBoolean(obj.isSeekEnabled)
        parcel.writeInt(obj.playerCurrentPositionSeconds)
        parcel.writeString(obj.playerDurationText)
        parcel.writeInt(obj.playerOverallDurationSeconds)
        parcel.writeString(obj.playerPositionText)
        parcel.writeFloat(obj.playerProgress)
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as PlayerProgressState
        obj.isSeekEnabled = parcel.readBoolean()
        obj.playerCurrentPositionSeconds = parcel.readInt()
        obj.playerDurationText = parcel.readString()
        obj.playerOverallDurationSeconds = parcel.readInt()
        obj.playerPositionText = parcel.readString()
        obj.playerProgress = parcel.readFloat()
    }

    override fun clone(obj: Any): PlayerProgressState {
        obj as PlayerProgressState
        val clonedObj = create()
        clonedObj.isSeekEnabled = obj.isSeekEnabled
        clonedObj.playerCurrentPositionSeconds = obj.playerCurrentPositionSeconds
        clonedObj.playerDurationText = obj.playerDurationText
        clonedObj.playerOverallDurationSeconds = obj.playerOverallDurationSeconds
        clonedObj.playerPositionText = obj.playerPositionText
        clonedObj.playerProgress = obj.playerProgress
        return clonedObj
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as PlayerProgressState
        var result = 1
        result = 31 * result + if (obj.isSeekEnabled) 1231 else 1237
        result = 31 * result + obj.playerCurrentPositionSeconds
        // A null text contributes 0 through Objects.hashCode, so an unset text hashes without
        // failing.
        result = 31 * result + Objects.hashCode(obj.playerDurationText)
        result = 31 * result + obj.playerOverallDurationSeconds
        result = 31 * result + Objects.hashCode(obj.playerPositionText)
        // The float is truncated to an int, so 0.25f and 0.75f both add 0. equals still tells them
        // apart, and states that equals finds equal always share the same truncated value.
        result = 31 * result + obj.playerProgress.toInt()
        return result
    }

    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        obj1 as PlayerProgressState
        obj2 as PlayerProgressState
        // Texts are compared with Objects.equals, which treats two nulls as equal, while the other
        // fields use ==.
        return obj1.isSeekEnabled == obj2.isSeekEnabled &&
                obj1.playerCurrentPositionSeconds == obj2.playerCurrentPositionSeconds &&
                Objects.equals(obj1.playerDurationText, obj2.playerDurationText) &&
                obj1.playerOverallDurationSeconds == obj2.playerOverallDurationSeconds &&
                Objects.equals(obj1.playerPositionText, obj2.playerPositionText) &&
                obj1.playerProgress == obj2.playerProgress;
    }
}
