/*
 * Works out which VPN informer to show from who-am-i check results, then calls notifyVpn once
 * version info and the first page load are available. The init block launches two coroutines. The
 * first turns who-am-i data into an InformerType and publishes it as a VpnInformerTypeEvent on the
 * app states graph. The second listens for that event and picks the informer text. They share the
 * informerType field: the second pipeline writes it and reads it back on USER_AUTH. Subclasses
 * decide how the informer is shown by implementing notifyVpn.
 */
package ru.valvonex.client.appcore.usecase

import android.app.Activity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.InformerType
import ru.valvonex.appcore.events.VpnInformerTypeEvent
import ru.valvonex.appcore.events.toVpnInformerType
import ru.valvonex.appcore.events.version.VersionInfoCheckResult
import ru.valvonex.appcore.events.whoami.StoredWhoAmIExists
import ru.valvonex.appcore.events.whoami.WhoAmIChangeEvent
import ru.valvonex.appcore.events.whoami.WhoAmICheckResult
import ru.valvonex.appcore.initializer.AppKeysInitializer
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.entity.AliveRunner
import ru.valvonex.models.vpn.VpnForDeeplinkType
import ru.valvonex.models.vpn.VpnInformerText

abstract class BaseUseCaseVpnNotification(
    val activity: Activity,
    appStatesGraph: AppStatesGraph,
    aliveRunner: AliveRunner,
    appKeysInitializer: AppKeysInitializer,
) : BaseUseCase() {

    /**
     * Set to true the first time the activity intent has data when the decision runs. Nothing here
     * resets it, so once set, later runs still treat the launch as a deeplink launch.
     */
    @Volatile
    private var wasAppLaunchedWithDeeplink = false

    /**
     * Holds the last informer type that reached the notification step. A USER_AUTH event re-emits
     * this value, so the notification is worked out again without waiting for a new who-am-i
     * result.
     */
    @Volatile
    var informerType: InformerType = InformerType.NONE

    init {
        aliveRunner.newAliveWorkerCoroutineScope().launch {
            // transformLatest cancels the inner flow for the previous check result when a new one
            // arrives, so only the latest user's data is watched for a country change. The
            // distinctUntilChanged below publishes changes only; for example, NONE, NONE,
            // VPN_BLOCK publishes NONE and then VPN_BLOCK.
            appStatesGraph.eventsOfTypeWithData(
                AppStatesGraph.Type.WHO_AM_I_CHECK_RESULT,
                WhoAmICheckResult::class.java,
            ).asFlow()
            .transformLatest {
                // A blocked user gets VPN_BLOCK even when anonymous. A null user, an anonymous
                // user or teleportationNotice gives a single NONE.
                val whoAmI = it.whoAmIOrNull
                // Old/new pairs come from two merged sources. One is explicit change events. The
                // other is the stored who-am-i combined with each check result, and combine emits
                // nothing until both sides have emitted once. For example, old "RU" and new "DE"
                // for a non-anonymous user gives COUNTRY_CHANGE, while old "DE" and new "RU" gives
                // NONE.
                emitAll(
                    // заблокирован ли пользователь
                    if (whoAmI != null && whoAmI.youShallNotPass) flowOf(InformerType.VPN_BLOCK) else
                    // смена страны не отслеживается для анонимов и при teleportationNotice
                    if (whoAmI == null || whoAmI.teleportationNotice || whoAmI.isAnonymous) flowOf(InformerType.NONE)
                    else merge(
                            appStatesGraph
                                .eventsOfTypeWithData(
                                    AppStatesGraph.Type.WHO_AM_I_CHANGED,
                                    WhoAmIChangeEvent::class.java
                                ).asFlow()
                                .map { it.OldWhoAmI to it.NewWhoAmI },
                            appKeysInitializer.storedWhoAmIEvents
                                .filterIsInstance<StoredWhoAmIExists>()
                                .map { it.whoAmI }
                                .combine(
                                    appStatesGraph
                                        .eventsOfTypeWithData(
                                            AppStatesGraph.Type.WHO_AM_I_CHECK_RESULT,
                                            WhoAmICheckResult::class.java
                                        )
                                        .asFlow()
                                        .map { result -> result.whoAmIOrNull }
                                ) { oldWhoAmI, newWhoAmI -> oldWhoAmI to newWhoAmI }
                            )
                            .map { (oldWhoAmI, newWhoAmI) ->
                                // была смена страны -> отображаем информер о смене VPN
                                if (
                                    oldWhoAmI != null && oldWhoAmI.country_code == "RU"
                                    && newWhoAmI != null && newWhoAmI.country_code != "RU"
                                    && !newWhoAmI.isAnonymous
                                ) InformerType.COUNTRY_CHANGE else
                                // если не произошло VPN_BLOCK и мы не в процессе смены страны -> не показываем информер
                                InformerType.NONE
                            }
                )
            }
            .distinctUntilChanged()
            .onEach { appStatesGraph.notifyEvent(VpnInformerTypeEvent(it)) }
            .collect()
        }

        aliveRunner.newAliveIOCoroutineScope().launch {
            // Each published type, or a USER_AUTH replay, restarts the inner combine through
            // transformLatest. That combine waits for a version check result and for the first
            // page-load event, which take(1) limits to one. After that, every new version result
            // runs the decision again.
            merge(
                appStatesGraph
                    .eventsOfTypeWithData(
                        AppStatesGraph.Type.VPN_INFORMER_TYPE,
                        VpnInformerTypeEvent::class.java,
                    ).asFlow(),
                appStatesGraph
                    .eventsOfType(AppStatesGraph.Type.USER_AUTH)
                    .asFlow()
                    .map { informerType }
            )
                .transformLatest { informerType ->
                    emitAll(
                        appStatesGraph
                            .eventsOfTypeWithData(
                                AppStatesGraph.Type.VERSION_INFO_CHECK_RESULT,
                                VersionInfoCheckResult::class.java,
                            ).asFlow()
                            .combine(
                                appStatesGraph
                                    .eventsOfType(AppStatesGraph.Type.FIRST_APP_PAGE_LOADED)
                                    .asFlow()
                                    .take(1)
                            ) { versionInfoCheck, _ ->

                                if (activity.intent?.data != null && !wasAppLaunchedWithDeeplink) {
                                    wasAppLaunchedWithDeeplink = true
                                }

                                // When the version result has no second value, nothing is
                                // notified. The text is the first entry whose type matches the
                                // mapped informer type. It is null when the type does not map or
                                // no entry matches.
                                versionInfoCheck.mVersion?.second?.let { versionInfo ->
                                    val vpnInformerText: VpnInformerText? =
                                        informerType.toVpnInformerType()?.let { vpnInformerType ->
                                            versionInfo.parameters.vpnInformersTexts
                                                ?.texts
                                                ?.firstOrNull { it?.type == vpnInformerType }
                                        }

                                    // The type is stored before notifying, so a later USER_AUTH
                                    // replays it.
                                    this@BaseUseCaseVpnNotification.informerType = informerType

                                    // The null-text branch needs VPN_BLOCK and flyYouFools, plus
                                    // one of two things: the app was not launched with a deeplink,
                                    // or the FOR_DEEPLINK entry has show equal to true. Every
                                    // other case passes the looked-up text, which may itself be
                                    // null.
                                    when {
                                        // при VPN_BLOCK информер без текста, кроме запуска с диплинком,
                                        // для которого VPN не включён
                                        informerType == InformerType.VPN_BLOCK
                                            && versionInfo.parameters.flyYouFools
                                            && (!wasAppLaunchedWithDeeplink
                                                || versionInfo.parameters.vpnForDeeplink
                                                    ?.firstOrNull {it.type == VpnForDeeplinkType.FOR_DEEPLINK }?.show == true) -> {
                                            notifyVpn(null)
                                        }
                                        else -> notifyVpn(vpnInformerText)
                                    }
                                }
                            }
                    )
                }
                .collect()
        }
    }

    /**
     * Called from the coroutine on the IO-named scope. It can be called again with the same
     * argument, because version results are not deduplicated.
     */
    abstract fun notifyVpn(vpnInformerText: VpnInformerText?)
}
