/*
 * Keeps the injected Rocket and string wrapper along with a settable content and subscription id.
 * Static helpers build the event details and the initiator element for a given content.
 */
package ru.valvonex.client.tv.presentation.presenter.moviedetail

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import ru.valvonex.client.tv.presentation.utils.RocketHelper
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.IContent
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 1)
class MovieDetailRocketSender @Inject constructor(
    @JvmField val mRocket: Rocket,
    @JvmField val mStrings: StringResourceWrapper
) {

    var mContent: IContent? = null
    /**
     * Stays zero until a caller assigns it.
     */
    var mSubscriptionId: Int = 0

    companion object {
        fun getDetails(content: IContent): RocketBaseEvent.Details {
            val details = RocketDetailsCreator.createMonetization(content.contentPaidTypes)
            // Only a Content carries synopsisId. Any other IContent, or a null id, leaves the
            // details holding monetization data alone.
            val synopsisId = (content as? Content)?.synopsisId
            if (synopsisId != null) {
                details.put(synopsisId, "synopsis_id")
            }
            return details
        }

        fun getRocketInitiator(content: IContent): RocketUIElement =
            RocketHelper.getInitiatorForMovieDetail(content)
    }
}
