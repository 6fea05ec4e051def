/*
 * Maps a FlowMultiContentData, whose only field is an array of FlowSingleData, to and from a
 * Parcel and JSON. It also supplies copy, hash and equality over that array. Each method hands the
 * array to a shared helper together with the element class. getFieldsParameter returns the same
 * snake_case key that the JSON read accepts.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.papirus.infinity.FlowMultiContentData
import ru.valvonex.models.papirus.infinity.FlowSingleData

class FlowMultiContentDataObjectMap : ObjectMap<FlowMultiContentData> {
    override fun create(): Any {
        return FlowMultiContentData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<FlowMultiContentData>(size) as Array<Any?>
    }

    //---------read, write-----------//
    override fun read(o: Any, source: Parcel) {
        (o as FlowMultiContentData).flowBlockData = Serializer.readArray(source, FlowSingleData::class.java)
    }

    /**
     * Only the flow_block_data key is handled; it replaces the whole array and returns true, and
     * any other key returns false.
     */
    override fun read(fieldName: String, o: Any, parser: JsonParser, node: JsonNode?): Boolean {
        val value = o as FlowMultiContentData
        when (fieldName) {
            "flow_block_data" -> {
                value.flowBlockData=JacksonJsoner.readArray(
                    parser,
                    node,
                    FlowSingleData::class.java
                )
                return true
            }
        }
        return false
    }

    override fun write(o: Any, dest: Parcel) {
        Serializer.writeArray(dest, (o as FlowMultiContentData).flowBlockData, FlowSingleData::class.java)
    }

    //---------clone-----------//
    override fun clone(o: Any): Any {
        val src = o as FlowMultiContentData
        val dst = FlowMultiContentData()
        // The array goes through Copier.cloneArray instead of being assigned as a shared
        // reference.
        dst.flowBlockData=Copier.cloneArray(src.flowBlockData, FlowSingleData::class.java)
        return dst
    }

    //---------hash-----------//
    override fun hashCode(baseValue: BaseValue): Int {
        var hash = 1
        // A null array contributes 0, giving a hash of 31; an empty array contributes 1, giving
        // 32.
        hash = 31 * hash + Arrays.hashCode((baseValue as FlowMultiContentData).flowBlockData)
        return hash
    }

    //---------equals-----------//
    override fun equals(baseValue: BaseValue, o: Any): Boolean {
        val first = baseValue as FlowMultiContentData
        val second = o as FlowMultiContentData
        // Two null arrays count as equal.
        return Arrays.equals(first.flowBlockData, second.flowBlockData)
    }

    override fun getCurrentVersion(): Int = 145931159

    override fun getFieldsParameter(): String? = "flow_block_data"
}
