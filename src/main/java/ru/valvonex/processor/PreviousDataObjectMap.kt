/*
 * Maps PreviousData, which has no fields handled here, so each operation leaves content alone.
 * clone returns a fresh instance, any two instances compare equal and each hashes to 1. Parcel
 * write and read touch no data, and the JSON reader accepts no field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.PreviousData

class PreviousDataObjectMap : ObjectMap<PreviousData> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 0
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PreviousData>(size)
    }

    override fun create(): PreviousData {
        return PreviousData()
    }

    override fun clone(obj: Any): PreviousData {
        obj as PreviousData
        val newInstance = create()
        return newInstance
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as PreviousData
        obj2 as PreviousData
        // The casts are the only check: an argument that is not PreviousData throws
        // ClassCastException instead of returning false.
        return true
    }

    override fun toString(obj: PreviousData): String {
        return "{ _class_=ru.valvonex.models.PreviousData, " +
                " }"
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as PreviousData
        val hash = 1
        return hash
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as PreviousData
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as PreviousData
    }

    /**
     * Returning false for every name means no JSON field is ever set on PreviousData.
     */
    override fun read(fieldName: String, obj: Any, jp: JsonParser, parentNode: JsonNode?): Boolean {
        obj as PreviousData
        return false
    }

}
