/*
 * Sends analytics click events for a content card's action buttons. Each handler builds an element
 * with RocketUiFactory and passes it to ContentCardRocketInteractor. A notify or watch-later click
 * is reported only when its data interactor has no pending toggle and its flag is loaded. Share
 * and download clicks are reported on every call.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.actions

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class ActionsRocketInteractor @Inject constructor(
    private val mContentCardRocketInteractor: ContentCardRocketInteractor,
    private val mWatchLaterDataInteractor: WatchLaterDataInteractor,
    private val mSubscribeDataInteractor: SubscribeDataInteractor,
) {

    fun onNotifyClick() {
        val subscribeDataInteractor = mSubscribeDataInteractor
        if (subscribeDataInteractor.mPendingSubscribedState == null) {
            val isSubscribed = subscribeDataInteractor.data ?: return
            val element = RocketUiFactory.notifyButton(isSubscribed)
            mContentCardRocketInteractor.sendClickEvent(element)
        }
    }

    fun onWatchLaterClick() {
        val watchLaterDataInteractor = mWatchLaterDataInteractor
        if (watchLaterDataInteractor.mPendingSubscribedState == null) {
            val mAdd2WatchLater = watchLaterDataInteractor.data ?: return
            // Unlike notifyButton, which gets the current subscription flag, this element is built
            // from the inverted watch-later flag.
            val element = RocketUiFactory.addToFavoritesButton(!mAdd2WatchLater)
            mContentCardRocketInteractor.sendClickEvent(element)
        }
    }

    fun onShareClick() {
        mContentCardRocketInteractor.sendClickEvent(RocketUiFactory.otherButton("share"))
    }

    fun onDownloadClick() {
        mContentCardRocketInteractor.sendClickEvent(RocketUiFactory.downloadButton())
    }
}
