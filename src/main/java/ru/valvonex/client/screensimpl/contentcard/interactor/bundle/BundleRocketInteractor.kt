/*
 * Feeds the list rocket base class with bundle items and their UI elements, reading the items from
 * the shared data interactor. An item element carries the item's id, a position counted from one
 * and its title. The section element carries a plural string for the collection count.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.bundle

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.R
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseListRocketInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class BundleRocketInteractor @Inject constructor(
    rocket: Rocket,
    contentCardRocketInteractor: ContentCardRocketInteractor,
    private val mDataInteractor: BundleDataInteractor,
    private val mStrings: StringResourceWrapper,
) : BaseListRocketInteractor<LightCollectionInfo>(rocket, contentCardRocketInteractor) {

    override fun createItemInitiator(data: LightCollectionInfo, uiPosition: BaseListRocketInteractor.UiPosition): RocketUIElement {
        // One is added to the position, so the item at position 0 is reported as 1.
        return RocketUiFactory.bundlePoster(data.id, uiPosition.position + 1, data.title)
    }

    override fun createSectionInitiator(): RocketUIElement {
        // With no data loaded the count falls back to 0, so the plural form for zero is used.
        return RocketUiFactory.bundles(mStrings.getQuantityString(R.plurals.collections_count, getAllData()?.size ?: 0))
    }

    /**
     * The list is nullable, and callers must handle the case where no data is held.
     */
    override fun getAllData(): List<LightCollectionInfo>? {
        return mDataInteractor.data
    }

    override fun getDataAtPosition(position: Int): LightCollectionInfo? {
        return mDataInteractor.getData(position)
    }
}
