/*
 * Each method casts its Any or BaseValue argument to ProfileInputParams, so a mismatched type
 * throws ClassCastException. create supplies the empty object that read then fills, either from a
 * Parcel in a single pass or from JSON key by key. All four fields are booleans, so clone copies
 * them by value and equals and hashCode compare and combine them in one fixed order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.profile.ProfileInputParams

/**
 * Maps ProfileInputParams to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class ProfileInputParamsObjectMap : ObjectMap<ProfileInputParams> {
    override fun create(): Any = ProfileInputParams()

    override fun createArray(size: Int): Array<ProfileInputParams?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as ProfileInputParams
        val c = ProfileInputParams()
        c.isAdultOnly = o.isAdultOnly
        c.isChildChecked = o.isChildChecked
        c.isChildOnly = o.isChildOnly
        c.isChildrenApp = o.isChildrenApp
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as ProfileInputParams
        val other = obj as ProfileInputParams
        return o.isAdultOnly == other.isAdultOnly
                && o.isChildChecked == other.isChildChecked
                && o.isChildOnly == other.isChildOnly
                && o.isChildrenApp == other.isChildrenApp
    }

    /**
     * Folds the four flags as result*31+hash, starting from 1 and following equals order. With all
     * four false (each hashing to 1237): 31+1237=1268, 1268*31+1237=40545, 40545*31+1237=1258132,
     * 1258132*31+1237=39003329, which still fits in an Int.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as ProfileInputParams
        var result = 1
        result = result * 31 + o.isAdultOnly.hashCode()
        result = result * 31 + o.isChildChecked.hashCode()
        result = result * 31 + o.isChildOnly.hashCode()
        result = result * 31 + o.isChildrenApp.hashCode()
        return result
    }

    /**
     * Four untagged booleans in a fixed order; adding a field in the middle would shift every
     * later read for data already written.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as ProfileInputParams
        parcel.writeBoolean(o.isAdultOnly)
        parcel.writeBoolean(o.isChildChecked)
        parcel.writeBoolean(o.isChildOnly)
        parcel.writeBoolean(o.isChildrenApp)
    }

    /**
     * Mirrors write line for line; each readBoolean takes the next value regardless of which field
     * it was written for.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as ProfileInputParams
        o.isAdultOnly = parcel.readBoolean()
        o.isChildChecked = parcel.readBoolean()
        o.isChildOnly = parcel.readBoolean()
        o.isChildrenApp = parcel.readBoolean()
    }

    /**
     * One JSON key per call; an unmatched name returns false and changes nothing.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as ProfileInputParams
        when (name) {
            "isAdultOnly" -> o.isAdultOnly = JacksonJsoner.tryParseBoolean(parser)
            "isChildChecked" -> o.isChildChecked = JacksonJsoner.tryParseBoolean(parser)
            "isChildOnly" -> o.isChildOnly = JacksonJsoner.tryParseBoolean(parser)
            "isChildrenApp" -> o.isChildrenApp = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    /**
     * Same four names and order as the when branches and the Parcel layout.
     */
    override fun getFieldsParameter(): String? = "isAdultOnly,isChildChecked,isChildOnly,isChildrenApp"

    override fun getCurrentVersion(): Int = 2027096204
}
