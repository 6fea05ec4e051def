package ru.valvonex.client.media

import kotlin.jvm.functions.Function2

/**
 * After any tip guide closes, the panels are set to hide again after 4000 ms.
 */
class VideoPanelControllerTipClosedFunction(
    val controller: VideoPanelController
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val type = p1 as PlayerTipGuideType
        val interactionType = p2 as TipGuideClosedBy

        // Resume delayed hiding and track that the tip guide was closed
        controller.mVideoPanelsAnimVisibleController!!.hideDelayed(4000L)
        controller.mPresenter.onTipGuideClosed(type.uiId, interactionType.interactionType)
        return Unit
    }
}
