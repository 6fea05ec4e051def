/*
 * Maps UnfinishedRequestParams between JSON, a binary Parcel and in-memory copies. The JSON read
 * assigns one field per key, while write and read(input, parcel) stream the same three fields
 * through a Parcel. Equals, hashCode and clone treat the two UnfinishedFilter fields and the
 * boolean as the whole value. The two Parcel methods share no state but depend on each other's
 * field order, so only the matching read can decode what write produced.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.UnfinishedFilter
import ru.valvonex.models.UnfinishedRequestParams

class UnfinishedRequestParamsObjectMap : ObjectMap<UnfinishedRequestParams> {
    /**
     * Sets the one field that matches the JSON key name from the parser's current value and
     * returns true. Any other name leaves the object untouched and returns false.
     */
    override fun read(name: String, obj: Any?, parser: JsonParser, node: JsonNode?): Boolean {
        val value = obj as UnfinishedRequestParams
        when (name) {
            "filters_exclude" -> {
                value.filtersExclude = JacksonJsoner.readObject(
                    parser,
                    node,
                    UnfinishedFilter::class.java
                ) as UnfinishedFilter?
                return true
            }

            "filters_include" -> {
                value.filtersInclude = JacksonJsoner.readObject(
                    parser,
                    node,
                    UnfinishedFilter::class.java
                ) as UnfinishedFilter?
                return true
            }

            "show_new_episodes_count" -> {
                value.showNewEpisodesCount = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }
        return false
    }

    /**
     * Writes filtersExclude, then filtersInclude, then the flag. read(input, parcel) consumes them
     * positionally, so reordering or adding a field here without mirroring it there shifts every
     * later value.
     */
    override fun write(obj: Any?, parcel: Parcel) {
        val value = obj as UnfinishedRequestParams
        Serializer.write(
            parcel,
            value.filtersExclude,
            UnfinishedFilter::class.java
        )
        Serializer.write(
            parcel,
            value.filtersInclude,
            UnfinishedFilter::class.java
        )
        parcel.writeBoolean(value.showNewEpisodesCount)
    }

    override fun create(): Any? {
        return UnfinishedRequestParams()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<UnfinishedRequestParams>(size)
    }

    override fun equals(obj1: BaseValue, obj2: Any?): Boolean {
        val left = obj1 as UnfinishedRequestParams
        val right = obj2 as UnfinishedRequestParams
        return ((left.filtersExclude == right.filtersExclude)
                && (left.filtersInclude == right.filtersInclude)
                && left.showNewEpisodesCount == right.showNewEpisodesCount)
    }

    override fun getCurrentVersion(): Int {
        return -1125539433
    }

    /**
     * Lists, comma-separated, the same three JSON keys that the JSON read handles.
     */
    override fun getFieldsParameter(): String? {
        return "filters_exclude,filters_include,show_new_episodes_count"
    }

    /**
     * Combines the fields with multiplier 31, counting a null filter as 0 and the flag as 1231 or
     * 1237. With both filters null and the flag true, the steps are 31, then 961, then 29791 +
     * 1231 = 31022.
     */
    override fun hashCode(obj: BaseValue): Int {
        val value = obj as UnfinishedRequestParams
        var result = 31 + Objects.hashCode(value.filtersExclude)
        result = 31 * result + Objects.hashCode(value.filtersInclude)
        return 31 * result + (if (value.showNewEpisodesCount) 1231 else 1237)
    }

    override fun read(input: Any?, parcel: Parcel) {
        val output = input as UnfinishedRequestParams
        output.filtersExclude = Serializer.read(
            parcel,
            UnfinishedFilter::class.java
        ) as UnfinishedFilter?
        output.filtersInclude = Serializer.read(
            parcel,
            UnfinishedFilter::class.java
        ) as UnfinishedFilter?
        output.showNewEpisodesCount = parcel.readBoolean()
    }

    /**
     * Filters go through Copier.cloneObject instead of direct assignment, while the boolean is
     * copied by value.
     */
    override fun clone(obj: Any?): Any? {
        val from = obj as UnfinishedRequestParams
        val result = UnfinishedRequestParams()
        result.filtersExclude =
            Copier.cloneObject(
                UnfinishedFilter::class.java,
                from.filtersExclude
            ) as UnfinishedFilter?
        result.filtersInclude =
            Copier.cloneObject(
                UnfinishedFilter::class.java,
                from.filtersInclude
            ) as UnfinishedFilter?
        result.showNewEpisodesCount = from.showNewEpisodesCount
        return result
    }
}
