/*
 * Builds the screen state for the bundles block of a content card. createBlockState hands the list
 * to a separate lambda class that fills the block, and the companion turns one collection into one
 * list item.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.bundle

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.PapirusBlockType
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.models.screen.state.BundleItemState
import ru.valvonex.models.screen.state.contentcard.BundleBlockState
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class BundleStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder,
    val mStrings: StringResourceWrapper
) : BaseStateInteractor<BundleBlockState>(PapirusBlockType.Bundles, contentParamsHolder) {

    /** The bundles the content is in, as a visible block. */
    fun createBlockState(contents: List<LightCollectionInfo>): BundleBlockState =
        createVisibleState(BundleStateInteractorCreateBlockStateLambda(contents, this))

    /** The block hidden when no bundle came. */
    fun createHiddenState(): BundleBlockState = createInvisibleState()

    companion object {

        // Only the first image is used. A null or empty image list, or a first image with a null
        // path, leaves posterUrl null. For example, a path "p" gives "p/612x225/" followed by the
        // compression level string.
        fun createBundleItemState(content: LightCollectionInfo): BundleItemState {
            val images = content.images
            val image = if (images.isNullOrEmpty()) {
                null
            } else {
                images[0]
            }
            // Poster of the first image at 612x225 with the compression level suffix
            val url = image?.path?.let { path ->
                path + "/612x225/" + PosterUtils.getImageCompressionLevel(true)
            }
            return BundleItemState().apply {
                id = content.id
                title = content.title
                // count is copied from catalog_count, and the block lambda reuses it for each
                // item's subtitle.
                count = content.catalog_count
                posterUrl = url
            }
        }
    }
}
