/*
 * Supplies a fixed list of nine sort options for genre listings, built as SortModel entries with
 * localized strings. The list is created on the first getSortList call and then reused, so the
 * strings are looked up once per instance.
 */
package ru.valvonex.client.appcore.repository

import javax.inject.Inject

import ru.valvonex.appivicore.R
import ru.valvonex.models.SortModel
import ru.valvonex.tools.StringResourceWrapper

class GenreSortRepository @Inject constructor(private val mStrings: StringResourceWrapper) {

    /**
     * The list is lazy, so StringResourceWrapper is only queried on first read. The five ivi
     * entries share one sort key and differ only by sub-source.
     */
    private val mData by lazy {
        listOf(
                createSortModel("pop", R.string.filters_sort_by_popular, R.string.filters_sort_by_popular),
                createSortModel("new", R.string.filters_sort_by_date, R.string.filters_sort_by_date),
                createSortModel("budget", R.string.filters_sort_by_budget, R.string.filters_sort_by_budget),
                createSortModel("boxoffice", R.string.filters_sort_by_box_office, R.string.filters_sort_by_box_office),
                createSortModel("ivi", R.string.filters_sort_by_ivi_rating, R.string.filters_sort_by_ivi_rating, "ready", "main"),
                createSortModel("ivi", R.string.filters_sort_by_ivi_director, R.string.filters_sort_by_ivi_director, "ready", "director"),
                createSortModel("ivi", R.string.filters_sort_by_ivi_story, R.string.filters_sort_by_ivi_story, "ready", "story"),
                createSortModel("ivi", R.string.filters_sort_by_ivi_pretty, R.string.filters_sort_by_ivi_pretty, "ready", "pretty"),
                createSortModel("ivi", R.string.filters_sort_by_ivi_actors, R.string.filters_sort_by_ivi_actors, "ready", "actors")
        )
    }

    /**
     * Title and event title both come from resource ids. With the defaults, source and sub-source
     * stay null.
     */
    fun createSortModel(sort: String, sortTitle: Int, eventTitle: Int, source: String? = null, subSource: String? = null): SortModel {
        return SortModel(sort, source, subSource, mStrings.getString(sortTitle), mStrings.getString(eventTitle))
    }

    fun getSortList(): List<SortModel> {
        return mData
    }
}
