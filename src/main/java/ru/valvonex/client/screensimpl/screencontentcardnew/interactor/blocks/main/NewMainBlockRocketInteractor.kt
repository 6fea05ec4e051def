/*
 * Holds the rocket analytics interactor for the main block and builds the UI element for its
 * title. getTitleInitiator puts the content id in the first contentTitle slot for video content
 * and in the second slot otherwise, leaving the other slot at -1. It tags the element "pic" or
 * "text".
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.main

import javax.inject.Inject

import ru.valvonex.client.extensions.content.isVideo
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ContentCardInfo
import ru.valvonex.logging.Buglytics
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class NewMainBlockRocketInteractor @Inject constructor(val rocket: NewContentCardRocketInteractor) {

    companion object {
        fun getTitleInitiator(info: ContentCardInfo?, isPicture: Boolean): RocketUIElement {
            val model = info?.model
            if (model == null) {
                // Missing model is reported as an assert, then an empty element is used
                val message = Buglytics.concatenateLogMessage { "content card model is null" }
                val exception = Buglytics.AssertReportException(message)
                // The report is recorded and shown only when validateException accepts it; EMPTY
                // is returned in either case.
                if (Buglytics.validateException(exception)) {
                    Buglytics.recordException(exception, 5)
                    Buglytics.showAssertReport(exception)
                }
                return RocketUIElement.EMPTY
            }
            return RocketUiFactory.contentTitle(
                if (model.isVideo) model.id else -1,
                if (!model.isVideo) model.id else -1,
                if (isPicture) "pic" else "text"
            )
        }
    }
}
