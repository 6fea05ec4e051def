/*
 * Describes the continue-watch popup to Rocket. It reports an empty page element and builds the
 * section element from the screen's init data: the video's compilation title and the watch time.
 */
package ru.valvonex.client.screensimpl.screencontinuewatch

import ru.valvonex.client.R

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.ContinueWatchInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.DateUtils

@BasePresenterScope
class ContinueWatchRocketInteractor @Inject constructor(
    val rocket: Rocket,
    val strings: StringResourceWrapper,
    val stateFactory: ContinueWatchStateFactory,
) : BaseScreenRocketInteractor<ContinueWatchInitData>(
    rocket
) {

    /**
     * Always returns EMPTY, so this screen supplies no page element.
     */
    override fun provideRocketPage(): RocketUIElement = RocketUIElement.EMPTY

    public override fun provideRocketSection(): RocketUIElement {
        // The inherited initData is read once into a local.
        val initData = initData
        // A null compilation title becomes an empty string, so the resource format always gets two
        // arguments.
        val videoTitle = initData.video.compilationTitle ?: ""
        val watchTime = DateUtils.formatTime(initData.watchTime)
        // The section id is "continue_watch". Its text is the title resource with videoTitle as
        // the first argument and watchTime as the second.
        return RocketUiFactory.generalPopup(
            "continue_watch",
            stateFactory.strings.getString(R.string.continue_watch_title, videoTitle, watchTime)
        )
    }
}
