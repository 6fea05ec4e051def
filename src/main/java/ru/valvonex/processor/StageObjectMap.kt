/*
 * Converts Stage objects to and from a Parcel and named JSON fields, copies them, and compares and
 * hashes them by id and name. write and the Parcel read walk the fields in the same order, id then
 * name, and that order is the only thing that ties a stored value to its field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.broadcast.Stage

class StageObjectMap : ObjectMap<Stage> {

    override fun read(obj: Any, parcel: Parcel) {
        val stage = obj as Stage
        stage.id = parcel.readInt()
        stage.name = parcel.readString()
    }

    override fun read(
        fieldName: String?,
        obj: Any,
        jp: JsonParser?,
        node: JsonNode?
    ): Boolean {
        val stage = obj as Stage
        // Returns true only for "id" or "name"; any other name, including null, leaves the object
        // untouched and returns false.
        if ("id".equals(fieldName)) {
            stage.id = JacksonJsoner.tryParseInteger(jp)
        } else if ("name".equals(fieldName)) {
            stage.name = jp!!.valueAsString
        } else {
            return false
        }
        return true
    }

    /**
     * The copy takes the same name reference; Strings cannot change, so the two objects never
     * affect each other through it.
     */
    override fun clone(obj: Any): Stage {
        val stage = obj as Stage
        val stageClone = Stage()
        stageClone.id = stage.id
        stageClone.name = stage.name

        return stageClone
    }

    override fun create(): Stage {
        return Stage()
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<Stage>(length)
    }

    override fun equals(a: BaseValue?, b: Any?): Boolean {
        val a: Stage = a as Stage
        val b: Stage = b as Stage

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
        val obj: Stage = obj as Stage

        var hash = 1

        // With id 5 and name "a" (String hashCode 97): 31+5 = 36, then 36*31+97 = 1213.
        hash = hash * 31 + Integer.valueOf(obj.id).hashCode()
        hash = hash * 31 + (obj.name?.hashCode() ?: 0)

        return hash
    }

    override fun write(obj: Any, dest: Parcel) {
        val stage = obj as Stage

        dest.writeInt(stage.id)
        dest.writeString(stage.name)
    }
}
