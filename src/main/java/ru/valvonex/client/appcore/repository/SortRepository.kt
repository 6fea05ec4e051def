package ru.valvonex.client.appcore.repository

import javax.inject.Inject
import ru.valvonex.client.R
import ru.valvonex.models.SortModel
import ru.valvonex.tools.StringResourceWrapper

class SortRepository @Inject constructor(
    private val mStrings: StringResourceWrapper
) {
    /**
     * Rebuilt by initData; entries keep their insertion order.
     */
    private val mData = ArrayList<SortModel>()

    /**
     * The same resolved string fills both title fields of SortModel.
     */
    private fun createSortModel(resId: Int, type: String, state: String?, passive: String?): SortModel {
        val title = mStrings.getString(resId)
        return SortModel(type, state, passive, title, title)
    }

    /**
     * Clears old entries first, so repeated calls never accumulate duplicates. With defaults the
     * list has nine entries: relevance, pop, year, five ivi sub-rates, kp.
     */
    fun initData(
        withRelevance: Boolean = true,
        withPriorityInCollection: Boolean = false,
        isNew: Boolean = false
    ){
        mData.clear()
        if (withRelevance) mData.add(createSortModel(R.string.sort_relevance, "relevance", null, null))
        mData.add(createSortModel(R.string.sort_popularity, "pop", null, null))
        if(isNew) {
            mData.add(createSortModel(R.string.sort_novelty, "new", null, null))
        } else {
            mData.add(createSortModel(R.string.sort_year, "year", null, null))
        }
        // The five ivi entries share type and state and differ only in the passive field.
        mData.add(createSortModel(R.string.sort_ivi_rate, "ivi", "ready", "main"))
        mData.add(createSortModel(R.string.sort_ivi_rate_director, "ivi", "ready", "director"))
        mData.add(createSortModel(R.string.sort_ivi_rate_actors, "ivi", "ready", "actors"))
        mData.add(createSortModel(R.string.sort_ivi_rate_story, "ivi", "ready", "story"))
        mData.add(createSortModel(R.string.sort_ivi_rate_prettiness, "ivi", "ready", "pretty"))
        // With isNew, kp is replaced by budget and boxoffice, giving ten entries including
        // relevance.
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
}
