/*
 * Maps SegmentedLandingBlockState objects between three forms through the ObjectMap contract. JSON
 * is read one named field at a time from a Jackson parser. A Parcel is read and written as a fixed
 * sequence of four values. In memory, objects are copied, compared and hashed. clone, the Parcel
 * methods, equals and hashCode each touch all four properties (grootId, id, title and type). The
 * JSON reader sets only the one it is given. Parcel reading must follow the same order as writing,
 * because the stored values carry no names.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.landing.SegmentedLandingBlockState

class SegmentedLandingBlockStateObjectMap : ObjectMap<SegmentedLandingBlockState> {
    override fun create(): Any {
        return SegmentedLandingBlockState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SegmentedLandingBlockState>(size)
    }

    override fun getCurrentVersion(): Int {
        return -1450194804
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun clone(from: Any?): Any {
        // A value of another type fails here with ClassCastException, and a null from passes the
        // cast but throws NullPointerException at the !! below.
        val fromObject = from as SegmentedLandingBlockState?
        val toObject = SegmentedLandingBlockState()
        toObject.grootId = fromObject!!.grootId
        toObject.id = fromObject.id
        toObject.title = fromObject.title
        toObject.type = fromObject.type
        return toObject
    }

    /**
     * Sets only the property named by fieldName from the parser's current value and returns true.
     * An unrecognized name returns false and leaves the object unchanged. For a known name both to
     * and parser must be non-null, and node is not used.
     */
    override fun read(fieldName: String, to: Any?, parser: JsonParser?, node: JsonNode?): Boolean {
        val objField = to as SegmentedLandingBlockState?
        when (fieldName) {
            "id" -> {
                objField!!.id = JacksonJsoner.tryParseInteger(parser!!)
                return true
            }
            "type" -> {
                objField!!.type = JacksonJsoner.tryParseInteger(parser!!)
                return true
            }
            "title" -> {
                objField!!.title = parser!!.valueAsString
                return true
            }
            "grootId" -> {
                objField!!.grootId = parser!!.valueAsString
                return true
            }
            else -> return false
        }
    }

    /**
     * Reads grootId, id, title and type in exactly the order write emits them. Reordering either
     * method alone makes every later value land in the wrong property.
     */
    override fun read(to: Any, source: Parcel) {
        val objField = to as SegmentedLandingBlockState
        objField.grootId = source.readString()
        objField.id = source.readInt()
        objField.title = source.readString()
        objField.type = source.readInt()
    }

    override fun write(from: Any, dest: Parcel) {
        val objField = from as SegmentedLandingBlockState
        dest.writeString(objField.grootId)
        dest.writeInt(objField.id)
        dest.writeString(objField.title)
        dest.writeInt(objField.type)
    }




    override fun equals(f1: BaseValue?, f2: Any): Boolean {
        val obj1 = f1 as SegmentedLandingBlockState?
        val obj2 = f2 as SegmentedLandingBlockState?
        if (obj1!!.grootId != obj2!!.grootId) return false
        // Kotlin's != here compares by value and is null-safe, so two null titles count as equal.
        if (obj1.id != obj2.id) return false
        if (obj1.title != obj2.title) return false
        if (obj1.type != obj2.type) return false

        return true
    }

    override fun hashCode(baseField: BaseValue?): Int {
        val obj = baseField as SegmentedLandingBlockState?
        var hashCode = 1
        // Starts at 1 and folds each property as 31 * hash + part, with null strings adding 0 and
        // Ints adding their own value. With grootId and title null, id 2 and type 3, the steps run
        // 1, 31, 963, 29853, 925446. It covers the same four properties as equals, so equal
        // objects hash alike.
        hashCode = 31 * hashCode + if ((obj!!.grootId != null)) obj.grootId.hashCode() else 0
        hashCode = 31 * hashCode + obj.id.hashCode()
        hashCode = 31 * hashCode + if ((obj.title != null)) obj.title.hashCode() else 0
        hashCode = 31 * hashCode + obj.type.hashCode()
        return hashCode
    }
}
