/*
 * Builds and holds the ordered list of sort options, and maps a chosen sort key to the title for
 * the sort button. Each option is a SortModel whose two title fields both hold the localized
 * string for its resource. Callers fill the list through one of the initData overloads and then
 * read it through data or mData, which are the same list object.
 */
package ru.valvonex.client.appcore.repository

import javax.inject.Inject
import ru.valvonex.client.R
import ru.valvonex.models.SortModel
import ru.valvonex.tools.StringResourceWrapper

class SortRepository @Inject constructor(
    private val mStrings: StringResourceWrapper
) {
    /**
     * This list is public and mutable. initData clears and refills this same instance, so a caller
     * holding a reference sees every rebuild.
     */
    val mData = ArrayList<SortModel>()

    /** The sort models built by initData, in their order. */
    val data: ArrayList<SortModel>
        get() = mData

    /**
     * The string is looked up once and passed as both title arguments. State and passive are null
     * for every entry except the five "ivi" ones.
     */
    fun createSortModel(resId: Int, type: String, state: String?, passive: String?): SortModel {
        val title = mStrings.getString(resId)
        return SortModel(type, state, passive, title, title)
    }

    /**
     * The default call yields 9 entries: relevance, pop, year, the five "ivi" variants (main,
     * director, actors, story, pretty) and kp. With isNew, year becomes new and kp becomes budget
     * plus boxoffice, giving 10. withPriorityInCollection appends priority_in_collection as the
     * last entry.
     */
    fun initData(
        withRelevance: Boolean = true,
        withPriorityInCollection: Boolean = false,
        isNew: Boolean = false
    ){
        // Clearing first stops repeated calls from stacking duplicate entries.
        mData.clear()
        if (withRelevance) mData.add(createSortModel(R.string.sort_relevance, "relevance", null, null))
        mData.add(createSortModel(R.string.sort_popularity, "pop", null, null))
        if(isNew) {
            mData.add(createSortModel(R.string.sort_novelty, "new", null, null))
        } else {
            mData.add(createSortModel(R.string.sort_year, "year", null, null))
        }
        mData.add(createSortModel(R.string.sort_ivi_rate, "ivi", "ready", "main"))
        mData.add(createSortModel(R.string.sort_ivi_rate_director, "ivi", "ready", "director"))
        mData.add(createSortModel(R.string.sort_ivi_rate_actors, "ivi", "ready", "actors"))
        mData.add(createSortModel(R.string.sort_ivi_rate_story, "ivi", "ready", "story"))
        mData.add(createSortModel(R.string.sort_ivi_rate_prettiness, "ivi", "ready", "pretty"))
        if(isNew) {
            mData.add(createSortModel(R.string.sort_budget, "budget", null, null))
            mData.add(createSortModel(R.string.sort_boxoffice, "boxoffice", null, null))
        } else {
            mData.add(createSortModel(R.string.sort_rating, "kp", null, null))
        }
        if (withPriorityInCollection) {
            mData.add(createSortModel(R.string.sort_priority, "priority_in_collection", null, null))
        }
    }

    /**
     * Builds the list when it is empty, or again when forced (the TV genre and collection screens
     * call it on start).
     */
    fun initData(isForce: Boolean) {
        // If the list is already filled and not forced, it is kept as built by any earlier call,
        // whatever flags that call used. Otherwise it is rebuilt with the default flags only,
        // giving the 9 default entries.
        if (isForce || mData.isEmpty()) {
            initData()
        }
    }

    /** The title of the sort button for a sort key; popularity when none is chosen. */
    fun getButtonSortTitle(sortKey: String?): String {
        // All five "ivi" models share the key "ivi" and so get one title. Keys with no branch,
        // such as "relevance" and "priority_in_collection", return an empty string without reading
        // resources.
        val resId = when (sortKey) {
            null, "pop" -> R.string.filters_sort_by_popular_button_title
            "year" -> R.string.filters_sort_by_year_button_title
            "new" -> R.string.filters_sort_by_date_button_title
            "kp" -> R.string.filters_sort_by_kinopoisk_button_title
            "imdb" -> R.string.filters_sort_by_imdb_button_title
            "budget" -> R.string.filters_sort_by_budget_button_title
            "boxoffice" -> R.string.filters_sort_by_box_office_button_title
            "ivi" -> R.string.filters_sort_by_ivi_rating_button_title
            else -> return ""
        }
        return mStrings.getString(resId)
    }
}
