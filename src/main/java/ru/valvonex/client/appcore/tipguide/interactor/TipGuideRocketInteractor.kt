package ru.valvonex.client.appcore.tipguide.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.tipguide.UiKitTipGuideController.TipGuideName
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

/**
 * Gives tip guide code the injected Rocket instance.
 */
class TipGuideRocketInteractor @Inject constructor(
        @JvmField val mRocket: Rocket
) {

    /** The tip guide was shown: a general tooltip under the guide's ui id, as the TV long tap tooltip is reported. */
    fun sectionImpression(name: TipGuideName) {
        mRocket.sectionImpression(RocketUiFactory.generalTooltip(name.uiId), RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY)
    }

    /** The tip guide was tapped. */
    fun click(name: TipGuideName) {
        mRocket.click(RocketUiFactory.generalTooltip(name.uiId))
    }
}
