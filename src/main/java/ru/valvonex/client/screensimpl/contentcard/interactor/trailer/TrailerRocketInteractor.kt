/*
 * Turns the loaded content card background into a Rocket UI element and uses it as the parent of
 * sound button click events. createSection takes the current params and preview data from
 * ContentParamsHolder and the background from TrailerDataInteractor's cache. It therefore yields
 * null until that cache holds an entry, and no request is made here.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.models.content.ContentCardBackground
import ru.valvonex.models.screen.PreviewData
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class TrailerRocketInteractor @Inject constructor(
    internal val mContentCardRocketInteractor: ContentCardRocketInteractor,
    internal val mDataInteractor: TrailerDataInteractor,
    internal val mContentParamsHolder: ContentParamsHolder
) {

    //EMPTY should be send instead of null

    fun createSection(): RocketUIElement? = with(mContentParamsHolder.contentParams) {
        val compilationData = mContentParamsHolder.mPreviewData
        val background = mDataInteractor[this]
        if (background == null) {
            null
        } else {
            // Trailer wins over poster, and poster over "empty". A background with a non-empty
            // background_video gives "trailer" even when the preview data has a URL.
            createBackgroundTrailerSection(background)
                ?: createBackgroundPosterSection(background, compilationData)
                ?: RocketUiFactory.contentBackgroundMotivation("empty", null, null)
        }
    }


    /**
     * A click on the trailer's sound button; muted before the click turns the sound on.
     */
    fun fireUserChangeSoundTrailerMode(isMuted: Boolean) {
        // Until the background is cached, no click event is sent.
        val section = createSection() ?: return
        // isMuted true sends "sound_on"; false sends "sound_off".
        mContentCardRocketInteractor.sendClickEvent(
            RocketUiFactory.soundButton(if (isMuted) "sound_on" else "sound_off"),
            extendedParent1 = section,
        )
    }

    companion object {
        internal fun createBackgroundPosterSection(background: ContentCardBackground, previewData: PreviewData?): RocketUIElement? =
            if (previewData?.previewBackgroundUrl != null) {
                // A preview background URL settles the poster case on its own, and the
                // background's images are then not checked.
                RocketUiFactory.contentBackgroundMotivation("poster", null, previewData.previewBackgroundId)
            } else if (background.images.isNullOrEmpty()) {
                null
            } else {
                RocketUiFactory.contentBackgroundMotivation("poster", null, background.additional_data_id)
            }

        /**
         * The trailer variant passes additional_data_id as the second argument, while the poster
         * variants pass their id as the third.
         */
        internal fun createBackgroundTrailerSection(background: ContentCardBackground): RocketUIElement? =
            background.background_video.isNullOrEmpty()
                .let { if (it) null else RocketUiFactory.contentBackgroundMotivation("trailer",
                    background.additional_data_id, null) }
    }
}
