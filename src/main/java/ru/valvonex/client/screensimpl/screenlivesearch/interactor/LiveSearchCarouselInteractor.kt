/*
 * Builds the search-screen carousel state by chaining flows: each app version emission loads a
 * page, picking the page id by whether the active profile is a child. The tag list of the page's
 * first block is used to load collections for the active profile's age restriction. Each result
 * becomes a fixed row of catalog entries followed by one entry per collection. Every emission also
 * overwrites allItems and items, so those fields always hold the latest built carousel and its raw
 * collections.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.interactor

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.R as RFeaturesScreenStates
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.screen.state.CarouselItemState
import ru.valvonex.models.screen.state.CarouselSearchState
import ru.valvonex.models.screen.state.CarouselType
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.flow.ContentRepository
import ru.valvonex.modelrepository.rx.PapirusPiviRepository
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.utils.SoleaItem

@StabilityInferred(parameters = 0)
@BasePresenterScope
class LiveSearchCarouselInteractor @Inject constructor(
    val papirusPiviRepository: PapirusPiviRepository,
    val contentRepository: ContentRepository,
    val userController: UserController,
    val strings: StringResourceWrapper,
    val navigator: Navigator,
    val versionInfoProvider: VersionInfoProvider.Runner,
) {

    @Volatile
    var allItems: ArrayList<CarouselItemState> = ArrayList()

    /**
     * Collections behind the latest emission, stored as a fresh mutable copy of the loaded array.
     */
    @Volatile
    var items: MutableList<CollectionInfo> = ArrayList()

    /**
     * flatMapMerge does not cancel earlier inner flows, so a new version emission runs alongside
     * any page and collection loads still in progress, and their states can arrive interleaved.
     */
    fun getCarouselBlocks(): Flow<CarouselSearchState> {
        return versionInfoProvider.fromVersionFlow().flatMapMerge { versionData ->
            papirusPiviRepository.getPage(
                if (userController.isActiveProfileChild) 446 else 445,
                7,
                null,
                null,
                null,
                null,
            ).flatMapMerge { piviResponse ->
                val blockResponse = piviResponse.get()
                // A missing page response still yields an empty array, so the fixed catalog
                // entries are emitted even when no collections can be loaded.
                if (blockResponse != null) {
                    // tags of the first page block
                    val blockTag = blockResponse.blocks?.firstOrNull()?.requestParams?.get("tag")?.let { tag ->
                        tag.removeSurrounding("[", "]").split("\\s*,\\s*".toRegex()).filter(String::isNotEmpty)
                    }
                    // The tag value is unwrapped from brackets and split on commas, e.g. "[a, b]"
                    // becomes [a, b], and only the first tag is queried. A profile without
                    // properties sends ageId -1, and a null collection result becomes an empty
                    // array.
                    contentRepository
                        .loadCollectionsByTag(
                            ageId = userController.currentUserNow.activeProfile.properties?.age_restriction_id ?: -1,
                            tag = blockTag?.firstOrNull() ?: "",
                        )
                        .map { result -> result.get() ?: emptyArray() }
                } else flowOf(emptyArray())
            }.map {
                // True when at least one collection was loaded; it sets the divider on the last
                // fixed entry so the collection entries are visually separated.
                val minimazeFilmsAndCartoons = it.isNotEmpty()
                val hasTv = versionData.versionInfo.parameters.tvplus_enabled

                val items = ArrayList<CarouselItemState>()
                items.add(
                    createCatalogItem(
                        caption = strings.getString(RFeaturesScreenStates.string.screen_states_item_category),
                        type = CarouselType.CATALOG,
                        item = SoleaItem(SoleaTypedItem.burger_20),
                    )
                )

                // The TV entry is added only when the version parameters enable it, so it sits
                // second, right after the catalog entry.
                if (hasTv) items.add(
                    createCatalogItem(
                        caption = strings.getString(RFeaturesScreenStates.string.screen_states_item_tv),
                        type = CarouselType.TV,
                        item = SoleaItem(SoleaTypedItem.tv_2),
                    )
                )
                // Child profiles get cartoons and films only, with no series entry. For example, a
                // child with TV disabled and no collections gets catalog, cartoons, films and no
                // divider.
                if (userController.isActiveProfileChild) {
                    items.add(
                        createCatalogItem(
                            caption = strings.getString(RFeaturesScreenStates.string.screen_states_item_cartoon),
                            type = CarouselType.CARTOONS,
                            item = SoleaItem(SoleaTypedItem.dinosaur),
                        )
                    )
                    items.add(
                        createCatalogItem(
                            caption = strings.getString(RFeaturesScreenStates.string.screen_states_item_movie),
                            type = CarouselType.FILMS,
                            item = SoleaItem(SoleaTypedItem.popcorn),
                            hasDivider = minimazeFilmsAndCartoons,
                        )
                    )
                } else {
                    // Adult order is series, films, cartoons. With TV enabled and two collections
                    // this yields seven entries, with the divider on cartoons.
                    items.add(
                        createCatalogItem(
                            caption = strings.getString(RFeaturesScreenStates.string.screen_states_item_series),
                            type = CarouselType.SERIALS,
                            item = SoleaItem(SoleaTypedItem.crown),
                        )
                    )
                    items.add(
                        createCatalogItem(
                            caption = strings.getString(RFeaturesScreenStates.string.screen_states_item_movie),
                            type = CarouselType.FILMS,
                            item = SoleaItem(SoleaTypedItem.popcorn),
                        )
                    )
                    items.add(
                        createCatalogItem(
                            caption = strings.getString(RFeaturesScreenStates.string.screen_states_item_cartoon),
                            type = CarouselType.CARTOONS,
                            item = SoleaItem(SoleaTypedItem.dinosaur),
                            hasDivider = minimazeFilmsAndCartoons,
                        )
                    )
                }
                // Collection entries take the title as caption, type OTHER and the collection id;
                // with no icon passed, createCatalogItem assigns SoleaItem.NOTHING.
                items.addAll(it.map { collection ->
                    createCatalogItem(
                        caption = collection.title,
                        type = CarouselType.OTHER,
                        collectionId = collection.id,
                    )
                })

                // The same list instance is cached here and then copied into the emitted state's
                // array, so later changes to allItems do not reach the emitted state.
                allItems = items
                this.items = it.toMutableList()

                return@map CarouselSearchState().apply {
                    this.items = items.toTypedArray()
                }
            }
        }
    }

    /**
     * Fixed catalog entries keep the defaults, so their collectionId stays -1 and only collection
     * entries carry a real id.
     */
    private fun createCatalogItem(
        caption: String,
        type: CarouselType,
        item: SoleaItem? = null,
        hasDivider: Boolean = false,
        collectionId: Int = -1,
    ) = CarouselItemState().apply {
        this.caption = caption
        // Collection entries have no icon: the kit's empty item stands for none.
        this.soleaItem = item ?: SoleaItem.NOTHING
        this.hasDivider = hasDivider
        this.type = type
        this.collectionId = collectionId
    }

    companion object
}
