/*
 * Turns the actions block's share, download and watch-later clicks into Rocket UI elements and
 * hands each one to the content card's Rocket interactor as a click event. The class keeps no
 * state of its own.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.actions

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
@StabilityInferred(parameters = 1)
class NewActionsRocketInteractor @Inject constructor(
    val contentCardRocketInteractor: NewContentCardRocketInteractor,
) {

    fun sendShareClickEvent() {
        // Share is reported through the generic other-button element with the "share" label, while
        // download has an element of its own.
        contentCardRocketInteractor.sendClickEvent(RocketUiFactory.otherButton("share"))
    }

    fun sendDownloadClickEvent() {
        contentCardRocketInteractor.sendClickEvent(RocketUiFactory.downloadButton())
    }

    /**
     * isAdd is the state the click asks for: true adds to watch later.
     */
    fun sendWatchLaterClickEvent(isAdd: Boolean) {
        // The flag goes straight into the favorites-button element, so the event records the state
        // the click asks for rather than the state before it.
        contentCardRocketInteractor.sendClickEvent(RocketUiFactory.addToFavoritesButton(isAdd))
    }
}
