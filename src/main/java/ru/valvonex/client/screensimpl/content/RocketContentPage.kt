/*
 * Supplies page descriptors and event details for content screens, both derived from the content's
 * paid types and flags. It is injectable with no dependencies and keeps no state, so each result
 * depends only on the arguments.
 */
package ru.valvonex.client.screensimpl.content

import javax.inject.Inject
import ru.valvonex.models.content.IContent
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class RocketContentPage @Inject constructor() {
    /**
     * A non-null details object is passed to addMonetization and that same object is returned;
     * with null, fresh monetization details are created, so the result is never null.
     */
    fun addEventDetails(details: RocketBaseEvent.Details?, content: IContent): RocketBaseEvent.Details {
        return if (details != null) {
            RocketDetailsCreator.addMonetization(details, content.getContentPaidTypes())
            details
        } else {
            RocketDetailsCreator.createMonetization(content.getContentPaidTypes())
        }
    }

    fun getEventDetails(content: IContent): RocketBaseEvent.Details {
        return RocketDetailsCreator.createMonetization(content.getContentPaidTypes())
    }

    fun getPage(content: IContent): RocketUIElement {
        // The checks run in this order, so content that is both future-fake and preorderable is
        // labelled upcoming_card; only content matching none of the three flags gets card.
        val status = if (content.isFutureFake()) "upcoming_card" else if (content.isPreorderable()) "preorder_card" else if (content.isFake()) "fake_card" else "card"
        // Video content becomes a content page and everything else a compilation page, both with
        // the same id, title and status.
        return if (content.isVideo()) {
            RocketUiFactory.contentPage(content.getId(), content.getTitle(), status)
        } else {
            RocketUiFactory.compilationPage(content.getId(), content.getTitle(), status)
        }
    }
}
