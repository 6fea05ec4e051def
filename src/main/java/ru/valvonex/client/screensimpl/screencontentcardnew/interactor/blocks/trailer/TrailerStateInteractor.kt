/*
 * Builds the visible state of the new content card's trailer block from a loaded background, on
 * top of BaseStateBlockInteractor, whose stateFactory here gives a fresh NewTrailerBlockState.
 * createState reads the current params and preview data from the shared ContentParamsHolder, so it
 * reflects whatever content is set there when called. The companion exposes the play and pause
 * icons for the block.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.ContentShieldStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.TrailerTechShieldsStateInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.BaseStateBlockInteractor
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.content.ContentCardBackground
import ru.valvonex.models.screen.state.newcontentcard.trailer.NewTrailerBlockState

@BasePresenterScope
class TrailerStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder ,
    val contentShieldStateInteractor: ContentShieldStateInteractor ,
    val trailerTechShieldsStateInteractor: TrailerTechShieldsStateInteractor
) : BaseStateBlockInteractor<NewTrailerBlockState>(contentParamsHolder) {


    override fun stateFactory(): NewTrailerBlockState =
        NewTrailerBlockState()

    /**
     * The block is keyed by the params hash, like the trailer data cache. The image prefers the
     * compilation preview; otherwise it is built from the first background image, or stays null.
     */
    fun createState(background: ContentCardBackground?): NewTrailerBlockState =
        createVisibleState {
            uniqueId = contentParamsHolder.contentParams.hashCode()
            // Example: with no preview URL and a first image whose url is u, the result is u +
            // "/760x405/" + PosterUtils.getImageCompressionLevel(true). A null background, an
            // empty images list or a null url leaves imageUrl null.
            imageUrl = contentParamsHolder.mPreviewData?.previewBackgroundUrl
                ?: background?.images?.firstOrNull()?.url?.let { it + "/760x405/" + PosterUtils.getImageCompressionLevel(true) }
        }

    companion object {
        val ICON_PAUSE = SoleaTypedItem.player_pause_20
        val ICON_PLAY = SoleaTypedItem.player_play_20
    }
}
