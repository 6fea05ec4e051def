/*
 * Handles PagerContainerContent for the mapping layer, whose state is three arrays: mLastWatched
 * of Video, and mQueue and mQueueRelated of CardlistContent. Every method walks them in that
 * order, using the Copier, Serializer or JacksonJsoner array helper with each array's element
 * class, and java.util.Arrays for comparing and hashing. read fills an instance from create in
 * place.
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
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.PagerContainerContent
import ru.valvonex.models.content.Video

/**
 * Maps PagerContainerContent to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class PagerContainerContentObjectMap : ObjectMap<PagerContainerContent> {
    override fun create(): Any = PagerContainerContent()

    override fun createArray(size: Int): Array<PagerContainerContent?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as PagerContainerContent
        val c = PagerContainerContent()
        // Each array goes through Copier.cloneArray with its own element class instead of a plain
        // assignment.
        c.mLastWatched = Copier.cloneArray(o.mLastWatched, Video::class.java)
        c.mQueue = Copier.cloneArray(o.mQueue, CardlistContent::class.java)
        c.mQueueRelated = Copier.cloneArray(o.mQueueRelated, CardlistContent::class.java)
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as PagerContainerContent
        val other = obj as PagerContainerContent
        // Arrays.equals treats two null arrays as equal and otherwise compares lengths and then
        // elements with Video's or CardlistContent's equals; the chain stops at the first array
        // that differs.
        return Arrays.equals(o.mLastWatched, other.mLastWatched)
                && Arrays.equals(o.mQueue, other.mQueue)
                && Arrays.equals(o.mQueueRelated, other.mQueueRelated)
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as PagerContainerContent
        // Arrays.hashCode(null) is 0, so all three arrays null gives 1*31 = 31, 31*31 = 961, then
        // 961*31 = 29791.
        var result = 1
        result = result * 31 + Arrays.hashCode(o.mLastWatched)
        result = result * 31 + Arrays.hashCode(o.mQueue)
        result = result * 31 + Arrays.hashCode(o.mQueueRelated)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as PagerContainerContent
        Serializer.writeArray(parcel, o.mLastWatched, Video::class.java)
        // mQueue and mQueueRelated share an element class, so swapping them here but not in read
        // would not fail; the two queues would just come back exchanged.
        Serializer.writeArray(parcel, o.mQueue, CardlistContent::class.java)
        Serializer.writeArray(parcel, o.mQueueRelated, CardlistContent::class.java)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as PagerContainerContent
        o.mLastWatched = Serializer.readArray(parcel, Video::class.java)
        o.mQueue = Serializer.readArray(parcel, CardlistContent::class.java)
        o.mQueueRelated = Serializer.readArray(parcel, CardlistContent::class.java)
    }

    /**
     * The JSON keys match the field names, m prefix included; node is passed to readArray for
     * each, and any other key returns false.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as PagerContainerContent
        when (name) {
            "mLastWatched" -> o.mLastWatched = JacksonJsoner.readArray(parser, node, Video::class.java)
            "mQueue" -> o.mQueue = JacksonJsoner.readArray(parser, node, CardlistContent::class.java)
            "mQueueRelated" -> o.mQueueRelated = JacksonJsoner.readArray(parser, node, CardlistContent::class.java)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "mLastWatched,mQueue,mQueueRelated"

    override fun getCurrentVersion(): Int = 505405375
}
