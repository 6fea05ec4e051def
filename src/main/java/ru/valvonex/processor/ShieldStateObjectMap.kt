/*
 * Maps ShieldState, which has four String properties, for the mapping layer: it creates, copies,
 * compares and hashes instances, reads them from JSON by field name and round-trips them through a
 * Parcel. Each method covers the same four properties, and the Parcel read and write must keep the
 * same order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.ShieldState

class ShieldStateObjectMap : ObjectMap<ShieldState> {

    override fun create(): Any = ShieldState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ShieldState>(size)

    override fun getCurrentVersion(): Int = 1473595660

    /**
     * Returns null, unlike the other maps here, which return a comma-separated list of names.
     */
    override fun getFieldsParameter(): String? = null

    /**
     * The strings are assigned directly, so the copy shares them with the original.
     */
    override fun clone(_object: Any): Any {
        _object as ShieldState
        return ShieldState().apply {
            color = _object.color
            icon = _object.icon
            style = _object.style
            text = _object.text
        }
    }

    override fun equals(lhs: BaseValue, rhs: Any): Boolean =
            (lhs as ShieldState).color == (rhs as ShieldState).color
                    && lhs.icon == rhs.icon
                    && lhs.style == rhs.style
                    && lhs.text == rhs.text

    /**
     * Worked value: with all four properties null each step adds 0, so hash goes 1, 31, 961, 29791
     * and ends at 923521.
     */
    override fun hashCode(_object: BaseValue): Int {
        _object as ShieldState
        var hash = 1
        hash = 31 * hash + _object.color.hashCode()
        hash = 31 * hash + _object.icon.hashCode()
        hash = 31 * hash + _object.style.hashCode()
        hash = 31 * hash + _object.text.hashCode()
        return hash
    }

    /**
     * Every recognized name stores valueAsString and returns true, and any other name returns
     * false; treeNode is not used.
     */
    override fun read(field: String, _object: Any, parser: JsonParser, treeNode: JsonNode?): Boolean {
        _object as ShieldState
        return when (field) {
            "icon" -> {
                _object.icon = parser.valueAsString
                true
            }
            "text" -> {
                _object.text = parser.valueAsString
                true
            }
            "color" -> {
                _object.color = parser.valueAsString
                true
            }
            "style" -> {
                _object.style = parser.valueAsString
                true
            }
            else -> false

        }
    }

    /**
     * Reads color, icon, style and text, the same order write uses; swapping one line in either
     * method swaps values between properties.
     */
    override fun read(_object: Any, parcel: Parcel) {
        _object as ShieldState
        _object.color = parcel.readString()
        _object.icon = parcel.readString()
        _object.style = parcel.readString()
        _object.text = parcel.readString()
    }

    override fun write(_object: Any, parcel: Parcel) {
        _object as ShieldState
        parcel.writeString(_object.color)
        parcel.writeString(_object.icon)
        parcel.writeString(_object.style)
        parcel.writeString(_object.text)
    }

}
