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
}
