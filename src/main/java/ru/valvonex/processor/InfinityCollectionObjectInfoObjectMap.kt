/*
 * Maps an InfinityCollectionObjectInfo to and from a Parcel and JSON, and gives it field-wise
 * equality, hashing and copying. The Parcel write and read walk the seven fields in one fixed
 * order that both must keep. The JSON read picks the field by name and reports whether it
 * recognised it.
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
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.papirus.infinity.InfinityCollectionObjectInfo

class InfinityCollectionObjectInfoObjectMap : ObjectMap<InfinityCollectionObjectInfo> {
    override fun create(): InfinityCollectionObjectInfo? {
        return InfinityCollectionObjectInfo()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<InfinityCollectionObjectInfo>(size)
    }

    /**
     * contentPaidTypes goes first as an enum array, so read must begin by reading it back with
     * ContentPaidType as the element class.
     */
    override fun write(`object`: Any, to: Parcel) {
        val info = `object` as InfinityCollectionObjectInfo
        Serializer.writeEnumArray(to, info.contentPaidTypes)
        to.writeString(info.hru)
        to.writeString(info.hruCanonical)
        to.writeInt(info.id)
        to.writeInt(info.kind)
        to.writeBoolean(info.purchasable)
        to.writeString(info.title)
    }

    override fun read(`object`: Any, from: Parcel) {
        val info = `object` as InfinityCollectionObjectInfo
        info.contentPaidTypes = Serializer.readEnumArray(from, ContentPaidType::class.java)
        info.hru = from.readString()
        info.hruCanonical = from.readString()
        info.id = from.readInt()
        info.kind = from.readInt()
        info.purchasable = from.readBoolean()
        info.title = from.readString()
    }

    /**
     * Any name outside the seven listed, even a near match such as "purchasable_x", returns false
     * and leaves the object untouched.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val info = `object` as InfinityCollectionObjectInfo
        var tokenResult = true
        when (fieldName) {
            "content_paid_types" -> info.contentPaidTypes = JacksonJsoner.readEnumArray(parser, ContentPaidType::class.java)
            "hru" -> info.hru = parser.valueAsString
            "hru_canonical" -> info.hruCanonical = parser.valueAsString
            "id" -> info.id = JacksonJsoner.tryParseInteger(parser)
            "kind" -> info.kind = JacksonJsoner.tryParseInteger(parser)
            "purchasable" -> info.purchasable = JacksonJsoner.tryParseBoolean(parser)
            "title" -> info.title = parser.valueAsString
            else -> tokenResult = false
        }
        return tokenResult
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val one = value as InfinityCollectionObjectInfo
        val another = other as InfinityCollectionObjectInfo
        // id, kind and purchasable are compared with ==. The strings use Objects.equals, which
        // treats two nulls as equal, and the enum array is compared element by element.
        return Arrays.equals(one.contentPaidTypes, another.contentPaidTypes) && Objects.equals(one.hru, another.hru) && Objects.equals(one.hruCanonical, another.hruCanonical) && one.id == another.id && one.kind == another.kind && one.purchasable == another.purchasable && Objects.equals(one.title, another.title)
    }

    override fun hashCode(value: BaseValue): Int {
        val info = value as InfinityCollectionObjectInfo
        var hash = 1
        hash = hash * 31 + Arrays.hashCode(info.contentPaidTypes)
        hash = hash * 31 + Objects.hashCode(info.hru)
        hash = hash * 31 + Objects.hashCode(info.hruCanonical)
        // The ints are added unchanged. With null contentPaidTypes, hru and hruCanonical the hash
        // is 1, then 31, 961 and 29791. An id of 5 then makes it 29791*31+5 = 923526.
        hash = hash * 31 + info.id
        hash = hash * 31 + info.kind
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so this matches
        // hashing the boxed flag.
        hash = hash * 31 + (if (info.purchasable) 1231 else 1237)
        hash = hash * 31 + Objects.hashCode(info.title)
        return hash
    }

    override fun clone(`object`: Any): Any {
        val source = `object` as InfinityCollectionObjectInfo
        val result = InfinityCollectionObjectInfo()
        // Only the enum array is copied through Copier. The strings and plain values are assigned
        // directly.
        result.contentPaidTypes = Copier.cloneArray(source.contentPaidTypes, ContentPaidType::class.java)
        result.hru = source.hru
        result.hruCanonical = source.hruCanonical
        result.id = source.id
        result.kind = source.kind
        result.purchasable = source.purchasable
        result.title = source.title
        return result
    }

    /**
     * A fixed constant, not computed from the fields.
     */
    override fun getCurrentVersion(): Int {
        return -443972660
    }

    /**
     * Names only the two multi-word JSON keys, content_paid_types and hru_canonical.
     */
    override fun getFieldsParameter(): String {
        return "content_paid_types,hru_canonical"
    }
}
