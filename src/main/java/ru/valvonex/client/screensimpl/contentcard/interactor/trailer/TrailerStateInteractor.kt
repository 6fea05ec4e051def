/*
 * Builds the poster state of the trailer block from content params, the loaded background and
 * optional preview data.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.content.ContentCardBackground
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.PreviewData
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.TrailerBlockState

@BasePresenterScope
class TrailerStateInteractor @Inject constructor(
    internal val mContentShieldStateInteractor: ContentShieldStateInteractor,
    internal val mTrailerTechShieldsStateInteractor: TrailerTechShieldsStateInteractor
) {

    fun createTrailerPosterState(contentParams: ContentParams, background: ContentCardBackground, compilationData: PreviewData?): TrailerBlockState {
        val state = TrailerBlockState()
        // The page id is the same params hash code that keys TrailerDataInteractor's cache.
        state.pageId = contentParams.hashCode()
        // A preview background URL is used unchanged; only without one is the first background
        // image resized, and the result may still be null.
        state.imageUrl = compilationData?.previewBackgroundUrl ?: createPoster(background)
        state.blockType = BlockType.Empty
        return state
    }

    private fun createPoster(background: ContentCardBackground): String? {
        // For an image URL u this gives u + "/760x405/" + the compression level for true. It is
        // null if images is null or empty, or if the first URL is null.
        return background.images?.firstOrNull()?.url?.let { it + "/760x405/" + PosterUtils.getImageCompressionLevel(true) }
    }

    companion object {
        private val ic_resume = SoleaTypedItem.player_pause_20
        private val ic_play = SoleaTypedItem.player_play_20
    }
}
