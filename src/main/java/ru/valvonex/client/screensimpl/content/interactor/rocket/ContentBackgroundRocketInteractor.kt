/*
 * Reports Rocket analytics for the content screen's background area: the cast button, the trailer
 * controls and the background section itself. The section element is rebuilt from the current
 * state on each access; it names its kind as trailer, poster or blur and carries the trailer id.
 * castSection and section send nothing until setTrailedData has run. Each of those two then sends
 * once, until resetFlags re-arms them.
 */
package ru.valvonex.client.screensimpl.content.interactor.rocket

import javax.inject.Inject

import ru.valvonex.client.screensimpl.content.RocketContentPage
import ru.valvonex.models.content.IContent
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketElementsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class ContentBackgroundRocketInteractor @Inject constructor(
        private val mRocket: Rocket,
        private val mRocketContentPage: RocketContentPage
) {

    /**
     * Set by setTrailedData and setHasPromo; these flags only choose the kind that the section
     * element names.
     */
    private var mHasTrailer = false
    private var mHasPromo = false
    private var mTrailerIsLoaded = false
    /**
     * Volatile makes a flag cleared on one thread visible to other threads; each flag allows one
     * impression until resetFlags is called.
     */
    @Volatile
    private var mIsNeedSendCastSection = true
    @Volatile
    private var mIsNeedSendBackgroundSection = true
    /**
     * -1 means no trailer; setTrailedData also stores -1 whenever hasTrailer is false.
     */
    private var mTrailerId = -1


    /**
     * The three cast events differ only in the two flags passed to createStreamingButton, and all
     * of them use the section element as parent.
     */
    fun castClick(content: IContent, isConnectedToDevice: Boolean) {
        mRocket.click(
                RocketElementsCreator.createStreamingButton(isConnectedToDevice, true),
                mRocketContentPage.getEventDetails(content),
                mRocketContentPage.getPage(content),
                section
        )
    }

    fun castConnected(content: IContent) {
        mRocket.click(
                RocketElementsCreator.createStreamingButton(true, false),
                mRocketContentPage.getEventDetails(content),
                mRocketContentPage.getPage(content),
                section
        )
    }

    fun castDisconnected(content: IContent) {
        mRocket.click(
                RocketElementsCreator.createStreamingButton(false, false),
                mRocketContentPage.getEventDetails(content),
                mRocketContentPage.getPage(content),
                section
        )
    }

    fun castSection(content: IContent, isAlreadyConnect: Boolean) {
        // Nothing is sent before setTrailedData has run; the flag is cleared before sending, so
        // repeated calls report only once.
        if (mTrailerIsLoaded && mIsNeedSendCastSection) {
            mIsNeedSendCastSection = false
            mRocket.sectionImpression(
                    RocketElementsCreator.createStreamingButton(isAlreadyConnect, true),
                    RocketUIElement.EMPTY_ARRAY,
                    mRocketContentPage.getEventDetails(content),
                    mRocketContentPage.getPage(content),
                    section
            )
        }
    }

    fun click(content: IContent, isDrag: Boolean) {
        // A plain click is dropped when the trailer id is 0; drags are always reported.
        if (isDrag.not() && mTrailerId == 0) return
        // The method detail records drag or click, and the page's own details are then added to
        // it.
        val details = RocketBaseEvent.Details().apply {
            put("method", if (isDrag) "drag" else "click")
        }

        mRocket.click(
                section,
                mRocketContentPage.addEventDetails(details, content),
                mRocketContentPage.getPage(content)
        )
    }

    /**
     * Unlike the expand click, this event has no parent section element.
     */
    fun clickTrailerButton(content: IContent) {
        mRocket.click(
                RocketUiFactory.otherButtonWithTrailerId("trailer_fullscreen", mTrailerId),
                mRocketContentPage.getEventDetails(content),
                mRocketContentPage.getPage(content)
        )
    }

    fun expandTrailerClick(content: IContent) {
        mRocket.click(
                RocketUiFactory.primaryButtonWithTrailerId(mTrailerId),
                mRocketContentPage.getEventDetails(content),
                mRocketContentPage.getPage(content),
                section
        )
    }

    /**
     * A trailer takes precedence over a promo. Example: hasTrailer false and hasPromo true give
     * poster with trailer id -1.
     */
    val section: RocketUIElement
        get() = RocketUiFactory.contentBackgroundMotivation(
                when {
                    mHasTrailer -> "trailer"
                    mHasPromo -> "poster"
                    else -> "blur"
                },
                mTrailerId,
                null)

    /**
     * Re-arms both once-only impressions.
     */
    fun resetFlags() {
        mIsNeedSendCastSection = true
        mIsNeedSendBackgroundSection = true
    }

    /**
     * Shares its name with the section property and sends that property as an impression once per
     * reset, gated on setTrailedData in the same way as castSection.
     */
    fun section(content: IContent) {
        if (mTrailerIsLoaded && mIsNeedSendBackgroundSection) {
            mIsNeedSendBackgroundSection = false
            mRocket.sectionImpression(
                    section,
                    RocketUIElement.EMPTY_ARRAY,
                    mRocketContentPage.getEventDetails(content),
                    mRocketContentPage.getPage(content)
            )
        }
    }

    fun setHasPromo(hasPromo: Boolean) {
        mHasPromo = hasPromo
    }

    fun setTrailedData(hasTrailer: Boolean, trailerId: Int) {
        // The id is kept only when a trailer exists, and loading is marked even without one, which
        // unlocks the section impressions.
        mTrailerId = if (hasTrailer) trailerId else -1
        mHasTrailer = hasTrailer
        mTrailerIsLoaded = true
    }
}
