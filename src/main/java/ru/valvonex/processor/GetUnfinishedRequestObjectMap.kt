/*
 * Maps GetUnfinishedRequest to and from a Parcel, JSON and copies, and supplies equality, hashing,
 * a version number and a fields string. The request holds two UnfinishedFilters (exclude and
 * include), a pagination and two boolean flags. Reading and writing the Parcel both use the order
 * filtersExclude, filtersInclude, pagination, showNewEpisodesCount, showUpcomingEpisode. Changing
 * one side without the other puts the stream out of step. JSON reading dispatches on field names
 * in any order and returns false for names it does not know, while nested objects go through
 * Serializer, JacksonJsoner and Copier with their class passed explicitly.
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
import ru.valvonex.models.kotlinmodels.sheldon.common.Pagination
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.request.GetUnfinishedRequest
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.request.UnfinishedFilters

class GetUnfinishedRequestObjectMap : ObjectMap<GetUnfinishedRequest> {

    override fun read(value: Any, parcel: Parcel) {
        val value = value as GetUnfinishedRequest
        // Reads in the order write emits them: exclude filters before include filters, then
        // pagination, then the two flags.
        value.filtersExclude =
            Serializer.read<UnfinishedFilters>(parcel, UnfinishedFilters::class.java)
        value.filtersInclude =
            Serializer.read<UnfinishedFilters>(parcel, UnfinishedFilters::class.java)
        value.pagination = Serializer.read<Pagination>(parcel, Pagination::class.java)
        value.showNewEpisodesCount = parcel.readBoolean()
        value.showUpcomingEpisode = parcel.readBoolean()
    }

    override fun read(
        fieldName: String,
        value: Any,
        parser: JsonParser,
        root: JsonNode
    ): Boolean {
        val result = value as GetUnfinishedRequest
        // Each name sets its own property, so the JSON field order does not matter, and a name
        // repeated in the input overwrites the earlier value.
        when (fieldName) {
            "filters_include" -> {
                result.filtersInclude = JacksonJsoner.readObject<UnfinishedFilters?>(
                    parser,
                    root,
                    UnfinishedFilters::class.java
                )
                return true
            }

            "filters_exclude" -> {
                result.filtersExclude = JacksonJsoner.readObject<UnfinishedFilters?>(
                    parser,
                    root,
                    UnfinishedFilters::class.java
                )
                return true
            }

            "show_upcoming_episode" -> {
                result.showUpcomingEpisode = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "show_new_episodes_count" -> {
                result.showNewEpisodesCount = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "pagination" -> {
                result.pagination = JacksonJsoner.readObject<Pagination>(
                    parser,
                    root,
                    Pagination::class.java
                )
                return true
            }

            else -> return false
        }
    }

    override fun clone(value: Any): Any {
        val value = value as GetUnfinishedRequest
        val objectMap = GetUnfinishedRequest()
        // Nested objects go through Copier.cloneObject, while the two flags are assigned as they
        // are.
        objectMap.filtersExclude = Copier.cloneObject<UnfinishedFilters>(
            UnfinishedFilters::class.java,
            value.filtersExclude
        )
        objectMap.filtersInclude = Copier.cloneObject<UnfinishedFilters>(
            UnfinishedFilters::class.java,
            value.filtersInclude
        )
        objectMap.pagination = Copier.cloneObject<Pagination>(Pagination::class.java, value.pagination)
        objectMap.showNewEpisodesCount = value.showNewEpisodesCount
        objectMap.showUpcomingEpisode = value.showUpcomingEpisode
        return objectMap
    }

    override fun create(): Any {
        return GetUnfinishedRequest()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GetUnfinishedRequest>(size) as Array<Any?>
    }

    override fun equals(value: BaseValue, value2: Any): Boolean {
        // Objects.equals counts two null filters or two null paginations as equal, and the flags
        // are compared with ==.
        return Objects.equals(
            (value as GetUnfinishedRequest).filtersExclude,
            (value2 as GetUnfinishedRequest).filtersExclude
        ) && Objects.equals(
            value.filtersInclude,
            value2.filtersInclude
        ) && Objects.equals(
            value.pagination,
            value2.pagination
        ) && value.showNewEpisodesCount == value2.showNewEpisodesCount && value.showUpcomingEpisode == value2.showUpcomingEpisode
    }

    override fun getCurrentVersion(): Int {
        // 212430392 lies within Int range, so toInt keeps it unchanged.
        return VERSION_MODEL.toInt()
    }

    override fun getFieldsParameter(): String {
        return FIELDS_PARAM
    }

    override fun hashCode(value: BaseValue): Int {
        // Combines the two filters first: (h(exclude)+31)*31 + h(include), where null counts 0.
        val hashCode = (Objects.hashCode((value as GetUnfinishedRequest).filtersExclude) + 31) * 31 + Objects.hashCode(
            value.filtersInclude
        )
        // Folds in pagination as (h(pagination) + hashCode*31)*31.
        val hashCode2 = (Objects.hashCode(value.pagination) + hashCode * 31) * 31
        // showNewEpisodesCount is used directly in the if, so here it is a non-null Boolean; true
        // counts 1231 and false counts 1237.
        val b: Int = value.showNewEpisodesCount.let { if (it) 1231 else 1237 }
        // A null showUpcomingEpisode counts 0. For example, with every nested value null,
        // showNewEpisodesCount false and showUpcomingEpisode null: hashCode is 961, hashCode2 is
        // (0+961*31)*31 = 923521, and the result is (1237+923521)*31 = 28667498.
        return (((b + hashCode2) * 31) + (value.showUpcomingEpisode?.let { sue: Boolean -> if (sue) 1231 else 1237 }
            ?: 0))
    }

    override fun write(value: Any, parcel: Parcel) {
        val value = value as GetUnfinishedRequest
        Serializer.write<UnfinishedFilters?>(
            parcel,
            value.filtersExclude,
            UnfinishedFilters::class.java
        )
        Serializer.write<UnfinishedFilters?>(
            parcel,
            value.filtersInclude,
            UnfinishedFilters::class.java
        )
        Serializer.write<Pagination>(parcel, value.pagination, Pagination::class.java)
        // The flags are written last, new-episodes count before upcoming episode, mirroring read.
        parcel.writeBoolean(value.showNewEpisodesCount)
        parcel.writeBoolean(value.showUpcomingEpisode)
    }

    companion object {
        val FIELDS_PARAM = "filters_exclude,filters_include,show_new_episodes_count,show_upcoming_episode"
        val VERSION_MODEL = 212430392L
    }
}
