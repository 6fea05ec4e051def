/*
 * Loads a page by URL, reads the settings of its first block, and then fetches and caches the list
 * of items that block describes. The first step stores the block's type, id, request params, extra
 * params and title in volatile fields. The merge step reads those fields to pick one of three
 * sources: the catalogue, the unfinished list mapped into LightContent, or the collection
 * catalogue. Each non-empty result has its images queued for prefetch and replaces contents.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.interactor

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.extensions.convertToContentPaidTypes
import ru.valvonex.client.extensions.convertToSubscriptionNames
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.flow.SheldonRepository
import ru.valvonex.modelrepository.rx.PapirusPiviRepository
import ru.valvonex.models.GrootParams
import ru.valvonex.models.content.Image
import ru.valvonex.models.content.ImageType
import ru.valvonex.models.content.LightContent
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
class LiveSearchHydraInteractor @Inject constructor(
    private val repository: PapirusPiviRepository,
    private val sheldonRepository: SheldonRepository,
    private val prefetcher: Prefetcher,
) {

    /**
     * Chooses the content source in the merge step; a null or empty value yields an empty array.
     */
    @Volatile
    private var blockType: String? = null

    @Volatile
    private var id: Int? = null

    /**
     * Params of the first block without its "id" key, which is kept separately in id.
     */
    @Volatile
    private var requestParams: LinkedHashMap<String, String>? = null

    @Volatile
    private var grootParams: GrootParams? = null

    /**
     * Holds the last non-empty result; an empty or null fetch leaves the previous list in place.
     */
    @Volatile
    var contents: List<LightContent> = ArrayList()
        private set

    @Volatile
    var title: String = ""
        private set

    fun clear() {
        contents = mutableListOf()
    }

    @ExperimentalCoroutinesApi
    fun requestPageAndContent(url: String): Flow<Array<LightContent>> {
        return repository.getPage(464, 3, 0, 19, true, url)
            .onEach { result ->
                blockType = null
                // blockType was reset to null just above, so a result with no value makes the
                // merge step emit an empty array.
                result.get()?.let {
                    blockType = it.blocks?.getOrNull(0)?.type
                    val requestParamsNullable = it.blocks?.getOrNull(0)?.requestParams
                    // Parsing through Float accepts "12.0" as 12; a non-numeric value leaves id
                    // null, which the collection branch turns into 0.
                    id = it.blocks?.getOrNull(0)?.requestParams
                        ?.get("id")
                        ?.toFloatOrNull()
                        ?.toInt()

                    // "id" is passed separately, the rest goes to the catalogue request
                    requestParams = if (requestParamsNullable != null) {
                        // Kotlin's Map.filter builds a LinkedHashMap, so the cast holds and key
                        // order is kept.
                        requestParamsNullable.filter { it.key != "id" } as LinkedHashMap<String, String>
                    } else {
                        null
                    }

                    grootParams = it.blocks?.getOrNull(0)?.grootParams
                    // A missing title becomes an empty string.
                    title = it.blocks?.getOrNull(0)?.title.orEmpty()
                }
            }.flatMapMerge {
                if (blockType.isNullOrEmpty()) {
                    return@flatMapMerge flowOf(emptyArray<LightContent>())
                }

                (when (blockType) {
                    "hydra_block" -> repository.getCatalogue(requestParams ?: LinkedHashMap())

                    "unfinished" -> {
                        // A null response maps to an empty array.
                        sheldonRepository.getUnfinished().map { response ->
                            response?.map {
                                LightContent().apply {
                                    id = it.id
                                    // -1 marks a missing kind, and likewise a missing year on the
                                    // line below.
                                    kind = it.video?.kind?.numValue ?: -1
                                    title = it.title
                                    restrict = it.restrict
                                    year = it.years?.firstOrNull() ?: -1
                                    years = it.years
                                    genres = it.genres
                                    // Joins the video's own posters with its compilation posters
                                    // and drops null entries.
                                    posters = (it.video?.posters.orEmpty().toList() + it.video?.compilationData?.posters.orEmpty()).mapNotNull {
                                        if (it != null) {
                                            Image().apply {
                                                this.url = it.url
                                                type = ImageType.fromString(it.type)
                                            }
                                        } else {
                                            null
                                        }
                                    }.toTypedArray()
                                    content_paid_types =
                                        (it.video?.catalogueData?.contentPaidTypes ?: emptyArray()).convertToContentPaidTypes()
                                    subscription_names =
                                        (it.video?.catalogueData?.subscriptionNames ?: emptyArray()).convertToSubscriptionNames()
                                }

                            }.orEmpty().toTypedArray()
                        }
                    }

                    else -> repository.getCollectionCatalogue(requestParams ?: LinkedHashMap(), id ?: 0)
                }).onEach { contents ->
                    if (!contents.isNullOrEmpty()) {
                        // Queues each item's image URL so images load before they are shown.
                        contents.forEach { content ->
                            prefetcher.enqueue(with(CollectionItemStateFactory) { content.getImageUrl() })
                        }
                        // Empties the old list and then stores a copy of the new array, so
                        // contents changes only when items arrive.
                        clear()
                        this.contents = contents.toList()
                    }
                }
            }
    }
}
