/*
 * Keeps the video, trailer id and additional data type from the popup's init data and builds
 * Rocket player elements from them for analytics. init must run before page or parents; otherwise
 * both build elements from null content, trailer id -1 and a null type. page and parents pass the
 * same stored values and differ only in the first boolean flag, which is true for the page element
 * and false for the single parent element.
 */
package ru.valvonex.client.screensimpl.screenplayergesturespopup.interactor

import javax.inject.Inject

import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.initdata.PlayerGesturesPopupInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketElementsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

class PlayerGesturesRocketInteractor @Inject constructor(
    val rocket: Rocket,
) {
    companion object {
        fun section(): RocketUIElement = RocketUiFactory.justType(UIType.gestures_popup)
    }

    private var mVideoForPlayer: IContent? = null
    private var mTrailerId = -1
    private var mAdditionalDataType: String? = null

    fun init(data: PlayerGesturesPopupInitData) {
        mVideoForPlayer = data.videoForPlayer
        mTrailerId = data.trailerId
        mAdditionalDataType = data.additionalDataType
    }

    fun page() =
        RocketElementsCreator.createPlayerElement(
            mVideoForPlayer,
            mTrailerId,
            mAdditionalDataType,
            true,
            false,
        )

    fun parents() = arrayOf(
        RocketElementsCreator.createPlayerElement(
            mVideoForPlayer,
            mTrailerId,
            mAdditionalDataType,
            false,
            false,
        )
    )
}
