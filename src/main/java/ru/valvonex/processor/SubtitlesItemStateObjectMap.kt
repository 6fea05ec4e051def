/*
 * Converts SubtitlesItemState, a flag plus one subtitles string, between a Parcel and JSON. It
 * also copies the state and defines its equality and hash. The Parcel order, isVisible then
 * subtitles, is shared by read and write.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.SubtitlesItemState

class SubtitlesItemStateObjectMap : ObjectMap<SubtitlesItemState> {

    override fun read(
        value: Any,
        parcel: Parcel
    ) {
        (value as SubtitlesItemState).apply {
            // The flag comes before the string, the same order write uses.
            isVisible = parcel.readBoolean()
            subtitles = parcel.readString()
        }
    }

    override fun read(
        fieldName: String,
        value: Any,
        jp: JsonParser,
        node: JsonNode
    ): Boolean {
        // Only isVisible and subtitles are recognised; any other key returns false.
        when (fieldName) {
            "isVisible" -> {
                (value as SubtitlesItemState).isVisible = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "subtitles" -> {
                (value as SubtitlesItemState).subtitles = jp.valueAsString
                return true
            }
        }
        return false
    }

    override fun clone(`object`: Any): Any {
        val model = SubtitlesItemState()
        (`object` as SubtitlesItemState).apply {
            model.isVisible = isVisible
            model.subtitles = subtitles
        }
        return model
    }

    override fun create(): Any {
        return SubtitlesItemState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SubtitlesItemState>(size)
    }

    override fun equals(
        value1: BaseValue,
        value2: Any
    ): Boolean {
        // A value2 that is not a SubtitlesItemState raises ClassCastException.
        return (value1 as SubtitlesItemState).isVisible == (value2 as SubtitlesItemState).isVisible && value1.subtitles == (value2 as SubtitlesItemState).subtitles
    }

    override fun getCurrentVersion(): Int {
        return 1787471695
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        // Example with isVisible true and subtitles null: 31 + 1231 = 1262, times 31 is 39122,
        // plus 0 for the null string gives 39122.
        return Objects.hashCode((value as SubtitlesItemState).subtitles) + 31 * (31 + (if (value.isVisible) 1231 else 1237))
    }

    override fun write(
        value: Any,
        parcel: Parcel
    ) {
        (value as SubtitlesItemState).apply {
            // Must stay in step with read: boolean first, then the string.
            parcel.writeBoolean(isVisible)
            parcel.writeString(subtitles)
        }
    }
}
