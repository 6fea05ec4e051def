/*
 * Builds Rocket UI elements tagged with the "vpn_off" UI id and a given content id: one for the
 * content player and one for the player error popup, each taken from RocketUiFlyweight.of by the
 * UIType name.
 */
package ru.valvonex.rocket

object PlayerRocketUiFactory {

    @JvmStatic
    fun contentPlayerForVpn(contentId: Int): RocketUIElement {
        return RocketUiFlyweight.of(UIType.content_player.name).apply {
            mContentId = contentId
            mUiId = "vpn_off"
        }
    }

    @JvmStatic
    fun playerErrorPopupForVpn(contentId: Int): RocketUIElement {
        return RocketUiFlyweight.of(UIType.player_error_popup.name).apply {
            mContentId = contentId
            mUiId = "vpn_off"
        }
    }
}
