/*
 * Builds and holds the sort options for a collection screen, each a SortModel with a sort key, an
 * optional source and sub-source, and localized name and event-name strings. The list starts empty
 * and is filled only by initData, so getSortList returns nothing useful until initData has run.
 * Each call to initData clears the list and rebuilds it.
 */
package ru.valvonex.client.appcore.repository

import java.util.ArrayList

import javax.inject.Inject

import ru.valvonex.appivicore.R
import ru.valvonex.models.SortModel
import ru.valvonex.tools.StringResourceWrapper

class CollectionSortRepository @Inject constructor(private val mStrings: StringResourceWrapper) {
    /**
     * getSortList hands out this same list rather than a copy, so a later initData call changes
     * what earlier callers hold.
     */
    private val mData = ArrayList<SortModel>()

    fun createSortModel(sort: String, nameResId: Int, eventNameResId: Int, source: String? = null, subSource: String? = null): SortModel {
        return SortModel(sort, source, subSource, mStrings.getString(nameResId), mStrings.getString(eventNameResId))
    }

    fun getSortList(): List<SortModel> {
        return mData
    }

    /**
     * With both flags false the list holds eight options. Relevance goes first and
     * priority_in_collection goes last when enabled, so the list has eight to ten entries.
     */
    fun initData(includeRelevance: Boolean, includePriorityInCollection: Boolean) {
        mData.clear()
        if (includeRelevance) {
            mData.add(createSortModel("relevance", R.string.filters_sort_by_relevance, R.string.filters_sort_by_relevance))
        }
        mData.add(createSortModel("pop", R.string.filters_sort_by_popular, R.string.filters_sort_by_popular))
        mData.add(createSortModel("year", R.string.filters_sort_by_year, R.string.filters_sort_by_year))
        mData.add(createSortModel("ivi", R.string.filters_sort_by_ivi_rating, R.string.filters_sort_by_ivi_rating, "ready", "main"))
        mData.add(createSortModel("ivi", R.string.filters_sort_by_ivi_director, R.string.filters_sort_by_ivi_director, "ready", "director"))
        mData.add(createSortModel("ivi", R.string.filters_sort_by_ivi_actors, R.string.filters_sort_by_ivi_actors, "ready", "actors"))
        mData.add(createSortModel("ivi", R.string.filters_sort_by_ivi_story, R.string.filters_sort_by_ivi_story, "ready", "story"))
        mData.add(createSortModel("ivi", R.string.filters_sort_by_ivi_pretty, R.string.filters_sort_by_ivi_pretty, "ready", "pretty"))
        mData.add(createSortModel("kp", R.string.filters_sort_by_kinopoisk, R.string.filters_sort_by_kinopoisk))

        if (includePriorityInCollection) {
            mData.add(createSortModel("priority_in_collection", R.string.filters_sort_by_default, R.string.filters_sort_by_default))
        }
    }
}
