/*
 * Shows or hides the vpn informer badge by combining three app-state streams: informer type, the
 * informer shown flag and the version check result. combine emits only after every stream has
 * produced a value, then again on each new value from any of them, recomputing visibility every
 * time. Collecting suspends the caller until it is cancelled.
 */
package ru.valvonex.client.controller

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.InformerType
import ru.valvonex.appcore.events.VpnInformerShownEvent
import ru.valvonex.appcore.events.VpnInformerTypeEvent
import ru.valvonex.appcore.events.version.VersionInfoCheckResult
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

/**
 * Subscribes to vpn informer type/shown/version-info events and updates [ComposeNavigationViewController.isVpnVisible].
 */
internal class VpnInformerSubscriber(
    private val controller: ComposeNavigationViewController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        combine(
            controller.appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.VPN_INFORMER_TYPE, VpnInformerTypeEvent::class.java)
                .asFlow(),
            controller.appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.VPN_INFORMER_SHOWN, VpnInformerShownEvent::class.java)
                .asFlow(),
            controller.appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.VERSION_INFO_CHECK_RESULT, VersionInfoCheckResult::class.java)
                .asFlow(),
        ) { type, hideInformer, data ->
            val newVisible = type == InformerType.VPN_BLOCK && !hideInformer &&
                    data.mVersion?.second?.parameters?.vpnInformersTexts != null
            // The badge is visible only for the VPN_BLOCK type, when the informer is not marked
            // hidden and the version data carries vpn informer texts. Any null along that chain
            // makes it false.
            controller.isVpnVisible.value = newVisible
            if (newVisible) {
                // The impression is reported on every combined emission that yields true, not only
                // on a change from hidden to visible.
                controller.rocket.sectionImpression(
                    RocketUiFactory.menuSection(SECTION_VPN_BADGE, null),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                )
            }
            // Items are refreshed on every emission, whether or not the visibility changed.
            controller.updateItems()
        }.collect()
    }

    private companion object {
        private const val SECTION_VPN_BADGE = "vpn_badge"
    }
}
