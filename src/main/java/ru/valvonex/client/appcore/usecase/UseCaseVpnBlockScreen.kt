/*
 * Shows or closes a VPN block screen based on the latest user and version data in CoreDataDao. On
 * construction it starts a long-lived coroutine that waits until both whoAmI and appVersion are
 * non-null and merges them into a VpnData snapshot. For each snapshot it either shows or closes
 * the screen through the controller. Once a deeplink launch sets skipVpnBlock, nothing in this
 * class clears it.
 */
package ru.valvonex.client.appcore.usecase

import android.app.Activity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.valvonex.appcore.data.CoreDataDao
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.client.appcore.entity.VpnBlockScreenController
import ru.valvonex.entity.AliveRunner
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.WhoAmI
import ru.valvonex.models.vpn.VpnForDeeplinkType
import ru.valvonex.models.vpn.VpnInformerText
import ru.valvonex.models.vpn.VpnInformerType

@Singleton
class UseCaseVpnBlockScreen @Inject constructor(
    val activity: Activity,
    aliveRunner: AliveRunner,
    coreDataDao: CoreDataDao,
    blockScreenController: VpnBlockScreenController,
): BaseUseCase() {

    /**
     * Volatile, so the coroutine's write is seen by any other thread that reads or sets this
     * public flag.
     */
    @Volatile
    var skipVpnBlock = false

    init {
        aliveRunner.newAliveWorkerCoroutineScope()
            .launch {
                // combine emits only once both flows have a value, then again whenever either one
                // changes.
                coreDataDao.whoAmI
                    .filterNotNull()
                    .combine(coreDataDao.appVersion.filterNotNull()) { whoAmI: WhoAmI, versionInfo: VersionInfo ->
                        val vpnTexts = versionInfo.parameters.vpnInformersTexts?.texts?.find {
                            it?.type == VpnInformerType.VPN_BLOCK_SCREEN
                        }
                        // This is null when there is no FOR_DEEPLINK entry or its show is null;
                        // the check below treats null the same as false.
                        val showVpnScreenForDeeplink =
                            versionInfo.parameters.vpnForDeeplink?.find { it.type == VpnForDeeplinkType.FOR_DEEPLINK }?.show
                        VpnData(
                            whoAmI.youShallNotPass,
                            versionInfo.parameters.flyYouFools,
                            vpnTexts,
                            showVpnScreenForDeeplink
                        )
                    }
                    .onEach { vpnData: VpnData ->
                        // Opened from a deeplink while the block screen is not enabled for deeplinks
                        if (activity.intent?.data != null && vpnData.showForDeeplink != true && !skipVpnBlock) {
                            // For example, if the intent has data and showForDeeplink is null, the
                            // flag becomes true and this snapshot and every later one close the
                            // screen.
                            skipVpnBlock = true
                        }

                        // All four conditions must hold to show the screen. Missing texts
                        // close it even when youShallNotPass and flyYouFools are true.
                        if (vpnData.youShallNotPass && vpnData.flyYouFools && !skipVpnBlock && vpnData.texts != null) {
                            blockScreenController.show(vpnData.texts)
                        } else {
                            // Runs for every snapshot that fails a condition, even when the screen
                            // is already closed.
                            blockScreenController.close()
                        }
                    }.collect()
            }
    }

    /**
     * Holds the four inputs for the show decision; texts and showForDeeplink are null when their
     * lists lack a matching entry.
     */
    data class VpnData(
        val youShallNotPass: Boolean,
        val flyYouFools: Boolean,
        val texts: VpnInformerText?,
        val showForDeeplink: Boolean?,
    )
}
