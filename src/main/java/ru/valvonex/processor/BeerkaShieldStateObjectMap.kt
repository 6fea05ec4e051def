/*
 * Converts BeerkaShieldState to and from a Parcel and JSON fields, and copies, compares and hashes
 * it. The state has four string fields: icon, style, title and titleWithoutRating. Parcel read and
 * write move the strings by position in the same order, so they must change together. The JSON key
 * for the last field is titleWithoutRating exactly, unlike the snake_case keys of the other maps.
 * getFieldsParameter gives null rather than a key list.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.beerka.BeerkaShieldState

class BeerkaShieldStateObjectMap : ObjectMap<BeerkaShieldState> {
    /**
     * Reads icon, style, title and titleWithoutRating in the same order write uses; swapping two
     * lines in only one of the methods would exchange their values without any error.
     */
    override fun read(objectValue: Any, parcel: Parcel) {
        val `object` = objectValue as BeerkaShieldState
        `object`.icon = parcel.readString()
        `object`.style = parcel.readString()
        `object`.title = parcel.readString()
        `object`.titleWithoutRating = parcel.readString()
    }

    /**
     * Keys are matched exactly, so title_without_rating is not recognised and returns false, the
     * same as any unlisted key.
     */
    override fun read(fieldName: String, objectValue: Any, jp: JsonParser, tree: JsonNode): Boolean {
        val `object` = objectValue as BeerkaShieldState
        when (fieldName) {
            "icon" -> `object`.icon = jp.valueAsString
            "style" -> `object`.style = jp.valueAsString
            "title" -> `object`.title = jp.valueAsString
            "titleWithoutRating" -> `object`.titleWithoutRating = jp.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * All four fields are immutable strings, so the clone can share them; setting a field on the
     * clone later leaves the source unchanged.
     */
    override fun clone(objectValue: Any): Any {
        val `object` = objectValue as BeerkaShieldState
        val clone = BeerkaShieldState()
        clone.icon = `object`.icon
        clone.style = `object`.style
        clone.title = `object`.title
        clone.titleWithoutRating = `object`.titleWithoutRating
        return clone
    }

    override fun create(): Any {
        return BeerkaShieldState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<BeerkaShieldState>(size) as Array<Any?>
    }

    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        val lhsObject = lhs as BeerkaShieldState
        val rhsObject = rhs as BeerkaShieldState
        return Objects.equals(lhsObject.icon, rhsObject.icon) &&
                Objects.equals(lhsObject.style, rhsObject.style) &&
                Objects.equals(lhsObject.title, rhsObject.title) &&
                Objects.equals(lhsObject.titleWithoutRating, rhsObject.titleWithoutRating)
    }

    override fun getCurrentVersion(): Int {
        return 1473595660
    }

    /**
     * The return type allows null, and this map returns null instead of a list of keys.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Hashes the same fields as equals, in the same order. A null string adds 0, so a state with
     * all four fields null hashes to 31^4 = 923521.
     */
    override fun hashCode(value: BaseValue): Int {
        val `object` = value as BeerkaShieldState
        var result = 1
        result = 31 * result + Objects.hashCode(`object`.icon)
        result = 31 * result + Objects.hashCode(`object`.style)
        result = 31 * result + Objects.hashCode(`object`.title)
        result = 31 * result + Objects.hashCode(`object`.titleWithoutRating)
        return result
    }

    override fun write(objectValue: Any, parcel: Parcel) {
        val `object` = objectValue as BeerkaShieldState
        parcel.writeString(`object`.icon)
        parcel.writeString(`object`.style)
        parcel.writeString(`object`.title)
        parcel.writeString(`object`.titleWithoutRating)
    }
}
