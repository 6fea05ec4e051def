package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.similar

import javax.inject.Inject
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor.UiPosition
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.models.content.LightContent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

/**
 * Rocket статистика для блока Похожие
 */
class SimilarBlockRocketInteractor @Inject constructor(
    private val contentCardRocketInteractor: NewContentCardRocketInteractor,
) {

    /**
     * Volatile makes a reassigned collectionInfo visible to threads other than the one that wrote
     * it.
     */
    @Volatile
    internal var collectionInfo: LightCollectionInfo = LightCollectionInfo()

    /**
     * The Rocket position is one greater than UiPosition's value, for example 0 becomes 1.
     * Compilations and ordinary content are reported as different poster elements.
     */
    fun createItemInitiator(item: LightContent, position: Int): RocketUIElement =
        // kind 2 is a compilation
        if (item.kind == 2) {
            RocketUiFactory.posterCompilation(
                item.id,
                UiPosition(position).position + 1,
                item.title,
            )
        } else {
            RocketUiFactory.posterContent(
                UiPosition(position).position + 1,
                item.id,
                item.title,
            )
        }

    /**
     * The block is reported as the collection it shows.
     */
    private fun section(): RocketUIElement = RocketUiFactory.collection(collectionInfo.id, collectionInfo.title)

    fun sendItemClick(item: LightContent, index: Int) {
        contentCardRocketInteractor.sendClickEvent(element = createItemInitiator(item, index), destination = section())
    }

    /**
     * Each item goes with the list position it was shown at.
     */
    fun sendSectionImpression(items: List<Pair<LightContent, Int>>) {
        contentCardRocketInteractor.sendSectionImpression(
            section(),
            items.map { (item, position) -> createItemInitiator(item, position) }.toTypedArray(),
        )
    }

    /**
     * Going to the whole collection: from the block title (no position) or from the tile after
     * the last item (its 1-based position); from the player the similar element is the player's.
     */
    fun sendGoToCollectionClick(isFromPlayer: Boolean, position: Int? = null) {
        val element = if (position == null) {
            RocketUiFactory.collection(collectionInfo.id, collectionInfo.title)
        } else {
            RocketUiFactory.collection(collectionInfo.id, position, collectionInfo.title)
        }
        val destination = if (isFromPlayer) RocketUiFactory.similarPlayer(collectionInfo.title) else section()
        contentCardRocketInteractor.sendClickEvent(element = element, destination = destination)
    }
}

