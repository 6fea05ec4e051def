/*
 * Provides the ObjectMap operations for ContentStatisticsBlock: a Long ContentId, two Boolean
 * flags, a JsonContext string and a nested RpcContext object. The scalar fields are copied and
 * serialized in place, while RpcContext is always delegated to Copier, Serializer or JacksonJsoner
 * together with its class. The Parcel layout is ContentId, IsRemote, JsonContext, NeedSend,
 * RpcContext, and read(any, parcel) must follow it exactly.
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
import ru.valvonex.models.ContentStatisticsBlock
import ru.valvonex.models.rpc.RpcContext

class ContentStatisticsBlockObjectMap : ObjectMap<ContentStatisticsBlock> {
    override fun getCurrentVersion(): Int = 695156847
    override fun getFieldsParameter(): String? = null
    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<ContentStatisticsBlock>(count)
    override fun equals(any1: BaseValue, any2: Any?): Boolean {
        val entity1 = any1 as ContentStatisticsBlock
        val entity2 = any2 as ContentStatisticsBlock
        // RpcContext is compared with ==, so its own equals decides, and two null contexts count
        // as equal.
        return (entity1.ContentId == entity2.ContentId
                && entity1.IsRemote == entity2.IsRemote
                && entity1.JsonContext == entity2.JsonContext
                && entity1.NeedSend == entity2.NeedSend
                && entity1.RpcContext == entity2.RpcContext)
    }

    override fun clone(from: Any?): Any? {
        val fromEntity = from as ContentStatisticsBlock
        val to = ContentStatisticsBlock()
        to.ContentId = fromEntity.ContentId
        to.IsRemote = fromEntity.IsRemote
        to.JsonContext = fromEntity.JsonContext
        to.NeedSend = fromEntity.NeedSend
        // Only RpcContext is passed to Copier.cloneObject. The other fields are values or
        // immutable strings and are assigned directly.
        to.RpcContext = Copier.cloneObject<RpcContext>(RpcContext::class.java, fromEntity.RpcContext)
        return to
    }

    override fun hashCode(any: BaseValue): Int {
        val value = any as ContentStatisticsBlock
        var hash = 1
        // toInt keeps only the low 32 bits of ContentId, so 4294967297 and 1 both contribute 1.
        // Equal blocks still hash alike, because equals compares the full Long.
        hash = hash * 31 + value.ContentId.toInt()
        hash = hash * 31 + if (value.IsRemote) 1231 else 1237
        hash = hash * 31 + (value.JsonContext?.hashCode() ?: 0)
        hash = hash * 31 + if (value.NeedSend) 1231 else 1237
        hash = hash * 31 + (value.RpcContext?.hashCode() ?: 0)
        return hash
    }


    override fun create(): Any {
        return ContentStatisticsBlock()
    }

    override fun write(any: Any, parcel: Parcel) {
        val entity = any as ContentStatisticsBlock
        // ContentId is written first as a Long (8 bytes), then the flags and the string. The
        // nested RpcContext comes last through Serializer with its class.
        parcel.writeLong(entity.ContentId)
        val map = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(entity.IsRemote)
        parcel.writeString(entity.JsonContext)
        parcel.writeBoolean(entity.NeedSend)
        Serializer.write(parcel, entity.RpcContext, RpcContext::class.java)
    }

    override fun read(any: Any, parcel: Parcel) {
        val entity = any as ContentStatisticsBlock
        entity.ContentId = parcel.readLong()
        val map = Serializer.VERSION_MIGRATION_MAP
        entity.IsRemote = parcel.readBoolean()
        entity.JsonContext = parcel.readString()
        entity.NeedSend = parcel.readBoolean()
        entity.RpcContext = Serializer.read(parcel, RpcContext::class.java)
    }

    /**
     * Keys match the PascalCase property names. ContentId goes through tryParseLong and the flags
     * through tryParseBoolean. Any other name returns false and leaves the entity unchanged.
     */
    override fun read(name: String, any: Any, parser: JsonParser, node: JsonNode): Boolean {
        val entity = any as ContentStatisticsBlock
        if (name == "RpcContext") {
            entity.RpcContext = JacksonJsoner.readObject<RpcContext?>(parser, node, RpcContext::class.java)
            return true
        }
        if (name == "IsRemote") {
            entity.IsRemote = JacksonJsoner.tryParseBoolean(parser)
            return true
        }
        if (name == "NeedSend") {
            entity.NeedSend = JacksonJsoner.tryParseBoolean(parser)
            return true
        }
        if (name == "JsonContext") {
            entity.JsonContext = parser.valueAsString
            return true
        }
        if (name == "ContentId") {
            entity.ContentId = JacksonJsoner.tryParseLong(parser)
            return true
        }
        return false
    }
}
