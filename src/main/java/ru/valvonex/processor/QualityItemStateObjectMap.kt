/*
 * Maps a QualityItemState, made of three boolean flags and two strings (subtitle and title),
 * between a Parcel and JSON. It also provides cloning, equality and hashing over those five
 * fields. The parcel layout is the three booleans, then subtitle, then title. write and read must
 * keep that order because nothing in the stream names the fields.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.QualityItemState

@StabilityInferred(parameters = 0)
class QualityItemStateObjectMap : ObjectMap<QualityItemState?> {
    override fun write(obj: Any, parcel: Parcel) {
        val obj = obj as QualityItemState

        parcel.writeBoolean(obj.isEnabled)
        parcel.writeBoolean(obj.isSelected)
        parcel.writeBoolean(obj.showSubscribeButton)
        parcel.writeString(obj.subtitle)
        parcel.writeString(obj.title)
    }

    /**
     * Reads back in write's exact order; swapping the two string reads would exchange subtitle and
     * title with no error, since both are strings.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val obj = obj as QualityItemState

        obj.isEnabled = parcel.readBoolean()
        obj.isSelected = parcel.readBoolean()
        obj.showSubscribeButton = parcel.readBoolean()
        obj.subtitle = parcel.readString()
        obj.title = parcel.readString()
    }

    /**
     * Booleans go through JacksonJsoner.tryParseBoolean, while the strings use Jackson's
     * getValueAsString. That yields null for a JSON null or for a non-scalar value such as an
     * object or array.
     */
    override fun read(name: String?, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val obj = obj as QualityItemState

        return when (name) {
            "isEnabled" -> {
                obj.isEnabled = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "isSelected" -> {
                obj.isSelected = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "showSubscribeButton" -> {
                obj.showSubscribeButton = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "subtitle" -> {
                obj.subtitle = parser.valueAsString
                true
            }
            "title" -> {
                obj.title = parser.valueAsString
                true
            }
            else -> false
        }
    }

    override fun clone(obj: Any): QualityItemState? {
        val obj = obj as QualityItemState

        // Strings are immutable, so sharing the same references still leaves the clone independent
        // of the source.
        return QualityItemState().also {
            it.isEnabled = obj.isEnabled
            it.isSelected = obj.isSelected
            it.showSubscribeButton = obj.showSubscribeButton
            it.subtitle = obj.subtitle
            it.title = obj.title
        }
    }

    override fun create(): QualityItemState {
        return QualityItemState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<QualityItemState>(size)
    }

    override fun equals(lhs: BaseValue, obj: Any?): Boolean {
        lhs as QualityItemState
        obj as QualityItemState

        // Objects.equals lets a null subtitle or title equal another null one, instead of
        // throwing.
        return lhs.isEnabled == obj.isEnabled &&
                lhs.isSelected == obj.isSelected &&
                lhs.showSubscribeButton == obj.showSubscribeButton &&
                Objects.equals(lhs.subtitle, obj.subtitle) &&
                Objects.equals(lhs.title, obj.title)
    }

    override fun getCurrentVersion(): Int {
        return 827615289
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as QualityItemState

        // Objects.hashCode maps a null string to 0. All flags false with both strings null gives
        // 1268, then 40545, then 1258132, then 39002092, then 1209064852.
        var hash = 1 // seed
        hash = 31 * hash + if (obj.isEnabled) 1231 else 1237
        hash = 31 * hash + if (obj.isSelected) 1231 else 1237
        hash = 31 * hash + if (obj.showSubscribeButton) 1231 else 1237
        hash = 31 * hash + Objects.hashCode(obj.subtitle)
        hash = 31 * hash + Objects.hashCode(obj.title)
        return hash
    }
}
