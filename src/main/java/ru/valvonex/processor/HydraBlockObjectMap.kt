/*
 * Maps HydraBlock between a Parcel, JSON and in-memory copies, including its nested block_data
 * array of BlockData. The array goes through Serializer.readArray and writeArray in the parcel,
 * through JacksonJsoner.readArray in JSON and through Copier.cloneArray when cloning, while the
 * two strings and the int collection_id are handled directly. Parcel read and write keep one
 * shared field order. equals and hashCode both treat the array by its contents, so they stay
 * consistent.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.hydra.BlockData
import ru.valvonex.models.hydra.HydraBlock

class HydraBlockObjectMap : ObjectMap<HydraBlock> {
    override fun read(`object`: Any, parcel: Parcel) {
        val obj = `object` as HydraBlock
        // The array is read first because write emits it first, and the scalar fields that follow
        // depend on that position.
        obj.block_data = Serializer.readArray(parcel, BlockData::class.java)
        obj.block_type = parcel.readString()
        obj.collection_id = parcel.readInt()
        obj.hydra_logic = parcel.readString()
    }

    override fun read(key: String, `object`: Any, jp: JsonParser, jn: JsonNode): Boolean {
        val obj = `object` as HydraBlock
        when (key) {
            "collection_id" -> obj.collection_id = JacksonJsoner.tryParseInteger(jp)
            "hydra_logic" -> obj.hydra_logic = jp.valueAsString
            "block_data" -> obj.block_data = JacksonJsoner.readArray(jp, jn, BlockData::class.java)
            "block_type" -> obj.block_type = jp.valueAsString
            else -> return false
        }
        return true
    }

    override fun equals(copy: BaseValue, origin: Any?): Boolean {
        val obj = copy as HydraBlock
        val other = origin as HydraBlock
        // Arrays.equals compares block_data element by element and treats two null arrays as
        // equal, rather than comparing references.
        return java.util.Arrays.equals(obj.block_data, other.block_data) && obj.block_type == other.block_type && obj.collection_id == other.collection_id && obj.hydra_logic == other.hydra_logic
    }

    override fun hashCode(value: BaseValue): Int {
        val obj = value as HydraBlock
        var result = 1
        // Arrays.hashCode matches the element-wise equals above and gives 0 for a null array.
        result = 31 * result + java.util.Arrays.hashCode(obj.block_data)
        result = 31 * result + java.util.Objects.hashCode(obj.block_type)
        result = 31 * result + java.util.Objects.hashCode(obj.collection_id)
        result = 31 * result + java.util.Objects.hashCode(obj.hydra_logic)
        return result
    }

    override fun clone(`object`: Any): Any {
        val obj = `object` as HydraBlock
        val result = HydraBlock()
        result.block_data = Copier.cloneArray(obj.block_data, BlockData::class.java)
        result.block_type = obj.block_type
        result.collection_id = Copier.cloneObject(Int::class.javaObjectType, obj.collection_id)
        result.hydra_logic = obj.hydra_logic
        return result
    }

    override fun create(): Any {
        return HydraBlock()
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val obj = `object` as HydraBlock
        Serializer.writeArray(parcel, obj.block_data, BlockData::class.java)
        parcel.writeString(obj.block_type)
        parcel.writeInt(obj.collection_id)
        parcel.writeString(obj.hydra_logic)
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<HydraBlock>(size)
    }

    override fun getCurrentVersion(): Int {
        return 2081941038
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
