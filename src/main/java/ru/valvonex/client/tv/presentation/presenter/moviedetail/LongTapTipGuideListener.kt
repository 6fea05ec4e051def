/*
 * Handles the tip guide controller's show callback for the long-tap tip. The presenter's view
 * displays the tip first, and then an impression of the long_tap_tooltip is recorded.
 */
package ru.valvonex.client.tv.presentation.presenter.moviedetail

import ru.valvonex.client.tv.ui.utils.BaseTipGuideController
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class LongTapTipGuideListener(val impl: MovieDetailPresenterImpl) : BaseTipGuideController.OnTipGuideListener {

    override fun show() {
        impl.view.showLongTapTipGuide()
        // The impression's initiator is whatever impl.mRocket reports as the last page initiator.
        impl.mRocket.sectionImpression(
            RocketUiFactory.generalTooltip("long_tap_tooltip"),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            impl.mRocket.provideLastPageInitiator()
        )
    }
}
