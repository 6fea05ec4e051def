package ru.valvonex.client.screensimpl.infinity

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.models.papirus.infinity.InfinityCloudCard
import ru.valvonex.models.screen.initdata.MainScreenInitData
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
@StabilityInferred(parameters = 0)
class InfinityScreenRocketInteractor @Inject constructor(
    val abTestsManager: AbTestsManager,
    val rocket: Rocket,
    val resources: ResourcesWrapper
) : BaseScreenRocketInteractor<MainScreenInitData>(
    rocket
) {

    @Volatile
    var uiId: String = if (abTestsManager.withInfinityGenres) {
        "infinity_genre_0"
    } else {
        "infinity"
    }

    @Volatile
    var uiTitle: String = ""

    /**
     * Genre variant reports a main_page element with uiId and uiTitle. Otherwise the page is uiId
     * alone.
     */
    public override fun provideRocketPage(): RocketUIElement =
        if (abTestsManager.withInfinityGenres) {
            RocketUiFactory.create("main_page", uiId, uiTitle)
        } else {
            RocketUiFactory.create(uiId)
        }

    /**
     * Impressions wait for data only in the genre variant.
     */
    override fun shouldWaitForDataBeforeImpression(): Boolean = abTestsManager.withInfinityGenres

    fun collectionItemsSection(
        sectionItemsHolder: List<SectionItemScreenState>,
        sizeList: List<Number>,
        collectionState: InfinityBlockState,
        sectionData: Int,
        useDynamicGroot: Boolean
    ) {
        // sizeList runs parallel to sectionItemsHolder and must be at least as long. Each position
        // is sizeList[index] + 1, so 4 becomes 5.
        val itemsList = sectionItemsHolder.mapIndexed { index, collectionItemState ->
            if (collectionItemState is CollectionItemState) {
                val id = collectionItemState.id
                val isCompilation = collectionItemState.isCompilation
                val title = collectionItemState.title
                val position = sizeList[index].toInt() + 1
                val imageId = collectionItemState.imageId
                if (isCompilation) {
                    RocketUiFactory.posterCompilation(id, position, imageId, title, null)
                } else {
                    RocketUiFactory.posterContent(position, id, imageId, title, null)
                }
            } else {
                RocketUiFactory.poster(collectionItemState.id, sizeList[index].toInt() + 1)
            }
        }.toTypedArray()
        val details = RocketBaseEvent.Details()
        // Subtitle goes into details only when it is not blank.
        if (!collectionState.subtitle.isNullOrBlank()) {
            details.put(collectionState.subtitle, "subtitle")
        }
        // Without grootParams no section impression is sent.
        collectionState.grootParams?.let {
            // The dynamic form also passes the block id. Both forms use the 1-based section
            // position, sectionData + 1.
            val uiElement = if (useDynamicGroot) {
                RocketUiFactory.create(
                    sectionData + 1,
                    collectionState.id,
                    it.ui_type,
                    it.ui_id,
                    collectionState.title
                )
            } else {
                RocketUiFactory.create(
                    sectionData + 1,
                    it.ui_type,
                    it.ui_id,
                    collectionState.title
                )
            }
            rocket.sectionImpression(
                uiElement,
                itemsList,
                details,
                provideRocketPage()
            )
        }
    }

    /**
     * The feed is shown again (a reload or another genre tab): its page impression is sent anew.
     */
    fun onScreenShow() {
        rocket.pageImpression(provideRocketPage())
    }

    /**
     * A genre tab was chosen: the click is reported from the current page, then the page stands
     * for the chosen genre.
     */
    fun onTabClick(genreId: Int, title: String) {
        rocket.click(RocketUiFactory.create("infinity_genre_$genreId"), provideRocketPage())
        uiId = "infinity_genre_$genreId"
        uiTitle = title
    }

    fun onPromoBlockVisible(position: Int, block: InfinityBlockState, isWideScreen: Boolean) {
        blockSectionImpression(position, block)
    }

    fun onHorizontalFlowVisible(position: Int, block: InfinityBlockState) {
        blockSectionImpression(position, block)
    }

    fun onQuickLinkBlockVisible(position: Int, block: InfinityBlockState) {
        blockSectionImpression(position, block)
    }

    /**
     * The cloud block as a rocket parent at its 1-based row position (row 0 is reported as 1).
     * Null for a missing block or one without groot params, and the caller then sends nothing.
     */
    fun cloudBlock(rowPos: Int, block: InfinityBlockState?): RocketUIElement? {
        val grootParams = block?.grootParams ?: return null
        return RocketUiFactory.create(rowPos + 1, grootParams.ui_type, grootParams.ui_id, block.title)
    }

    /**
     * The collection opened from a cloud card, as a collection poster at the block's 1-based row
     * position.
     */
    fun createCloudCollection(rowPos: Int, card: InfinityCloudCard): RocketUIElement =
        RocketUiFactory.posterCollection(rowPos + 1, card.collectionId, card.title)

    /**
     * One item of an opened cloud collection at its 1-based position, in the same poster form
     * collectionItemsSection uses for collection items.
     */
    fun createCloudCollectionItem(state: CollectionItemState, itemPos: Int): RocketUIElement =
        if (state.isCompilation) {
            RocketUiFactory.posterCompilation(state.id, itemPos + 1, state.imageId, state.title, null)
        } else {
            RocketUiFactory.posterContent(itemPos + 1, state.id, state.imageId, state.title, null)
        }

    /**
     * Details of a block impression: the subtitle under "subtitle" when it is not blank. A new
     * Details is built each time, so the shared EMPTY instance is never changed.
     */
    fun getBlockDetails(block: InfinityBlockState): RocketBaseEvent.Details {
        val details = RocketBaseEvent.Details()
        if (!block.subtitle.isNullOrBlank()) {
            details.put(block.subtitle, "subtitle")
        }
        return details
    }

    /**
     * Section impression of one feed block at its 1-based position; blocks without groot params
     * send none.
     */
    private fun blockSectionImpression(position: Int, block: InfinityBlockState) {
        val grootParams = block.grootParams ?: return
        rocket.sectionImpression(
            RocketUiFactory.create(position, grootParams.ui_type, grootParams.ui_id, block.title),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            provideRocketPage()
        )
    }

    companion object {
        /**
         * A favourites block as the rocket parent of its clicks, at its 1-based row position and
         * under the given title; a block without groot params gives the empty element.
         */
        fun favouritesInitiator(block: InfinityBlockState, rowPos: Int, blockTitle: String): RocketUIElement =
            block.grootParams?.let { RocketUiFactory.create(rowPos + 1, it.ui_type, it.ui_id, blockTitle) }
                ?: RocketUIElement.EMPTY
    }
}
