/*
 * Maps FaqInfoDetail, a pair of description and header strings, to and from copies, Parcel streams
 * and JSON fields, and defines its equality and hash. Because both fields are strings, every
 * method assigns or reads them directly, without any nested helpers.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.faq.FaqInfoDetail

class FaqInfoDetailObjectMap : ObjectMap<FaqInfoDetail> {
    override fun clone(source: Any): FaqInfoDetail {
        source as FaqInfoDetail
        val destination: FaqInfoDetail = FaqInfoDetail()
        destination.description = source.description
        destination.header = source.header
        return destination
    }

    override fun create(): FaqInfoDetail {
        return FaqInfoDetail()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<FaqInfoDetail>(size)
    }

    override fun equals(one: BaseValue, two: Any): Boolean {
        one as FaqInfoDetail
        two as FaqInfoDetail
        return one.description == two.description &&
            one.header == two.header
    }

    override fun getCurrentVersion(): Int {
        return -185892020
    }

    /**
     * Lists exactly the two names that the JSON read branch accepts.
     */
    override fun getFieldsParameter(): String? {
        return "description,header"
    }

    /**
     * Example with both strings null: 31*1+0=31, then 31*31+0=961.
     */
    override fun hashCode(one: BaseValue): Int {
        one as FaqInfoDetail
        var result = 1
        result = 31 * result + Objects.hashCode(one.description)
        result = 31 * result + Objects.hashCode(one.header)
        return result
    }

    /**
     * The parcel is positional, so description must stay before header here and in write.
     */
    override fun read(destination: Any, parcel: Parcel) {
        destination as FaqInfoDetail
        destination.description = parcel.readString()
        destination.header = parcel.readString()
    }

    /**
     * A null or unlisted fieldName returns false without touching destination.
     */
    override fun read(
        fieldName: String?,
        destination: Any,
        reader: JsonParser,
        mapper: JsonNode
    ): Boolean {
        destination as FaqInfoDetail
        when (fieldName) {
            "description" -> destination.description = reader.getValueAsString()
            "header" -> destination.header = reader.getValueAsString()
            else -> return false
        }
        return true
    }

    override fun write(from: Any, parcel: Parcel) {
        from as FaqInfoDetail
        parcel.writeString(from.description)
        parcel.writeString(from.header)
    }
}
