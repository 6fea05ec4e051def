/*
 * Maps LiveStreamWatchAlsoBlockState to and from a binary Parcel and JSON keys, and gives it a
 * field-by-field copy, equality and hash. The Parcel write and read walk the same four fields in
 * the same order (isLoading, recomposeKey, states, title), so the stream only decodes when both
 * sides agree. The JSON reader handles one key per call and reports whether it knew that key. The
 * states array is passed to Copier and Serializer with CollectionItemState as its element class.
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
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.livestream.LiveStreamWatchAlsoBlockState

class LiveStreamWatchAlsoBlockStateObjectMap : ObjectMap<LiveStreamWatchAlsoBlockState> {
    override fun clone(o: Any): Any =
        LiveStreamWatchAlsoBlockState().apply {
            with(o as LiveStreamWatchAlsoBlockState) {
                this@apply.isLoading = this@with.isLoading
                this@apply.recomposeKey = this@with.recomposeKey
                // The result is cast to a non-null Array<CollectionItemState>, so this line
                // expects cloneArray to hand back an array.
                this@apply.states = Copier.cloneArray(this@with.states, CollectionItemState::class.java) as Array<CollectionItemState>
                this@apply.title = this@with.title
            }
        }

    override fun create(): Any = LiveStreamWatchAlsoBlockState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<LiveStreamWatchAlsoBlockState>(size)

    /**
     * Nullable strings match when both are null or equals holds. states is compared with
     * Arrays.equals, which checks length and then each element's equals in order, so two separate
     * arrays holding equal items still match.
     */
    override fun equals(o1: BaseValue, o: Any): Boolean =
        o1.let {
            it as LiveStreamWatchAlsoBlockState
            o as LiveStreamWatchAlsoBlockState
            it.isLoading == o.isLoading &&
            it.recomposeKey?.equals(o.recomposeKey) ?: (o.recomposeKey == null) &&
            Arrays.equals(
                it.states,
                o.states
            ) &&
            it.title?.equals(o.title) ?: (o.title == null)
        }

    override fun getCurrentVersion(): Int = -983414625

    override fun getFieldsParameter(): String? = null

    /**
     * Booleans contribute 1231 or 1237, as Boolean.hashCode does, and nulls contribute 0. For
     * example, isLoading true with everything else null gives (1231 + 31) * 31 = 39122, then 39122
     * * 31 = 1212782, then 1212782 * 31 = 37596242. It uses the same fields as equals, so equal
     * states hash alike.
     */
    override fun hashCode(o: BaseValue): Int =
        o.let {
            it as LiveStreamWatchAlsoBlockState
            (
                (
                    (
                        (
                            (if (it.isLoading) 1231
                            else 1237) + 31
                        ) * 31 + (it.recomposeKey?.hashCode() ?: 0)
                    ) * 31 + Arrays.hashCode(
                        it.states
                    )
                ) * 31
            ) + (it.title?.hashCode() ?: 0)
        }

    /**
     * This must consume the fields in exactly the order write produces them; reordering either
     * side misreads every later field.
     */
    public override fun read(o: Any, parcel: Parcel) {
        o as LiveStreamWatchAlsoBlockState
        o.isLoading = parcel.readBoolean()
        o.recomposeKey = parcel.readString()
        o.states =
            Serializer.readArray(
                parcel,
                CollectionItemState::class.java
            ) as Array<CollectionItemState>
        o.title = parcel.readString()
    }

    /**
     * Each call sets only the field named by identifier from the parser's current value. An
     * unknown key leaves o untouched and returns false. The order of branches in the when has no
     * effect.
     */
    override fun read(
        identifier: String,
        o: Any,
        parser: JsonParser,
        context: JsonNode
    ): Boolean {
        var result = true
        o as LiveStreamWatchAlsoBlockState
        when (identifier) {
            "states" -> {
                o.states =
                    JacksonJsoner.readArray(
                        parser,
                        context,
                        CollectionItemState::class.java
                    ) as Array<CollectionItemState>
            }
            "isLoading" -> {
                o.isLoading = JacksonJsoner.tryParseBoolean(parser)
            }
            "title" -> {
                o.title = parser.valueAsString
            }
            "recomposeKey" -> {
                o.recomposeKey = parser.valueAsString
            }
            else -> {
                result = false
            }
        }
        return result
    }

    /**
     * This field order is the wire format that read(o, parcel) expects.
     */
    public override fun write(o: Any, parcel: Parcel) {
        o as LiveStreamWatchAlsoBlockState
        parcel.writeBoolean(o.isLoading)
        parcel.writeString(o.recomposeKey)
        Serializer.writeArray(parcel, o.states, CollectionItemState::class.java)
        parcel.writeString(o.title)
    }
}
