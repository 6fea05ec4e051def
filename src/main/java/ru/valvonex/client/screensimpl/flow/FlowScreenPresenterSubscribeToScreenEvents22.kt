/*
 * Reports that a flow guide was shown. It maps the guide number to a title and builds a flow
 * player UI element and details from the content, compilation, mark and watch ids last stored on
 * the rocket interactor. It then sends them as a section impression with no child elements.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.screensimpl.flow.event.ShowGuideEvent
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class FlowScreenPresenterSubscribeToScreenEvents22(private val presenter: FlowScreenPresenter) {
    operator fun invoke(screenEvent: ShowGuideEvent){
        val rocketInteractor: FlowScreenRocketInteractor = presenter.mRocketInteractor
        val guideNumber: Int = screenEvent.guideNumber
        // Guide numbers other than 1, 2 or 3 give an empty title rather than failing.
        val guideTitle: String = when (guideNumber) {
            1 -> "flow_guide_next"
            2 -> "flow_guide_rewind"
            3 -> "flow_guide_favourite"
            else -> ""
        }
        val element: RocketUIElement = RocketUiFactory.createFlowPlayerItem(
            -1,
            rocketInteractor.mContentId,
            rocketInteractor.mCompilationId,
            "general_informer",
            guideTitle,
            null
        )
        val details: RocketBaseEvent.Details =
            RocketDetailsCreator.createForFlow(rocketInteractor.mMarkId, rocketInteractor.mWatchId)
        rocketInteractor.mRocket.sectionImpression(
            element,
            emptyArray<RocketUIElement>(),
            details,
            rocketInteractor.getPage(),
            rocketInteractor.playerSection,
        )
    }
}
