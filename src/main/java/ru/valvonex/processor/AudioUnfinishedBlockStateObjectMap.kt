/*
 * Maps AudioUnfinishedBlockState, a block title plus an array of AudioUnfinishedBlockItemState, to
 * and from Parcel and JSON, and gives it equality, hashing and copying. The items array is not
 * handled here. Serializer, Copier and JacksonJsoner handle it, each given the item class. The
 * Parcel order is blockTitle first and items second, and write and read must keep that order. A
 * null or wrongly typed instance fails at the cast or at !!.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.audio.AudioUnfinishedBlockItemState
import ru.valvonex.models.screen.state.audio.AudioUnfinishedBlockState

@StabilityInferred(parameters = 0)
class AudioUnfinishedBlockStateObjectMap : ObjectMap<AudioUnfinishedBlockState?> {
    override fun getCurrentVersion(): Int {
        return 767925492
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): AudioUnfinishedBlockState {
        return AudioUnfinishedBlockState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AudioUnfinishedBlockState>(size)
    }

    /**
     * blockTitle goes first and the items array second, with the item class passed to
     * Serializer.writeArray. read(obj, parcel) depends on this same order.
     */
    override fun write(obj: Any?, parcel: Parcel) {
        val entity: AudioUnfinishedBlockState? = obj as AudioUnfinishedBlockState?
        parcel.writeString(entity!!.blockTitle)
        Serializer.writeArray(parcel, entity.items, AudioUnfinishedBlockItemState::class.java)
    }

    /**
     * This fills the given instance and reads the array back with the same item class that write
     * used.
     */
    override fun read(obj: Any?, parcel: Parcel) {
        val entity: AudioUnfinishedBlockState? = obj as AudioUnfinishedBlockState?
        entity!!.blockTitle = parcel.readString()
        entity.items = Serializer.readArray<AudioUnfinishedBlockItemState>(
            parcel,
            AudioUnfinishedBlockItemState::class.java
        )
    }

    /**
     * Arrays.equals compares the two arrays element by element using each item's equals. Two null
     * arrays count as equal, while a null array and an empty one do not.
     */
    override fun equals(value1: BaseValue?, value2: Any?): Boolean {
        val value: AudioUnfinishedBlockState? = value1 as AudioUnfinishedBlockState?
        val another: AudioUnfinishedBlockState? = value2 as AudioUnfinishedBlockState?
        return value!!.blockTitle == another!!.blockTitle && Arrays.equals(
            value.items,
            another.items
        )
    }

    /**
     * When both fields are null, blockTitle gives 31 and Arrays.hashCode(null) gives 0, so the
     * result is 31 * 31 + 0 = 961.
     */
    override fun hashCode(value: BaseValue?): Int {
        val obj: AudioUnfinishedBlockState? = value as AudioUnfinishedBlockState?
        val result = 31 + (if (obj!!.blockTitle == null) 0 else obj.blockTitle.hashCode())
        return 31 * result + Arrays.hashCode(obj.items)
    }

    /**
     * blockTitle is assigned directly. items goes through Copier.cloneArray with the item class
     * rather than copying the reference, and the result is cast back to the typed array.
     */
    override fun clone(o: Any?): Any {
        val src: AudioUnfinishedBlockState? = o as AudioUnfinishedBlockState?
        val dst = AudioUnfinishedBlockState()
        dst.blockTitle = src!!.blockTitle
        dst.items = Copier.cloneArray<AudioUnfinishedBlockItemState>(
            src.items,
            AudioUnfinishedBlockItemState::class.java
        ) as Array<AudioUnfinishedBlockItemState>
        return dst
    }

    override fun read(
        identifier: String?,
        obj: Any?,
        jp: JsonParser,
        node: JsonNode?
    ): Boolean {
        val entity: AudioUnfinishedBlockState? = obj as AudioUnfinishedBlockState?
        when (identifier) {
            "blockTitle" -> {
                entity!!.blockTitle = jp.getValueAsString()
                return true
            }

            "items" -> {
                // Unlike the string fields, the array reader receives both the parser and node
                // along with the item class.
                entity!!.items =
                    JacksonJsoner.readArray<AudioUnfinishedBlockItemState>(
                        jp,
                        node,
                        AudioUnfinishedBlockItemState::class.java
                    ) as Array<AudioUnfinishedBlockItemState>
                return true
            }

            else -> return false
        }
    }
}
