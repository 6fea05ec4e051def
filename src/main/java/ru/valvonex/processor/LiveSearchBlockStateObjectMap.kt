/*
 * Maps LiveSearchBlockState, which holds an items array of LiveSearchHorizontalItemState and a
 * LiveSearchBlockType enum, to and from Parcel and JSON, and gives it cloning, equality and
 * hashing. The parcel order is items first and type second, in both read and write. The items
 * array is passed to Serializer, JacksonJsoner and Copier with its element class, while type goes
 * through the enum helpers.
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
import ru.valvonex.models.LiveSearchBlockType
import ru.valvonex.models.screen.state.LiveSearchBlockState
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState

/**
 * Обслуживает операции сериализации, десериализации и клонирования
 */
class LiveSearchBlockStateObjectMap : ObjectMap<LiveSearchBlockState> {
    override fun create(): Any = LiveSearchBlockState()

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<LiveSearchBlockState>(size) as Array<Any?>

    /**
     * Must mirror write: the array is read before the enum.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as LiveSearchBlockState
        obj.items = Serializer.readArray(parcel, LiveSearchHorizontalItemState::class.java)
        obj.type = Serializer.readEnum(parcel, LiveSearchBlockType::class.java)
    }

    override fun read(
        field: String,
        obj: Any,
        jp: JsonParser,
        tree: JsonNode?
    ): Boolean {
        obj as LiveSearchBlockState
        return when (field) {
            "items" -> {
                obj.items = JacksonJsoner.readArray(
                    jp, tree,
                    LiveSearchHorizontalItemState::class.java
                )
                true
            }
            "type" -> {
                // The enum is looked up from the current token's text. Jackson's getValueAsString
                // returns null for a JSON null or for an object or array token.
                obj.type = JacksonJsoner.readEnum(LiveSearchBlockType::class.java, jp.valueAsString)
                true
            }
            else -> false
        }
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as LiveSearchBlockState
        Serializer.writeArray(parcel, obj.items, LiveSearchHorizontalItemState::class.java)
        Serializer.writeEnum(parcel, obj.type)
    }

    /**
     * Items are cloned through Copier with their element class. Type is assigned directly, because
     * enum constants are single shared instances.
     */
    override fun clone(obj: Any): Any {
        obj as LiveSearchBlockState
        val copy = LiveSearchBlockState()
        copy.items = Copier.cloneArray(obj.items, LiveSearchHorizontalItemState::class.java)
        copy.type = obj.type
        return copy
    }

    override fun equals(obj: BaseValue, another: Any): Boolean {
        obj as LiveSearchBlockState
        another as LiveSearchBlockState
        return when {
            // Arrays.equals and Objects.equals both accept nulls, so two blocks with null items
            // and null type are equal.
            Arrays.equals(obj.items, another.items) && Objects.equals(obj.type, another.type) -> {
                true
            }
            else -> {
                false
            }
        }
    }

    override fun getCurrentVersion(): Int = 48368170

    override fun getFieldsParameter(): String? = null

    override fun hashCode(obj: BaseValue): Int {
        obj as LiveSearchBlockState
        // With items and type both null, the result is 31 + 0 = 31, then 31 * 31 + 0 = 961.
        var result = 31 + if (obj.items != null) Arrays.hashCode(obj.items) else 0
        result = 31 * result + Objects.hashCode(obj.type)
        return result
    }
}
