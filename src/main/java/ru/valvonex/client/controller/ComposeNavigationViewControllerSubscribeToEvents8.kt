/*
 * Watches app state events for version info, feature toggle updates, splash hiding and VPN status,
 * and joins them with combine so that a combined value follows the latest of each. The class is
 * used as a suspending function that takes a scope. Its invoke subscribes and stays suspended
 * while collecting, so the calling coroutine owns the subscription's lifetime.
 */
package ru.valvonex.client.controller

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.VpnStatusChangedEvent
import ru.valvonex.appcore.events.version.AppVersionInfoChangeEvent
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent

/**
 * Holds only the controller, whose appStatesGraph supplies every event stream used below.
 */
internal class ComposeNavigationViewControllerSubscribeToEvents8(private val controller: ComposeNavigationViewController) :
    suspend (CoroutineScope) -> Unit {

  /**
   * Suspends until the combined stream ends or the caller is cancelled; cancellation also disposes
   * the Rx subscriptions that asFlow opened.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    // Nothing is emitted until the version, feature toggle, splash and VPN streams have each
    // produced an event; after that, any new event re-emits with the latest of the others, e.g. a
    // VPN change after the splash is hidden reuses the last version info.
    combine(
        // Version info from app start and from later changes feed one stream
        merge(
            controller.appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.STARTED_VERSION_INFO, StartedVersionInfoEvent::class.java).asFlow()
                .map { it.StartedVersionInfo },
            controller.appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.APP_VERSION_INFO_CHANGED, AppVersionInfoChangeEvent::class.java).asFlow()
                .map { it.NewAppVersionInfo }
        ),
        controller.appStatesGraph.eventsOfType(AppStatesGraph.Type.ON_UPDATE_FEATURE_TOGGLES).asFlow(),
        controller.appStatesGraph.eventsOfType(AppStatesGraph.Type.SPLASH_HIDDEN).asFlow(),
        controller.appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.VPN_STATUS_CHANGED, VpnStatusChangedEvent::class.java).asFlow(),
        controller.combineTransform()
    ).collect()
  }

}
