/*
 * Shows or clears an ongoing error informer about VPN status and reports it to analytics. A
 * non-null text builds the informer, announces VpnInformerShownEvent(true) through the state graph
 * and records a section impression for one analytics element. Dismissing the informer resets
 * informerType, announces VpnInformerShownEvent(false) and cancels that same element. A null text
 * removes the informer by its tag.
 */
package ru.valvonex.client.appcore.usecase

import android.app.Activity
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.InformerType
import ru.valvonex.appcore.events.VpnInformerShownEvent
import ru.valvonex.appcore.initializer.AppKeysInitializer
import ru.valvonex.client.appcore.entity.UiKitInformerController
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.entity.AliveRunner
import ru.valvonex.models.vpn.VpnInformerText
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.uikit.informer.InformerModel
import ru.valvonex.uikit.informer.UiKitInformer
import ru.valvonex.uikit.utils.SoleaItem

@Singleton
class UseCaseNotifyVpn @Inject constructor(
    activity: Activity,
    aliveRunner: AliveRunner,
    appKeysInitializer: AppKeysInitializer,
    private val appStatesGraph: AppStatesGraph,
    private val informerController: UiKitInformerController,
    private val rocket: Rocket,
) : BaseUseCaseVpnNotification(activity, appStatesGraph, aliveRunner, appKeysInitializer) {

    override fun notifyVpn(text: VpnInformerText?) {
        if (text != null) {
            // A missing title or subtitle becomes an empty string, so the informer and its
            // analytics element are still built.
            val title = text.title ?: ""
            val subtitle = text.subtitle ?: ""
            // The element is created before the builder so that the dismiss lambda cancels the
            // same instance whose impression is recorded below.
            val element = RocketUiFactory.generalInformer(VPN_INFORMER_ID, title)
            informerController.showInformer(
                InformerModel.Builder(VPN_INFO_MSG_INFORMER_TAG)
                    .setInformerType(UiKitInformer.Status.ERROR)
                    .setTitle(title)
                    .setSubtitle(subtitle)
                    .setSoleaItem(
                        SoleaItem(
                            typedItem = SoleaTypedItem.bugReport_20,
                            colors = SoleaColors.sofala,
                        ),
                    )
                    .setIsOngoing(true)
                    .setDismissEvent {
                        // Dismissal undoes the shown state in three steps: informerType goes back
                        // to NONE, listeners get a false shown event, and the analytics element is
                        // cancelled.
                        informerType = InformerType.NONE
                        appStatesGraph.notifyEvent(VpnInformerShownEvent(false))
                        rocket.cancel(element)
                    }
                    .build()
                    .also {
                        // This runs inside also, after build but before showInformer is called, so
                        // listeners receive the true event before the controller gets the model.
                        appStatesGraph.notifyEvent(VpnInformerShownEvent(true))
                    },
            )
            // The impression is recorded only after the informer has been passed to the
            // controller.
            rocket.sectionImpression(element, RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY)
        } else {
            // Removal uses the same tag as showing, so a null text clears the informer that an
            // earlier call put up.
            informerController.removeInformer(VPN_INFO_MSG_INFORMER_TAG)
        }
    }

    private companion object {

        /**
         * The informer tag identifies the informer to the controller for both showing and
         * removing, while the ID names the analytics element.
         */
        const val VPN_INFO_MSG_INFORMER_TAG = "vpn_informer"
        const val VPN_INFORMER_ID = "vpn_notification"
    }
}
