/*
 * Maps FaqInfo, a status string and an array of FaqInfoDetail, to and from copies, Parcel streams
 * and JSON fields. The data array is delegated element-wise to Copier, Serializer or JacksonJsoner
 * with the FaqInfoDetail class, and status is handled directly. Equality and hashing compare the
 * array by content.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.faq.FaqInfo
import ru.valvonex.models.faq.FaqInfoDetail

class FaqInfoObjectMap : ObjectMap<FaqInfo> {
    override fun clone(source: Any): FaqInfo {
        source as FaqInfo
        val destination: FaqInfo = FaqInfo()
        destination.data =
            Copier.cloneArray(source.data, FaqInfoDetail::class.java)
        destination.status = source.status
        return destination
    }

    override fun create(): FaqInfo {
        return FaqInfo()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<FaqInfo>(size)
    }

    override fun equals(one: BaseValue, two: Any): Boolean {
        one as FaqInfo
        two as FaqInfo
        return one.data.contentEquals(two.data) &&
            one.status == two.status
    }

    override fun getCurrentVersion(): Int {
        return 1767955092
    }

    /**
     * Names status and data, and appends description and header, the two names
     * FaqInfoDetailObjectMap reads, to data.
     */
    override fun getFieldsParameter(): String? {
        return "status,data.description-header"
    }

    /**
     * Example with an empty data array, whose contentHashCode is 1, and a null status: 31*1+1=32,
     * then 31*32+0=992.
     */
    override fun hashCode(one: BaseValue): Int {
        one as FaqInfo
        var result = 1
        result = 31 * result + one.data.contentHashCode()
        result = 31 * result + Objects.hashCode(one.status)
        return result
    }

    /**
     * Reads data before status, matching write; swapping either side alone would misalign the
     * stream.
     */
    override fun read(destination: Any, parcel: Parcel) {
        destination as FaqInfo
        destination.data = Serializer.readArray(parcel, FaqInfoDetail::class.java)
        destination.status = parcel.readString()
    }

    /**
     * Only data needs mapper, which is forwarded to JacksonJsoner.readArray for its elements;
     * unknown or null names return false.
     */
    override fun read(
        fieldName: String?,
        destination: Any,
        reader: JsonParser,
        mapper: JsonNode
    ): Boolean {
        destination as FaqInfo
        when (fieldName) {
            "data" -> destination.data = JacksonJsoner.readArray(
                reader,
                mapper,
                FaqInfoDetail::class.java
            )

            "status" -> destination.status = reader.getValueAsString()
            else -> return false
        }
        return true
    }

    override fun write(from: Any, parcel: Parcel) {
        from as FaqInfo
        Serializer.writeArray(parcel, from.data, FaqInfoDetail::class.java)
        parcel.writeString(from.status)
    }
}
