/*
 * Resolves which sort applies to a collection and keeps it as currentSortModel, using
 * SortRepository's mutable mData list as the set of options. initSort(params, collectionInfo)
 * picks the key, stores it as initialSort and passes it to initSort(key), which seeds the
 * repository and selects the matching model. Later calls read or replace the selection, and
 * getSortExtendParams compares it with initialSort.
 */
package ru.valvonex.client.screensimpl.screencollection.interactor

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.appcore.repository.SortRepository
import ru.valvonex.models.SortModel
import ru.valvonex.models.content.LightCollectionInfo

@StabilityInferred(parameters = 0)
class CollectionSortInteractor @Inject constructor(
    private val sortRepository: SortRepository,
) {

    @Volatile
    private var currentSortModel: SortModel? = null

    @Volatile
    private var initialSort: String? = null

    fun initSort(params: Map<String, Any>?, collectionInfo: LightCollectionInfo?): SortModel? {
        val sort = if (params == null) {
            collectionInfo?.sort
        } else {
            // Even when params is present, a missing "sort" entry falls back to collectionInfo's
            // sort.
            params.get("sort") as String?
                ?: collectionInfo?.sort
        }
        initialSort = sort
        return initSort(sort)
    }

    /**
     * @return в случае, когда данные только инициализируются, возвращает дефолтное значение
     */
    fun initSort(deepLinkSort: String?): SortModel? {
        deepLinkSort?.let {
            // Each flag is true only for its exact key, e.g. "relevance" gives (true, false).
            sortRepository.initData(it == "relevance", it == "priority_in_collection")
        }

        currentSortModel = sortRepository.mData.find { it.key == deepLinkSort }
        if (currentSortModel == null) {
            if (deepLinkSort != null) {
                // unknown sort key from outside gets its own entry
                sortRepository.mData.add(sortRepository.createSortModel(2131953628, deepLinkSort, null, null))
            } else {
                sortRepository.initData(withRelevance = false, withPriorityInCollection = true)
            }
            // A null key resolves to "priority_in_collection", which was seeded just above.
            currentSortModel = sortRepository.mData.find { it.key == (deepLinkSort ?: "priority_in_collection") }
        }

        return currentSortModel
    }

    fun getSortList(): ArrayList<SortModel> = sortRepository.mData

    fun getCurrentSortModel(): SortModel? = currentSortModel

    fun getCurrentSortTitle(): String? = currentSortModel?.title

    fun getSortExtendParams(): HashMap<Any, Any>? {
        // Null while the selection still matches initialSort, and an empty map once it differs.
        return if (currentSortModel?.key == initialSort) null else hashMapOf()
    }

    fun updateSort(sort: SortModel) {
        currentSortModel = sort
    }

    fun updateSortIfNeed(sortKey: String?): SortModel? {
        val previousKey = currentSortModel?.key
        sortKey?.let { initSort(it) }

        // Non-null only when sortKey differs from the previous key; an unknown key was appended by
        // initSort, so it is found here.
        return sortRepository.mData.find { it.key != previousKey && it.key == sortKey }
            ?.also { currentSortModel = it }
    }
}
