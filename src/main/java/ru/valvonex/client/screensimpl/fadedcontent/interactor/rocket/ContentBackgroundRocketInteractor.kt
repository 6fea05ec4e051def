/*
 * Reports clicks and drags on the content background to Rocket. It describes the background as
 * trailer, poster or blur, using promo and trailer fields that callers set before click runs.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket

import javax.inject.Inject

import ru.valvonex.client.screensimpl.fadedcontent.RocketContentPage
import ru.valvonex.models.content.IContent
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class ContentBackgroundRocketInteractor @Inject
constructor(val mRocket: Rocket,
            val mRocketContentPage: RocketContentPage) {

    var mHasPromo: Boolean = false
    var mPosterId: Int? = null
    var mHasTrailer: Boolean = false
    var mTrailerId: Int = -1
    var mTrailerIsLoaded: Boolean = false

    @Volatile
    var mIsNeedSendCastSection = true
    @Volatile
    var mIsNeedSendBackgroundSection = true

    fun click(content: IContent, isGesture: Boolean) {
        // A plain click is dropped when mTrailerId is exactly 0, while gestures always report; the
        // default of -1 does not trigger this check.
        if (!isGesture && mTrailerId == 0) {
            return
        }

        val details = RocketBaseEvent.Details()
        // Details record the interaction method as drag or click, plus monetization derived from
        // the content's paid types.
        details.put(if (isGesture) "drag" else "click", "method")
        RocketDetailsCreator.addMonetization(details, content.contentPaidTypes)
        val page = mRocketContentPage.getPage(content)
        mRocket.click(getSection(), details, page)
    }

    fun getSection(): RocketUIElement {
        // Trailer wins over promo: with both mHasTrailer and mHasPromo true, the element is
        // trailer with mTrailerId and no poster id; blur carries neither id.
        return if (mHasTrailer) RocketUiFactory.contentBackgroundMotivation(ROCKET_PLAYER_TRAILER,
            mTrailerId, null)
        else if (mHasPromo) RocketUiFactory.contentBackgroundMotivation(ROCKET_PLAYER_POSTER, null,
            mPosterId)
        else RocketUiFactory.contentBackgroundMotivation(ROCKET_PLAYER_BLUR, null, null)
    }

    companion object {
        private val ROCKET_PLAYER_TRAILER = "trailer"
        private val ROCKET_PLAYER_POSTER = "poster"
        private val ROCKET_PLAYER_BLUR = "blur"
    }
}
