/*
 * Builds the rocket elements for the content card's background block and sends its click events
 * through NewContentCardRocketInteractor. createSection reads the current content params and
 * preview data from ContentParamsHolder and loads the background through TrailerDataInteractor. It
 * then picks the element kind in order: trailer when there is background video, else poster, else
 * an "empty" element. The click handlers build that element or trailer id again on each call, so
 * they report whatever the holder and data interactor hold at click time.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.TrailerDataInteractor
import ru.valvonex.models.content.ContentCardBackground
import ru.valvonex.models.screen.PreviewData
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class TrailerRocketInteractor @Inject constructor(
    internal val contentCardRocketInteractor: NewContentCardRocketInteractor,
    internal val trailerDataInteractor: TrailerDataInteractor,
    internal val mContentParamsHolder: ContentParamsHolder
) {

    fun createSection(): RocketUIElement? {
        val contentParams = mContentParamsHolder.contentParams
        val previewData = mContentParamsHolder.mPreviewData
        // Without background data no section is made at all, not the "empty" one. The "empty"
        // element appears only when data exists but has no video, no preview background and no
        // images.
        val background = trailerDataInteractor.get(contentParams) ?: return null
        return createBackgroundTrailerSection(background)
            ?: (createBackgroundPosterSection(background, previewData)
                ?: RocketUiFactory.contentBackgroundMotivation(
                    BACKGROUND_EMPTY,
                    null,
                    null
                ))
    }

    /**
     * A click on the background trailer; the background section is the clicked element. Without
     * a section nothing is sent.
     */
    fun onBackgroundTrailerClickEvent() {
        val section = createSection() ?: return
        contentCardRocketInteractor.sendClickEvent(section)
    }

    /**
     * A click that expands the trailer, reported with the current background's trailer id.
     * Without loaded background data nothing is sent.
     */
    fun onBackgroundExpandTrailerClickEvent() {
        val background = trailerDataInteractor.get(mContentParamsHolder.contentParams) ?: return
        // The trailer id sent is additional_data_id, even when the background has no video.
        contentCardRocketInteractor.sendClickEvent(RocketUiFactory.primaryButtonWithTrailerId(background.additional_data_id))
    }

    /**
     * A click on the trailer's sound button, with the sound_on/sound_off button element.
     */
    fun onMuteButtonClickEvent(buttonDetails: RocketUIElement) {
        contentCardRocketInteractor.sendClickEvent(buttonDetails)
    }

    companion object {
        private const val BACKGROUND_EMPTY = "empty"
        private const val BACKGROUND_POSTER = "poster"
        private const val BACKGROUND_TRAILER = "trailer"

        internal fun createBackgroundPosterSection(
            background: ContentCardBackground,
            previewData: PreviewData?
        ): RocketUIElement? {
            // The preview takes priority over the background's own images. When
            // previewBackgroundUrl is set, previewBackgroundId is reported even if images are
            // present. Otherwise a non-empty images list reports additional_data_id, and with
            // neither there is no poster section.
            val bgId: Int?
            return if (previewData?.previewBackgroundUrl != null) {
                bgId = previewData.previewBackgroundId
                RocketUiFactory.contentBackgroundMotivation(BACKGROUND_POSTER, null, bgId)
            } else if (background.images != null && background.images.size > 0) {
                bgId = background.additional_data_id
                RocketUiFactory.contentBackgroundMotivation(BACKGROUND_POSTER, null, bgId)
            } else null
        }

        internal fun createBackgroundTrailerSection(background: ContentCardBackground): RocketUIElement? {
            // Only a non-null, non-empty background_video counts. The trailer id goes in the
            // second argument and the background id stays null, the reverse of the poster case,
            // where the id goes in the third.
            if (background.background_video != null && background.background_video.size > 0) {
                val trailerId = background.additional_data_id
                return RocketUiFactory.contentBackgroundMotivation(
                    BACKGROUND_TRAILER,
                    trailerId,
                    null
                )
            }
            return null
        }
    }
}
