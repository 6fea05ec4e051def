/*
 * Converts a LiveSearchHorizontalState to and from a sequential Parcel stream and keyed JSON, and
 * clones, hashes and compares it. The state is four Int counts plus an items array of
 * LiveSearchHorizontalItemState, which is passed to Serializer, Copier and JacksonJsoner with the
 * element class. write and read(object, parcel) use the same five-field order, and hashCode and
 * equals cover the same five fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState
import ru.valvonex.models.screen.state.LiveSearchHorizontalState

class LiveSearchHorizontalStateObjectMap : ObjectMap<LiveSearchHorizontalState> {
    /**
     * Constant reported as this mapping's current version; nothing here checks it.
     */
    override fun getCurrentVersion(): Int = -1025510842

    /**
     * Fills the instance in place in write's order: collectionCount, contentCount, items,
     * personCount, tvCount. Moving items or any count shifts the fields after it.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as LiveSearchHorizontalState
        `object`.collectionCount = parcel.readInt()
        `object`.contentCount = parcel.readInt()
        `object`.items = Serializer.readArray(parcel, LiveSearchHorizontalItemState::class.java) as Array<LiveSearchHorizontalItemState?>?
        `object`.personCount = parcel.readInt()
        `object`.tvCount = parcel.readInt()
    }

    /**
     * The counts are copied by value, and the items array is handed to Copier.cloneArray with its
     * element class instead of being shared.
     */
    override fun clone(`object`: Any): LiveSearchHorizontalState {
        `object` as LiveSearchHorizontalState
        val cloned = LiveSearchHorizontalState()
        cloned.collectionCount = `object`.collectionCount
        cloned.contentCount = `object`.contentCount
        cloned.items = Copier.cloneArray(`object`.items, LiveSearchHorizontalItemState::class.java) as Array<LiveSearchHorizontalItemState?>?
        cloned.personCount = `object`.personCount
        cloned.tvCount = `object`.tvCount
        return cloned
    }

    override fun create(): LiveSearchHorizontalState = LiveSearchHorizontalState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<LiveSearchHorizontalState>(size)

    /**
     * Example with all counts 0 and items null, since Arrays.hashCode(null) is 0: the value goes 1
     * to 31, 961, 29791, 923521 and ends at 28629151. An empty items array adds 1 instead of 0.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as LiveSearchHorizontalState
        var result = 1
        result = result * 31 + `object`.collectionCount
        result = result * 31 + `object`.contentCount
        result = result * 31 + java.util.Arrays.hashCode(`object`.items)
        result = result * 31 + `object`.personCount
        result = result * 31 + `object`.tvCount
        return result
    }

    /**
     * otherObject must be a non-null LiveSearchHorizontalState, since the cast throws otherwise.
     * Items are compared element by element with Arrays.equals, so a null array equals only
     * another null array.
     */
    override fun equals(`object`: BaseValue, otherObject: Any?): Boolean {
        `object` as LiveSearchHorizontalState
        val other = otherObject as LiveSearchHorizontalState
        if (`object`.collectionCount != other.collectionCount) return false
        if (`object`.contentCount != other.contentCount) return false
        if (!java.util.Arrays.equals(`object`.items, other.items)) return false
        if (`object`.personCount != other.personCount) return false
        if (`object`.tvCount != other.tvCount) return false
        return true
    }

    /**
     * Sets only the named field and returns true; an unknown key returns false and leaves the
     * state unchanged.
     */
    override fun read(key: String, `object`: Any, parser: JsonParser, node: JsonNode?): Boolean {
        `object` as LiveSearchHorizontalState
        when (key) {
            "collectionCount" -> {
                `object`.collectionCount = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "contentCount" -> {
                `object`.contentCount = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "items" -> {
                `object`.items = JacksonJsoner.readArray(parser, node, LiveSearchHorizontalItemState::class.java) as Array<LiveSearchHorizontalItemState?>?
                return true
            }
            "personCount" -> {
                `object`.personCount = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "tvCount" -> {
                `object`.tvCount = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            else -> return false
        }
    }

    /**
     * Must keep the same five-field order that read(object, parcel) consumes.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as LiveSearchHorizontalState
        parcel.writeInt(`object`.collectionCount)
        parcel.writeInt(`object`.contentCount)
        Serializer.writeArray(parcel, `object`.items, LiveSearchHorizontalItemState::class.java)
        parcel.writeInt(`object`.personCount)
        parcel.writeInt(`object`.tvCount)
    }

    override fun getFieldsParameter(): String? = null
}
