/*
 * Maps GetCollectionPageRequest, a value made of hydraLogic and id, between JSON keys, a Parcel
 * and copies, and gives it value equality and hashing. Parcel write and read share the order
 * hydraLogic then id. clone, equals and hashCode each use both properties.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.papirus.collection.GetCollectionPageRequest

class GetCollectionPageRequestObjectMap : ObjectMap<GetCollectionPageRequest> {
    override fun getCurrentVersion(): Int {
        return -1797671276
    }

    override fun create(): GetCollectionPageRequest {
        return GetCollectionPageRequest()
    }

    /**
     * hydra_logic takes the parser's string value, and id goes through
     * JacksonJsoner.tryParseInteger. Any other key returns false and leaves the object unchanged.
     */
    override fun read(
        field: String,
        `object`: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        `object` as GetCollectionPageRequest
        return when (field) {
            "hydra_logic" -> {
                `object`.hydraLogic = parser.valueAsString
                true
            }
            "id" -> {
                `object`.id = JacksonJsoner.tryParseInteger(parser)
                true
            }
            else -> false
        }
    }

    /**
     * hydraLogic is written before id. The read below takes them in the same order, and both
     * methods must change together.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as GetCollectionPageRequest
        parcel.writeString(`object`.hydraLogic)
        parcel.writeInt(`object`.id)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as GetCollectionPageRequest
        `object`.hydraLogic = parcel.readString()
        `object`.id = parcel.readInt()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GetCollectionPageRequest>(size)
    }

    /**
     * Returns hydra_logic alone, although read also accepts id.
     */
    override fun getFieldsParameter(): String {
        return "hydra_logic"
    }

    override fun clone(`object`: Any): GetCollectionPageRequest {
        `object` as GetCollectionPageRequest
        val clone = GetCollectionPageRequest()
        clone.hydraLogic = `object`.hydraLogic
        clone.id = `object`.id
        return clone
    }

    /**
     * The casts throw ClassCastException for any other type. The string comparison uses Kotlin ==,
     * which is equal when both values are null.
     */
    override fun equals(`object`: BaseValue, other: Any): Boolean {
        `object` as GetCollectionPageRequest
        other as GetCollectionPageRequest
        return `object`.hydraLogic == other.hydraLogic
                && `object`.id == other.id
    }

    /**
     * id is added as it is, while a null hydraLogic counts as 0. For example, hydraLogic null and
     * id 7 give 31*1 + 0 = 31, then 31*31 + 7 = 968.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as GetCollectionPageRequest
        var result = 1
        result = 31 * result + (`object`.hydraLogic?.hashCode() ?: 0)
        result = 31 * result + `object`.id
        return result
    }
}
