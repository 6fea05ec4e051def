/*
 * Maps a HydraBlockState, which holds an array of CollectionItemState entries plus a title and a
 * watch-all title, between its object form, a Parcel, JSON and copies. The array is handled by the
 * shared helpers Copier, Serializer and JacksonJsoner, which are given the element class. The two
 * strings are handled directly. The Parcel read and write share the order items, title, then
 * watch-all title.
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
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.audio.HydraBlockState

public class HydraBlockStateObjectMap : ObjectMap<HydraBlockState> {
    override fun getCurrentVersion(): Int {
        return 1163252168
    }

    /**
     * Returns null here, whereas the GodFather and Groot maps return a comma-separated key list.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): Any {
        return HydraBlockState()
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return kotlin.arrayOfNulls<HydraBlockState>(size)
    }

    @SuppressWarnings(value = ["all"])
    override fun equals(src1: BaseValue?, src2: Any?): Boolean {
        val o1: HydraBlockState = src1 as HydraBlockState
        val o2: HydraBlockState = src2 as HydraBlockState
        // Arrays.equals compares the items element by element using each element's equals, and two
        // null arrays count as equal.
        return Arrays.equals(o1.items, o2.items) && Objects.equals(o1.title, o2.title) && Objects.equals(o1.watchAllTitle, o2.watchAllTitle)
    }

    @SuppressWarnings(value = ["all"])
    override fun hashCode(`object`: BaseValue?): Int {
        val o: HydraBlockState = `object` as HydraBlockState
        var hash: Int = 1
        // Arrays.hashCode combines the element hashes and yields 0 for a null array.
        hash = hash * 31 + Arrays.hashCode(o.items)
        hash = hash * 31 + Objects.hashCode(o.title)
        hash = hash * 31 + Objects.hashCode(o.watchAllTitle)
        return hash
    }

    override fun clone(object1: Any): Any {
        val src: HydraBlockState = object1 as HydraBlockState
        val res: HydraBlockState = HydraBlockState()
        // The items go through Copier.cloneArray with the element class, while the strings are
        // assigned directly.
        res.items = Copier.cloneArray(src.items, CollectionItemState::class.java)
        res.title = src.title
        res.watchAllTitle = src.watchAllTitle
        return res
    }

    override fun read(object1: Any, parcel: Parcel) {
        val res: HydraBlockState = object1 as HydraBlockState
        // The array comes first and must be read with the same element class that write uses.
        res.items = Serializer.readArray(parcel, CollectionItemState::class.java)
        res.title = parcel.readString()
        res.watchAllTitle = parcel.readString()
    }

    override fun read(
        name: String,
        object1: Any,
        jp: JsonParser,
        context: JsonNode?
    ): Boolean {
        val res: HydraBlockState = object1 as HydraBlockState
        return when (name) {
            "items" -> {
                // Passes context on to the array reader. The JSON keys here are camelCase, unlike
                // the snake_case keys in the GodFather and Groot maps.
                res.items = JacksonJsoner.readArray(jp, context, CollectionItemState::class.java)
                true
            }
            "title" -> {
                res.title = jp.valueAsString
                true
            }
            "watchAllTitle" -> {
                res.watchAllTitle = jp.valueAsString
                true
            }
            else -> false
        }
    }

    /**
     * Writes in the order the Parcel read expects: the array first, then the two strings.
     */
    override fun write(object1: Any, parcel: Parcel) {
        val src: HydraBlockState = object1 as HydraBlockState
        Serializer.writeArray(parcel, src.items, CollectionItemState::class.java)
        parcel.writeString(src.title)
        parcel.writeString(src.watchAllTitle)
    }
}
