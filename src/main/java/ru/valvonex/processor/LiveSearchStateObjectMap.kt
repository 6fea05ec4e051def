/*
 * Maps LiveSearchState, which holds an array of LiveSearchBlockState and the isStubs flag, to and
 * from Parcel and JSON, and gives it cloning, equality and hashing. The parcel order is blocks
 * first and isStubs second. Each block is handled by passing LiveSearchBlockState::class.java to
 * Serializer, JacksonJsoner and Copier.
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
import ru.valvonex.models.screen.state.LiveSearchBlockState
import ru.valvonex.models.screen.state.LiveSearchState

/**
 * Обслуживает операции сериализации, десериализации и клонирования
 */
class LiveSearchStateObjectMap : ObjectMap<LiveSearchState> {
    override fun create(): Any = LiveSearchState()

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<LiveSearchState>(size) as Array<Any?>

    /**
     * Must mirror write: the blocks array comes before the boolean.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as LiveSearchState
        obj.blocks = Serializer.readArray(parcel, LiveSearchBlockState::class.java)
        obj.isStubs = parcel.readBoolean()
    }

    /**
     * Recognizes only "blocks" and "isStubs". Any other key returns false without touching obj.
     */
    override fun read(
        field: String,
        obj: Any,
        jp: JsonParser,
        tree: JsonNode?
    ): Boolean {
        obj as LiveSearchState
        return when (field) {
            "blocks" -> {
                obj.blocks = JacksonJsoner.readArray(jp, tree, LiveSearchBlockState::class.java)
                true
            }
            "isStubs" -> {
                obj.isStubs = JacksonJsoner.tryParseBoolean(jp)
                true
            }
            else -> false
        }
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as LiveSearchState
        Serializer.writeArray(parcel, obj.blocks, LiveSearchBlockState::class.java)
        parcel.writeBoolean(obj.isStubs)
    }

    override fun clone(obj: Any): Any {
        obj as LiveSearchState
        val copy = LiveSearchState()
        // Blocks are cloned through Copier with their class, rather than assigning the source
        // array.
        copy.blocks = Copier.cloneArray(obj.blocks, LiveSearchBlockState::class.java)
        copy.isStubs = obj.isStubs
        return copy
    }

    override fun equals(obj: BaseValue, another: Any): Boolean {
        obj as LiveSearchState
        another as LiveSearchState
        return when {
            // Arrays.equals compares the arrays block by block using each block's equals, and two
            // null arrays count as equal.
            Arrays.equals(obj.blocks, another.blocks) && obj.isStubs == another.isStubs -> {
                true
            }
            else -> {
                false
            }
        }
    }

    override fun getCurrentVersion(): Int = -313729121

    override fun getFieldsParameter(): String? = null

    override fun hashCode(obj: BaseValue): Int {
        obj as LiveSearchState
        // With blocks null and isStubs true, the result is 31 + 0 = 31, then 31 * 31 + 1231 =
        // 2192.
        var result = 31 + if (obj.blocks != null) Arrays.hashCode(obj.blocks) else 0
        result = 31 * result + if (obj.isStubs) 1231 else 1237
        return result
    }
}
