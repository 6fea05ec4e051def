/*
 * Builds Rocket analytics data for a content item. The event details carry monetization data from
 * its paid types. The page element's kind depends on its flags and on whether it is a video.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import javax.inject.Inject
import ru.valvonex.models.content.IContent
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class RocketContentPage @Inject constructor() {

    fun getEventDetails(content: IContent): RocketBaseEvent.Details {
        return RocketDetailsCreator.createMonetization(content.contentPaidTypes)
    }

    fun getPage(content: IContent): RocketUIElement {
        // The checks run in order and the first true flag wins. An item that is both future-fake
        // and fake gets upcoming_card, and one with no flag set gets card.
        val type = if (content.isFutureFake) {
            "upcoming_card"
        } else if (content.isPreorderable) {
            "preorder_card"
        } else if (content.isFake) {
            "fake_card"
        } else {
            "card"
        }
        // Video items give a content page and all others give a compilation page. Both get the id,
        // title and type chosen above.
        return if (content.isVideo) {
            RocketUiFactory.contentPage(
                content.id,
                content.title,
                type
            )
        } else {
            RocketUiFactory.compilationPage(
                content.id,
                content.title,
                type
            )
        }
    }
}
