package ru.valvonex.client.screens.interactor

import javax.inject.Inject
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.UiKitInformerController
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.SuperVpkData
import ru.valvonex.models.SuperVpkOverlay
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class SuperVpkInformerInteractor @Inject constructor(
    private val mAppStatesGraph: AppStatesGraph,
    private val mInformerController: UiKitInformerController,
    private val mAliveRunner: AliveRunner,
    private val mRocket: Rocket,
) {
    fun doClickEventLogic(
        superVpkSection: RocketUIElement,
        actionForEvent: Action,
        paramsForEvent: ActionParams,
        vararg parentSections: RocketUIElement,
    ) {
        // The click is logged before the action event is dispatched. Parent sections are passed
        // through as the element's ancestors.
        mRocket.click(superVpkSection, *parentSections)
        mAppStatesGraph.notifyEvent(
            MapiActionEvent(
                MapiActionEventData(
                    actionForEvent, paramsForEvent,
                ),
            )
        )
        // Only the informer registered under this tag is removed, after the action is sent.
        mInformerController.removeInformer("super_vpk_tag")
    }

    /**
     * What closing the super VPK informer does (the informer controller runs it when the informer
     * is swiped away): the notification's close action, with its params, goes out as a MAPI action
     * event. Nothing is sent when the data or its close action is missing.
     */
    fun onInformerClosed(superVpkData: SuperVpkData?) {
        val closeAction = superVpkData?.closeAction?.action ?: return
        mAppStatesGraph.notifyEvent(
            MapiActionEvent(MapiActionEventData(closeAction, superVpkData?.closeAction?.actionParams))
        )
    }

    companion object {
        /**
         * Builds the analytics element for an overlay. A missing communicationType or data gives a
         * null token or title rather than failing.
         */
        fun section(superVpkOverlay: SuperVpkOverlay): RocketUIElement {
            return RocketUiFactory.superVpk(
                superVpkOverlay.ruleId,
                superVpkOverlay.communicationType?.token,
                superVpkOverlay.data?.title,
            )
        }
    }
}
