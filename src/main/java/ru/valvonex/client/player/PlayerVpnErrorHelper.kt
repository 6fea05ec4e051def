package ru.valvonex.client.player

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.initdata.PlayerScreenErrorsInitData
import ru.valvonex.models.vpn.VpnInformerType

object PlayerVpnErrorHelper {

    data class VpnErrorData(
        val title: String,
        val description: String,
        val errorCode: String,
        val errorCodeInt: Int
    )

    /**
     * Without VPN texts or a VPN_BLOCK entry, title and description are empty strings. The error
     * code is always NOT_ALLOWED_FOR_ANONYMOUS.
     */
    fun buildVpnErrorData(info: VersionInfo): VpnErrorData {
        val vpnInformerText = info.parameters.vpnInformersTexts?.texts
            ?.find { it?.type == VpnInformerType.VPN_BLOCK }
        return VpnErrorData(
            title = vpnInformerText?.title ?: "",
            description = vpnInformerText?.subtitle ?: "",
            errorCode = RequestRetrier.MapiError.NOT_ALLOWED_FOR_ANONYMOUS.name,
            errorCodeInt = RequestRetrier.MapiError.NOT_ALLOWED_FOR_ANONYMOUS.ErrorCode
        )
    }

    fun showPlayerVpnError(info: VersionInfo, navigator: Navigator, video: Video?) {
        val data = buildVpnErrorData(info)
        // Only title, description and error code vary (the error screen's init data holds no
        // video; the TV channel player has none); the screen type and close flags keep their
        // defaults.
        navigator.showPlayerError(PlayerScreenErrorsInitData(
            errorCode = data.errorCode,
            errorCodeInt = data.errorCodeInt,
            errorTitle = data.title,
            errorDescription = data.description,
        ))
    }
}
