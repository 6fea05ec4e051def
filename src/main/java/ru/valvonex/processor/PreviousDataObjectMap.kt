package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.PreviousData

/**
 * PreviousData has no mapped fields: write and read touch nothing, so nothing is written to or
 * read from the parcel for it.
 */
class PreviousDataObjectMap : ObjectMap<PreviousData> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 0
    }

    override fun createArray(size: Int): Array<PreviousData?> {
        return arrayOfNulls(size)
    }

    override fun create(): PreviousData {
        return PreviousData()
    }

    override fun clone(obj: PreviousData): PreviousData {
        val newInstance = create()
        return newInstance
    }

    override fun equals(obj1: PreviousData, obj2: PreviousData): Boolean {
        return false
    }

    override fun toString(obj: PreviousData): String {
        return "{ _class_=ru.valvonex.models.PreviousData, " +
                " }"
    }

    override fun hashCode(obj: PreviousData): Int {
        // Constant, since there are no fields to mix in; every instance hashes to 1.
        val hash = 1
        return hash
    }

    override fun write(obj: PreviousData, parcel: Parcel) {
    }

    override fun read(obj: PreviousData, parcel: Parcel) {
    }

    /**
     * Every JSON field name is reported as not handled.
     */
    override fun read(fieldName: String, obj: PreviousData, jp: JsonParser, parentNode: JsonNode?): Boolean {
        return false
    }

}
