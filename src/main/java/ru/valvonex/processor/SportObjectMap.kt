/*
 * Maps Sport objects between a Parcel, JSON fields and plain copies, and gives value equality and
 * hashing over the same two fields, id and name. The Parcel reader and writer must keep one field
 * order, id then name, because the stream carries no field names.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.broadcast.Sport

class SportObjectMap : ObjectMap<Sport> {

    /**
     * Reads in the same order that write emits, an int then a string; reordering either side
     * shifts every later value.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val sport = obj as Sport
        sport.id = parcel.readInt()
        sport.name = parcel.readString()
    }

    override fun read(
        fieldName: String?,
        obj: Any,
        jp: JsonParser?,
        node: JsonNode?
    ): Boolean {
        val sport = obj as Sport
        // A null or unknown name falls to the false branch, which tells the caller that this map
        // does not handle the field.
        if ("id".equals(fieldName)) {
            sport.id = JacksonJsoner.tryParseInteger(jp)
        } else if ("name".equals(fieldName)) {
            sport.name = jp!!.valueAsString
        } else {
            return false
        }
        return true
    }

    override fun clone(obj: Any): Sport {
        val sport = obj as Sport
        val sportClone = Sport()
        sportClone.id = sport.id
        sportClone.name = sport.name

        return sportClone
    }

    override fun create(): Sport {
        return Sport()
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<Sport>(length)
    }

    override fun equals(a: BaseValue?, b: Any?): Boolean {
        val a: Sport = a as Sport
        val b: Sport = b as Sport

        return a.id == b.id
                && a.name == b.name
    }

    override fun getCurrentVersion(): Int {
        return 983003944
    }

    override fun getFieldsParameter(): String? {
        return "id,name"
    }

    override fun hashCode(obj: BaseValue?): Int {
        val obj: Sport = obj as Sport

        var hash = 1

        // Integer.valueOf(id).hashCode() equals id, so for id 2 and a null name the hash is 1*31+2
        // = 33, then 33*31+0 = 1023.
        hash = hash * 31 + Integer.valueOf(obj.id).hashCode()
        hash = hash * 31 + (obj.name?.hashCode() ?: 0)

        return hash
    }

    override fun write(obj: Any, dest: Parcel) {
        val sport = obj as Sport

        dest.writeInt(sport.id)
        dest.writeString(sport.name)
    }
}
