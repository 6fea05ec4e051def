/*
 * Decides whether the audio tooltip shows, using the vpn status, the central tabbar item from the
 * version parameters and a stored preference flag. It writes the result to the controller's
 * visibility state and records the showing so that it happens once.
 */
package ru.valvonex.client.controller

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.VpnStatusChangedData
import ru.valvonex.models.TabbarItemType
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.WhoAmI

/**
 * Updates the audio tooltip visibility based on version info and vpn status changes,
 * remembering once the tooltip has been shown.
 */
internal class AudioTooltipUpdater(
    private val controller: ComposeNavigationViewController,
) : suspend (Pair<WhoAmI, VersionInfo>, AppStatesGraph.StateEvent<*>, AppStatesGraph.StateEvent<*>, VpnStatusChangedData) -> Unit {

    override suspend fun invoke(
        controllerData: Pair<WhoAmI, VersionInfo>,
        audioNavigationEvent: AppStatesGraph.StateEvent<*>,
        shouldShowHuaweiTooltipEvent: AppStatesGraph.StateEvent<*>,
        vpnStatusData: VpnStatusChangedData,
    ) {
        // While the vpn is active nothing is written, so the visibility keeps its previous value.
        if (!vpnStatusData.isVpnActive) {
            // This is true only when audio holds the central tabbar place and the flag is still
            // unset.
            val newVisibility =
                controllerData.second.parameters.centralPlaceInTabbar == TabbarItemType.AUDIO &&
                        !controller.preferencesManager.get(PREF_AUDIO_INFORMER_SHOWN, false)
            controller.isAudioTooltipVisible.value = newVisibility
            if (newVisibility) {
                // Once the flag is stored, the next call with the vpn off evaluates false and
                // hides the tooltip.
                controller.preferencesManager.put(PREF_AUDIO_INFORMER_SHOWN, true)
            }
        }
    }

    private companion object {
        private const val PREF_AUDIO_INFORMER_SHOWN = "pref_audio_informer_shown"
    }
}
