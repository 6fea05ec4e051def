/*
 * Fills a bundles block in place: loading stops, the title and each item's subtitle become
 * quantity strings, and the block shows only when at least one bundle came.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.bundle

import ru.valvonex.client.R

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.models.screen.state.contentcard.BundleBlockState

internal class BundleStateInteractorCreateBlockStateLambda(
    private val contents: List<LightCollectionInfo>,
    private val interactor: BundleStateInteractor,
) : (BundleBlockState) -> Unit {

    override fun invoke(blockState: BundleBlockState) {
        blockState.isLoading = false
        blockState.title = interactor.mStrings.getQuantityString(R.plurals.content_card_bundles_block_title, contents.size)
        blockState.states = contents.map {
            BundleStateInteractor.createBundleItemState(it)
                .apply {
                    viewType = RecyclerViewTypeImpl.CONTENT_CARD_BUNDLE_ITEM.viewType
                    // count both picks the plural form and fills the format argument, so a
                    // catalog_count of 5 selects the form for 5 and inserts 5.
                    subtitle = interactor.mStrings.getQuantityString(2131820558, count, count)
                }
        }
            .toTypedArray()
        blockState.isVisible = contents.isNotEmpty()
    }
}
