/*
 * Maps BlockData objects, which hold two nullable Long ids, between JSON, a binary Parcel and
 * in-memory copies. The Parcel read and write methods must handle compilation_id and then
 * content_id in the same order. equals and hashCode both cover exactly those two ids, so equal
 * objects hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.hydra.BlockData

class BlockDataObjectMap : ObjectMap<BlockData> {
    override fun read(o: Any, parcel: Parcel) {
        val data = o as BlockData
        data.compilation_id = parcel.readLong()
        data.content_id = parcel.readLong()
    }

    /**
     * Returns true only when the key is one of the two id names and its value has been parsed into
     * the object; any other key, including null, returns false and leaves the object unchanged.
     */
    override fun read(s: String?, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        val data = o as BlockData
        when (s) {
            "compilation_id" -> data.compilation_id = JacksonJsoner.tryParseLong(parser)
            "content_id" -> data.content_id = JacksonJsoner.tryParseLong(parser)
            else -> return false
        }
        return true
    }

    override fun clone(o: Any): Any {
        val data = o as BlockData
        val data1 = BlockData()
        data1.compilation_id = Copier.cloneObject(Long::class.javaObjectType, data.compilation_id) as Long?
        data1.content_id = Copier.cloneObject(Long::class.javaObjectType, data.content_id) as Long?
        return data1
    }

    override fun create(): Any = BlockData()

    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<BlockData>(i) as Array<Any?>

    override fun equals(value: BaseValue, o: Any): Boolean {
        val data = value as BlockData
        val data1 = o as BlockData
        return data.compilation_id == data1.compilation_id
                && data.content_id == data1.content_id
    }

    override fun getCurrentVersion(): Int = 1145068716

    override fun getFieldsParameter(): String? = null

    /**
     * Precondition: value is a non-null BlockData, since the !! throws otherwise. A null id counts
     * as 0, so a block with both ids null hashes to 31 * 31 = 961.
     */
    override fun hashCode(value: BaseValue?): Int {
        val data = value as BlockData?
        var result = 31 + (if (data!!.compilation_id == null) 0 else data.compilation_id!!.hashCode())
        result = 31 * result + if (data.content_id == null) 0 else data.content_id!!.hashCode()
        return result
    }

    override fun write(o: Any, parcel: Parcel) {
        val data = o as BlockData
        parcel.writeLong(data.compilation_id)
        parcel.writeLong(data.content_id)
    }
}
