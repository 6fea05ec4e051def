/*
 * Maps BroadcastsBlockState between Parcel, JSON and copies, with matching equality and hashing.
 * The state is a block holding an array of BroadcastItemState plus flags, ids, texts and a
 * timestamp. The broadcasts array and the blockType enum get dedicated handling: the array goes
 * through Copier.cloneArray, Serializer.readArray/writeArray and JacksonJsoner.readArray. In clone
 * and in both reads, a null array result keeps the array the target already holds. Parcel write
 * and read share one positional order of eleven fields. The file-level suppression covers the
 * unchecked casts to Array<BroadcastItemState>.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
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
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.BroadcastItemState
import ru.valvonex.models.screen.state.contentcard.BroadcastsBlockState

@StabilityInferred(parameters = 0)
class BroadcastsBlockStateObjectMap : ObjectMap<BroadcastsBlockState?> {
    /**
     * Copies scalars and strings directly. The array goes through Copier.cloneArray, and if that
     * yields null, res keeps whatever broadcasts its constructor set.
     */
    override fun clone(other: Any): BroadcastsBlockState {
        val source = other as BroadcastsBlockState

        val res = BroadcastsBlockState()
        res.blockType = source.blockType
        res.broadcasts = Copier.cloneArray(
            source.broadcasts,
            BroadcastItemState::class.java
        ) as Array<BroadcastItemState>? ?: res.broadcasts
        res.isLoading = source.isLoading
        res.isVisible = source.isVisible
        res.pageId = source.pageId
        res.priority = source.priority
        res.recomposeKey = source.recomposeKey
        res.subtitle = source.subtitle
        res.timeStamp = source.timeStamp
        res.title = source.title
        res.viewType = source.viewType
        return res
    }

    override fun create(): BroadcastsBlockState {
        return BroadcastsBlockState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<BroadcastsBlockState>(size)
    }

    override fun equals(
        _this: BaseValue?,
        _other: Any?
    ): Boolean {
        // Both arguments must be non-null. broadcasts uses Arrays.equals, which checks length and
        // then each element with equals, and treats two null arrays as equal. Booleans, ints and
        // the Long timestamp compare with ==.
        val __this = _this as BroadcastsBlockState?
        val __other = _other as BroadcastsBlockState?
        return Objects.equals(
            __this!!.blockType,
            __other!!.blockType
        ) && Arrays.equals(
            __this.broadcasts, __other.broadcasts
        ) && __this.isLoading == __other.isLoading &&
                __this.isVisible == __other.isVisible &&
                __this.pageId == __other.pageId &&
                __this.priority == __other.priority &&
                Objects.equals(
                    __this.recomposeKey, __other.recomposeKey
                ) && Objects.equals(
            __this.subtitle, __other.subtitle
        ) && __this.timeStamp == __other.timeStamp &&
                Objects.equals(__this.title, __other.title) &&
                __this.viewType == __other.viewType
    }

    override fun getCurrentVersion(): Int {
        return 2027760913
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(_obj: BaseValue?): Int {
        var i = 1
        // blockType is hashed directly with no null branch; the Parcel read asserts it non-null
        // with !!.
        i = 31 * i + (_obj as BroadcastsBlockState?)!!.blockType.hashCode()
        // Arrays.hashCode folds the element hashes in order and gives 0 for a null array, which
        // stays consistent with Arrays.equals.
        i = 31 * i + Arrays.hashCode(_obj.broadcasts)
        // 1231 and 1237 are the values java.lang.Boolean.hashCode uses for true and false.
        i = 31 * i + (if (_obj.isLoading) 1231 else 1237)
        i = 31 * i + (if (_obj.isVisible) 1231 else 1237)
        i = 31 * i + _obj.pageId
        i = 31 * i + _obj.priority
        i = 31 * i + (if (_obj.recomposeKey != null) _obj.recomposeKey!!.hashCode() else 0)
        i = 31 * i + (if (_obj.subtitle != null) _obj.subtitle!!.hashCode() else 0)
        // toInt keeps only the low 32 bits of the Long. For example, 4294967297 (2^32+1)
        // contributes 1.
        i = 31 * i + _obj.timeStamp.toInt()
        i = 31 * i + (if (_obj.title != null) _obj.title!!.hashCode() else 0)
        return 31 * i + _obj.viewType
    }

    /**
     * Reads the eleven fields in the exact order write emits them. _dest must be non-null. A null
     * enum from readEnum throws at the !! instead of leaving blockType unset.
     */
    override fun read(_dest: Any?, parcel: Parcel) {
        _dest as BroadcastsBlockState?
        _dest!!.blockType = (Serializer.readEnum(parcel, BlockType::class.java) as BlockType?)!!
        // A null array from readArray keeps _dest's current broadcasts instead of storing null.
        _dest.broadcasts =
            Serializer.readArray(
                parcel,
                BroadcastItemState::class.java
            ) as Array<BroadcastItemState>? ?: _dest.broadcasts
        _dest.isLoading = parcel.readBoolean()
        _dest.isVisible = parcel.readBoolean()
        _dest.pageId = parcel.readInt()
        _dest.priority = parcel.readInt()
        _dest.recomposeKey = parcel.readString()
        _dest.subtitle = parcel.readString()
        _dest.timeStamp = parcel.readLong().toLong()
        _dest.title = parcel.readString()
        _dest.viewType = parcel.readInt()
    }

    /**
     * Assigns one field per call by name. Unknown or null names return false without touching
     * _dest.
     */
    override fun read(
        name: String?,
        _dest: Any?,
        jp: JsonParser,
        root: JsonNode?
    ): Boolean {
        _dest as BroadcastsBlockState?
        return when (name) {
            "blockType" -> {
                // The enum is looked up from the token's text. If readEnum yields null, the
                // current blockType is kept.
                _dest!!.blockType = (JacksonJsoner.readEnum(BlockType::class.java, jp.valueAsString) as BlockType?) ?: _dest.blockType
                true
            }

            "broadcasts" -> {
                // As in the Parcel read, a null parsed array leaves the existing broadcasts in
                // place.
                _dest!!.broadcasts = JacksonJsoner.readArray(
                    jp, root, BroadcastItemState::class.java
                ) as Array<BroadcastItemState>? ?: _dest!!.broadcasts
                true
            }

            "isLoading" -> {
                // Booleans, ints and the timestamp go through JacksonJsoner's tryParse helpers
                // instead of the raw token.
                _dest!!.isLoading = JacksonJsoner.tryParseBoolean(jp)
                true
            }

            "isVisible" -> {
                _dest!!.isVisible = JacksonJsoner.tryParseBoolean(jp)
                true
            }

            "pageId" -> {
                _dest!!.pageId = JacksonJsoner.tryParseInteger(jp)
                true
            }

            "priority" -> {
                _dest!!.priority = JacksonJsoner.tryParseInteger(jp)
                true
            }

            "recomposeKey" -> {
                _dest!!.recomposeKey = jp.valueAsString
                true
            }

            "subtitle" -> {
                _dest!!.subtitle = jp.valueAsString
                true
            }

            "timeStamp" -> {
                _dest!!.timeStamp = JacksonJsoner.tryParseLong(jp)
                true
            }

            "title" -> {
                _dest!!.title = jp.valueAsString
                true
            }

            "viewType" -> {
                _dest!!.viewType = JacksonJsoner.tryParseInteger(jp)
                true
            }

            else -> false
        }
    }

    /**
     * Emits the eleven fields in the order the Parcel read consumes them, with the enum first and
     * the array second. value must be non-null.
     */
    override fun write(
        value: Any?,
        parcel: Parcel
    ) {
        value as BroadcastsBlockState?
        Serializer.writeEnum(parcel, value!!.blockType)
        Serializer.writeArray(
            parcel,
            value.broadcasts,
            BroadcastItemState::class.java
        )
        parcel.writeBoolean(value.isLoading)
        parcel.writeBoolean(value.isVisible)
        parcel.writeInt(value.pageId)
        parcel.writeInt(value.priority)
        parcel.writeString(value.recomposeKey)
        parcel.writeString(value.subtitle)
        parcel.writeLong(value.timeStamp)
        parcel.writeString(value.title)
        parcel.writeInt(value.viewType)
    }
} // class BroadcastsBlockStateObjectMap
