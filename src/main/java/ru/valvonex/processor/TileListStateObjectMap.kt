/*
 * Handles TileListState, whose single field items is an array of TileItemState. The Parcel and
 * JSON readers pass element decoding to Serializer.readArray and JacksonJsoner.readArray with
 * TileItemState::class.java, and clone uses Copier.cloneArray the same way. Element handling
 * therefore sits with those helpers rather than in this file. equals and hashCode work by element,
 * so two lists with equal items in the same order match.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.TileItemState
import ru.valvonex.models.screen.state.TileListState

@StabilityInferred(parameters = 0)
public class TileListStateObjectMap : ObjectMap<TileListState> {
    override fun getCurrentVersion(): Int {
        return 1414848760
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as TileListState
        // Unlike ThreeReasonsItemStateObjectMap, there is no fallback here: a null result sets
        // items to null.
        `object`.items = Serializer.readArray(
            parcel,
            TileItemState::class.java
        ) as Array<TileItemState>?
    }

    override fun read(
        name: String,
        `object`: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        `object` as TileListState
        return when (name) {
            "items" -> {
                `object`.items = JacksonJsoner.readArray(
                    parser,
                    node,
                    TileItemState::class.java
                ) as Array<TileItemState>?
                true
            }

            else -> return false
        }
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as TileListState
        Serializer.writeArray<TileItemState>(
            parcel,
            `object`.items,
            TileItemState::class.java
        )
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TileListState>(size) as Array<Any>
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        value as TileListState
        var result = 1
        // Kotlin's contentHashCode on a nullable array returns 0 for null, so a list with null
        // items hashes to 31 * 1 + 0 = 31.
        result = 31 * result + value.items.contentHashCode()
        return result
    }

    override fun equals(value: BaseValue, other: Any?): Boolean {
        value as TileListState
        other as TileListState
        // contentEquals treats two null arrays as equal. A null array is unequal to any non-null
        // one, including an empty one.
        return value.items.contentEquals(other.items)
    }

    override fun clone(source: Any): Any {
        @Suppress("NAME_SHADOWING") val source = source as TileListState
        val result = TileListState()
        // A null from cloneArray is stored as is, so the copy's items may be null.
        result.items = Copier.cloneArray(
            source.items,
            TileItemState::class.java
        ) as Array<TileItemState>?
        return result
    }

    override fun create(): Any {
        return TileListState()
    }
}
