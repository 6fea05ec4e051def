/*
 * Maps Shield objects for the mapping layer: it creates instances and arrays, copies them,
 * compares and hashes them field by field, fills them from JSON by field name, and reads and
 * writes them through a Parcel. All nine properties are Strings except the Int id and the String
 * array place. Every method covers the same nine, so a new property must be added to each, and
 * read(_object, parcel) and write must keep one shared field order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.common.Shield

class ShieldObjectMap : ObjectMap<Shield> {

    override fun create(): Any = Shield()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<Shield>(size)

    /**
     * Returns a fixed constant; nothing here derives it.
     */
    override fun getCurrentVersion(): Int = -1497390602

    /**
     * Lists only ds_style and short_name, the two JSON names that differ from their property names
     * (dsStyle, shortName).
     */
    override fun getFieldsParameter(): String = "ds_style,short_name"

    override fun clone(_object: Any): Any {
        _object as Shield
        return Shield().apply {
            color = _object.color
            dsStyle = _object.dsStyle
            icon = _object.icon
            id = _object.id
            location = _object.location
            name = _object.name
            // place is the only property that is not a single value, so it alone goes through
            // Copier; the strings and id are assigned directly.
            place = ru.valvonex.mapping.Copier.cloneArray(_object.place, String::class.java)
            shortName = _object.shortName
            type = _object.type
        }
    }

    /**
     * Arrays.equals compares place element by element, whereas == would compare array references.
     * An rhs that is not a Shield throws ClassCastException.
     */
    override fun equals(lhs: BaseValue, rhs: Any): Boolean =
            (lhs as Shield).color == (rhs as Shield).color
                    && lhs.dsStyle == rhs.dsStyle
                    && lhs.icon == rhs.icon
                    && lhs.id == rhs.id
                    && lhs.location == rhs.location
                    && lhs.name == rhs.name
                    && java.util.Arrays.equals(lhs.place, rhs.place)
                    && lhs.shortName == rhs.shortName
                    && lhs.type == rhs.type

    /**
     * Hashes the same nine properties as equals so that equal shields hash alike; a null id adds
     * 0, and a null place adds 0 through Arrays.hashCode.
     */
    override fun hashCode(_object: BaseValue): Int {
        _object as Shield
        var hash = 1
        hash = 31 * hash + _object.color.hashCode()
        hash = 31 * hash + _object.dsStyle.hashCode()
        hash = 31 * hash + _object.icon.hashCode()
        hash = 31 * hash + (_object.id ?: 0)
        hash = 31 * hash + _object.location.hashCode()
        hash = 31 * hash + _object.name.hashCode()
        hash = 31 * hash + java.util.Arrays.hashCode(_object.place)
        hash = 31 * hash + _object.shortName.hashCode()
        hash = 31 * hash + _object.type.hashCode()
        return hash
    }

    /**
     * Returns true after storing a recognized field and false for any other name. Every field
     * except id and place takes the current token's text through valueAsString; place is read as a
     * String array with treeNode passed along.
     */
    override fun read(field: String, _object: Any, parser: JsonParser, treeNode: JsonNode?): Boolean {
        _object as Shield
        return when (field) {
            "id" -> {
                _object.id = JacksonJsoner.tryParseInteger(parser)
                true
            }
            "ds_style" -> {
                _object.dsStyle = parser.valueAsString
                true
            }
            "icon" -> {
                _object.icon = parser.valueAsString
                true
            }
            "name" -> {
                _object.name = parser.valueAsString
                true
            }
            "type" -> {
                _object.type = parser.valueAsString
                true
            }
            "color" -> {
                _object.color = parser.valueAsString
                true
            }
            "place" -> {
                _object.place = JacksonJsoner.readArray(parser, treeNode, String::class.java)
                true
            }
            "short_name" -> {
                _object.shortName = parser.valueAsString
                true
            }
            "location" -> {
                _object.location = parser.valueAsString
                true
            }
            else -> false

        }
    }

    /**
     * Reads in the same order write uses: color, dsStyle, icon, id, location, name, place,
     * shortName, type, which is alphabetical by property name. A mismatch in either method shifts
     * values onto the wrong properties.
     */
    override fun read(_object: Any, parcel: Parcel) {
        _object as Shield
        _object.color = parcel.readString()
        _object.dsStyle = parcel.readString()
        _object.icon = parcel.readString()
        _object.id = parcel.readInt()
        _object.location = parcel.readString()
        _object.name = parcel.readString()
        // On both sides, place uses Serializer's string-array pair instead of a plain Parcel call.
        _object.place = ru.valvonex.mapping.Serializer.readStringArray(parcel)
        _object.shortName = parcel.readString()
        _object.type = parcel.readString()
    }

    override fun write(_object: Any, parcel: Parcel) {
        _object as Shield
        parcel.writeString(_object.color)
        parcel.writeString(_object.dsStyle)
        parcel.writeString(_object.icon)
        parcel.writeInt(_object.id)
        parcel.writeString(_object.location)
        parcel.writeString(_object.name)
        ru.valvonex.mapping.Serializer.writeStringArray(parcel, _object.place)
        parcel.writeString(_object.shortName)
        parcel.writeString(_object.type)
    }

}
