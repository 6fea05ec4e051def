package ru.valvonex.client.screens.interactor

import android.content.Context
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
import ru.valvonex.uikit.informer.InformerModel

class SuperVpkInformerInteractor @Inject constructor(
    private val mAppStatesGraph: AppStatesGraph,
    private val mInformerController: UiKitInformerController,
    private val mAliveRunner: AliveRunner,
    @JvmField val mRocket: Rocket,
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
        mInformerController.removeInformer(SUPER_VPK_TAG)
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

    /**
     * Shows the super VPK overlay as an informer (tag "super_vpk_tag") with its title and text. A
     * valid first control becomes the button, whose click runs doClickEventLogic for it
     * (InteractorRunnable's default branch); dismissing reports a cancel of the overlay's section
     * (branch 2), and swiping it away sends the close action (onInformerClosed).
     */
    fun tryToShowSuperVpkInformer(context: Context, appVersion: Int, superVpkOverlay: SuperVpkOverlay) {
        val data = superVpkOverlay.data ?: return
        val builder = InformerModel.Builder(SUPER_VPK_TAG)
            .withTitle(data.title ?: "")
            .withSubtitle(data.text ?: "")
            .withDismissEvent(InteractorRunnable(this, section(superVpkOverlay), 2))
        val caption = data.buttons?.firstOrNull()?.caption
        if (caption != null) {
            builder.withButton(caption, InteractorRunnable(superVpkOverlay, this, 3))
        }
        val informerModel = builder.build()
        mAliveRunner.runOnUiWhileAlive {
            mInformerController.showInformer(informerModel) { onInformerClosed(data) }
        }
    }

    companion object {
        private const val SUPER_VPK_TAG = "super_vpk_tag"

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
