/*
 * Maps VibePopularItemState, a holder of three strings, to and from a Parcel and JSON, and gives
 * it create, clone, hash and equality operations. write and read(obj, parcel) handle icon,
 * iconStyle and title in the same fixed order. read(key, ...) sets whichever of the three matches
 * the JSON key. hashCode and equals both treat null fields as ordinary values through
 * java.util.Objects.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.vibesearch.VibePopularItemState

@StabilityInferred(parameters = 0)
class VibePopularItemStateObjectMap : ObjectMap<VibePopularItemState> {

    override fun getCurrentVersion(): Int = -1764861954

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * The order icon, iconStyle, title is the parcel layout. The fields share one type, so if
     * read(obj, parcel) used a different order, values would land in the wrong fields without any
     * error.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as VibePopularItemState

        parcel.writeString(obj.icon)
        parcel.writeString(obj.iconStyle)
        parcel.writeString(obj.title)
    }

    /**
     * Each recognised key takes the current token as a string and returns true. Unrecognised keys
     * return false and leave obj unchanged.
     */
    override fun read(key: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        obj as VibePopularItemState

        when (key) {
            "iconStyle" -> {
                obj.iconStyle = parser.valueAsString
                return true
            }
            "title" -> {
                obj.title = parser.valueAsString
                return true
            }
            "icon" -> {
                obj.icon = parser.valueAsString
                return true
            }
        }

        return false
    }

    override fun clone(obj: Any): Any {
        obj as VibePopularItemState

        val newObj = VibePopularItemState()
        newObj.icon = obj.icon
        newObj.iconStyle = obj.iconStyle
        newObj.title = obj.title
        return newObj
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as VibePopularItemState

        obj.icon = parcel.readString()
        obj.iconStyle = parcel.readString()
        obj.title = parcel.readString()
    }

    override fun create(): Any {
        return VibePopularItemState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VibePopularItemState>(size)
    }

    override fun hashCode(value: BaseValue): Int {
        value as VibePopularItemState

        // A null field adds 0, so an instance with all three fields null hashes to 31, then 961,
        // then 29791.
        val result = 31 + Objects.hashCode(value.icon)
        val result1 = 31 * result + Objects.hashCode(value.iconStyle)
        return 31 * result1 + Objects.hashCode(value.title)
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        value as VibePopularItemState
        obj as VibePopularItemState

        // Two instances are equal only when all three strings match, with null equal to null.
        return Objects.equals(value.icon, obj.icon) &&
                Objects.equals(value.iconStyle, obj.iconStyle) &&
                Objects.equals(value.title, obj.title)
    }
}
