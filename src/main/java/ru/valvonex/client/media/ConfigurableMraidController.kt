/*
 * Uses the same MRAID player as its parent. The only change is that needMraid passes
 * RemoteDeviceControllerImpl.INSTANCE to MraidUtils.needMraid, where the base class passes null.
 * It also keeps its own reference to the layout binding.
 */
package ru.valvonex.client.media

import androidx.fragment.app.FragmentActivity
import ru.valvonex.client.appivi.databinding.PlayerAdvPanelBinding
import ru.valvonex.client.gcm.RemoteDeviceControllerImpl
import ru.valvonex.client.player.IviPlayerViewPresenter
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.VersionInfo
import ru.valvonex.player.adv.MraidUtils

class ConfigurableMraidController : MraidController {
    val mLayoutBinding: PlayerAdvPanelBinding

    constructor(
        layoutBinding: PlayerAdvPanelBinding,
        presenter: IviPlayerViewPresenter,
        versionInfoProvider: VersionInfoProvider.Runner,
        activity: FragmentActivity?
    ) : super(layoutBinding, presenter, versionInfoProvider, activity) {
        mLayoutBinding = layoutBinding
    }

    override fun needMraid(versionInfo: VersionInfo?): Boolean {
        // This is called from the parent's init callback, once version info arrives.
        return MraidUtils.needMraid(versionInfo, RemoteDeviceControllerImpl.INSTANCE)
    }
}
