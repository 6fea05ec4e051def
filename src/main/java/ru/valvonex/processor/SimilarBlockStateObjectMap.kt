/*
 * Converts SimilarBlockState, which has an index, two flags, an array of CollectionItemState items
 * and two strings, to and from a Parcel and Jackson JSON. It also copies, compares and hashes
 * these objects. write and read(parcel) walk the six fields in the same fixed order: index,
 * isLoading, isVisible, items, title, watchAllTitle. Because the Parcel stores only values, both
 * methods must change together. The JSON reader matches the property names directly.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.newcontentcard.similar.SimilarBlockState

public class SimilarBlockStateObjectMap : ObjectMap<SimilarBlockState> {

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -146896452

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<SimilarBlockState>(count)

    override fun create(): SimilarBlockState = SimilarBlockState()

    override fun read(simblo: Any, parcel: Parcel) {
        simblo as SimilarBlockState
        // Reads by position: each line consumes the value written by the matching line of write,
        // so reordering one line shifts every later field.
        simblo.index = parcel.readInt()
        simblo.isLoading = parcel.readBoolean()
        simblo.isVisible = parcel.readBoolean()
        simblo.items = Serializer.readArray(parcel, CollectionItemState::class.java)
        simblo.title = parcel.readString()
        simblo.watchAllTitle = parcel.readString()
    }

    override fun read(field: String, simblo: Any, parser: JsonParser, node: JsonNode): Boolean {
        simblo as SimilarBlockState
        // Numbers and flags go through the tryParse helpers of JacksonJsoner, and strings take
        // parser.valueAsString, which gives null for a JSON null. An unknown key returns false,
        // and a repeated key overwrites the earlier value.
        when (field) {
            "index" -> simblo.index = JacksonJsoner.tryParseInteger(parser)
            "isLoading" -> simblo.isLoading = JacksonJsoner.tryParseBoolean(parser)
            "isVisible" -> simblo.isVisible = JacksonJsoner.tryParseBoolean(parser)
            "items" -> simblo.items = JacksonJsoner.readArray(parser, node, CollectionItemState::class.java)
            "title" -> simblo.title = parser.valueAsString
            "watchAllTitle" -> simblo.watchAllTitle = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun write(simblo: Any, parcel: Parcel) {
        simblo as SimilarBlockState
        parcel.writeInt(simblo.index)
        parcel.writeBoolean(simblo.isLoading)
        parcel.writeBoolean(simblo.isVisible)
        Serializer.writeArray(parcel, simblo.items, CollectionItemState::class.java)
        parcel.writeString(simblo.title)
        parcel.writeString(simblo.watchAllTitle)
    }

    override fun clone(simblo: Any): SimilarBlockState {
        simblo as SimilarBlockState
        return SimilarBlockState().apply {
        index = simblo.index
        isLoading = simblo.isLoading
        isVisible = simblo.isVisible
        // Only items goes through Copier; the strings are immutable and the other fields are
        // primitives, so plain assignment is enough for them.
        items = Copier.cloneArray(simblo.items, CollectionItemState::class.java)
        title = simblo.title
        watchAllTitle = simblo.watchAllTitle
    }
    }

    /**
     * Compares field by field in write order, using contentEquals so items match by elements
     * rather than by array identity. rhs must be non-null, since the !! throws on null.
     */
    override fun equals(lhs: BaseValue, rhs: Any?): Boolean {
        lhs as SimilarBlockState
        rhs as SimilarBlockState?
        return lhs.index == rhs!!.index &&
            lhs.isLoading == rhs.isLoading &&
            lhs.isVisible == rhs.isVisible &&
            lhs.items.contentEquals(rhs.items) &&
            lhs.title == rhs.title &&
            lhs.watchAllTitle == rhs.watchAllTitle
    }

    /**
     * Folds each field into a running total as h = h * 31 + field, starting from 31 + index.
     * Booleans add 1231 for true and 1237 for false, and null strings add 0 through
     * Objects.hashCode.
     */
    override fun hashCode(simblo: BaseValue): Int {
        simblo as SimilarBlockState
        return (((((31 + simblo.index).times(31) +
            simblo.isLoading.hashCode()).times(31) +
            simblo.isVisible.hashCode()).times(31) +
            simblo.items.contentHashCode()).times(31) +
            Objects.hashCode(simblo.title)).times(31) +
            Objects.hashCode(simblo.watchAllTitle)
    }
}
