/*
 * Contract for a playback-problems screen: a user id and a nullable QR code URL.
 */
package ru.valvonex.client.tv.presentation.view.player

import ru.valvonex.client.tv.presentation.view.base.BaseView

interface PlayerProblemsQrCodeView : BaseView {
    fun setUserId(userId: String)
    fun setQrCodeUrl(url: String?)
}
