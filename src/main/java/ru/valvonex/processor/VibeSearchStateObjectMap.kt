/*
 * Maps VibeSearchState for the mapping framework: field-wise hashing and equality, binary Parcel
 * reading and writing, JSON field reading, copying and instance creation. write and the Parcel
 * read handle the same five fields in the same order: three booleans, the items array, then title.
 * Because of that shared order, a value written by write can be restored by read onto an instance
 * from create. JSON reading takes one named field per call. hashCode and equals use the same five
 * fields and compare items by content, so equal states hash alike.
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
import ru.valvonex.models.screen.state.vibesearch.VibeSearchItemState
import ru.valvonex.models.screen.state.vibesearch.VibeSearchState

@StabilityInferred(parameters = 0)
class VibeSearchStateObjectMap : ObjectMap<VibeSearchState> {
    override fun hashCode(v: BaseValue): Int {
        val o = v as VibeSearchState
        var result = 1
        val prime = 31
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false; with
        // all three flags false the result after these three steps reaches 1258132.
        result = result * prime + (if (o.isLastPageLoaded) 1231 else 1237)
        result = result * prime + (if (o.isRecommends) 1231 else 1237)
        result = result * prime + (if (o.isStubs) 1231 else 1237)
        // Arrays.hashCode hashes element by element, which matches the contentEquals check in
        // equals; a null array contributes 0.
        result = result * prime + Arrays.hashCode(o.items)
        result = result * prime + (o.title?.hashCode() ?: 0)
        return result
    }

    override fun equals(v: BaseValue, vv: Any): Boolean {
        val lhs = v as VibeSearchState
        val rhs = vv as VibeSearchState
        return lhs.isLastPageLoaded == rhs.isLastPageLoaded
                && lhs.isRecommends == rhs.isRecommends
                && lhs.isStubs == rhs.isStubs
                && lhs.items.contentEquals(rhs.items)
                && lhs.title == rhs.title
    }

    /**
     * Fields must be read in exactly the order write emits them; reordering either side shifts
     * every later value in the stream.
     */
    override fun read(o: Any, `in`: Parcel) {
        val obj = o as VibeSearchState
        val migrationMap = Serializer.VERSION_MIGRATION_MAP
        obj.isLastPageLoaded = `in`.readBoolean()
        obj.isRecommends = `in`.readBoolean()
        obj.isStubs = `in`.readBoolean()
        obj.items = Serializer.readArray(`in`, VibeSearchItemState::class.java) as Array<VibeSearchItemState>
        obj.title = `in`.readString()
    }

    /**
     * Returns false for any name not handled here and leaves the object unchanged, so the caller
     * can detect unknown fields; matching is case-sensitive.
     */
    override fun read(fieldName: String, o: Any, jp: JsonParser, node: JsonNode): Boolean {
        val obj = o as VibeSearchState
        var result = true
        when (fieldName) {
            "isRecommends" -> obj.isRecommends = JacksonJsoner.tryParseBoolean(jp)
            "isLastPageLoaded" -> obj.isLastPageLoaded = JacksonJsoner.tryParseBoolean(jp)
            "items" -> obj.items =
                JacksonJsoner.readArray(jp, node, VibeSearchItemState::class.java) as Array<VibeSearchItemState>
            "title" -> obj.title = jp.valueAsString
            "isStubs" -> obj.isStubs = JacksonJsoner.tryParseBoolean(jp)
            else -> result = false
        }
        return result
    }

    override fun write(o: Any, dest: Parcel) {
        val obj = o as VibeSearchState
        val migrationMap = Serializer.VERSION_MIGRATION_MAP
        dest.writeBoolean(obj.isLastPageLoaded)
        dest.writeBoolean(obj.isRecommends)
        dest.writeBoolean(obj.isStubs)
        Serializer.writeArray(dest, obj.items, VibeSearchItemState::class.java)
        dest.writeString(obj.title)
    }

    override fun clone(o: Any): Any {
        val obj = o as VibeSearchState
        val copy = VibeSearchState()
        copy.isLastPageLoaded = obj.isLastPageLoaded
        copy.isRecommends = obj.isRecommends
        copy.isStubs = obj.isStubs
        // Only the array goes through Copier.cloneArray; the booleans and the title string are
        // assigned directly.
        copy.items = Copier.cloneArray(obj.items, VibeSearchItemState::class.java) as Array<VibeSearchItemState>
        copy.title = obj.title
        return copy
    }

    override fun create(): Any {
        return VibeSearchState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VibeSearchState>(size)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -1014747537
    }
}
