/*
 * Maps GetSpeedTestConfigResponse, an array of NodeConfig plus an integer version, between JSON,
 * Parcel and copies. Per-element work for the array is handed to JacksonJsoner.readArray,
 * Serializer.writeArray and readArray, and Copier.cloneArray, each given NodeConfig's class. The
 * Parcel layout is nodes first, then version.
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
import ru.valvonex.models.kotlinmodels.speedtest.GetSpeedTestConfigResponse
import ru.valvonex.models.kotlinmodels.speedtest.NodeConfig

class GetSpeedTestConfigResponseObjectMap : ObjectMap<GetSpeedTestConfigResponse> {
    override fun create(): Any {
        return GetSpeedTestConfigResponse()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<GetSpeedTestConfigResponse>(i)
    }

    override fun getCurrentVersion(): Int {
        return -1688793717
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun read(s: String, objectToFill: Any, jp: JsonParser, jn: JsonNode): Boolean {
        val original = objectToFill as GetSpeedTestConfigResponse
        // "nodes" is consumed as a whole JSON array in one call that gets both the parser and the
        // tree node. The unchecked cast assumes the helper yields a NodeConfig array or null.
        when (s) {
            "nodes" -> { original.nodes = JacksonJsoner.readArray(jp, jn, NodeConfig::class.java) as Array<NodeConfig>?; return true }
            "version" -> { original.version = JacksonJsoner.tryParseInteger(jp); return true }
        }
        return false
    }

    override fun write(objectToFill: Any, parcel: Parcel) {
        val original = objectToFill as GetSpeedTestConfigResponse
        Serializer.writeArray(parcel, original.nodes, NodeConfig::class.java)
        parcel.writeInt(original.version)
    }

    override fun read(objectToFill: Any, parcel: Parcel) {
        val original = objectToFill as GetSpeedTestConfigResponse
        // The array must be read before the int, mirroring write, or version would be taken from
        // the array's bytes.
        original.nodes = Serializer.readArray(parcel, NodeConfig::class.java) as Array<NodeConfig>?
        original.version = parcel.readInt()
    }

    override fun clone(originalObj: Any): Any {
        val original = originalObj as GetSpeedTestConfigResponse
        val copy = GetSpeedTestConfigResponse()
        // The copy gets the array produced by Copier.cloneArray rather than the source's array
        // reference.
        copy.nodes = Copier.cloneArray(original.nodes, NodeConfig::class.java) as Array<NodeConfig>?
        copy.version = Copier.cloneObject(Int::class.javaObjectType, original.version) as Int?
        return copy
    }

    override fun equals(originalObj: BaseValue, copyObj: Any): Boolean {
        val original = originalObj as GetSpeedTestConfigResponse
        val copy = copyObj as GetSpeedTestConfigResponse
        // Arrays.equals compares length and then each element pair with NodeConfig's equals, and
        // it treats two null arrays as equal.
        return java.util.Arrays.equals(original.nodes, copy.nodes) &&
                original.version == copy.version
    }

    override fun hashCode(objectToFill: BaseValue): Int {
        val original = objectToFill as GetSpeedTestConfigResponse
        var result = 1
        // For an array, contentHashCode gives 0 when it is null and 1 when it is empty, so those
        // two states hash differently.
        result = 31 * result + (original.nodes.contentHashCode())
        result = 31 * result + original.version.hashCode()
        return result
    }
}
