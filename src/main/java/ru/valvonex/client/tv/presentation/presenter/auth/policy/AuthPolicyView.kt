/*
 * Display operations the consent presenter calls: avatar image, agreement text, and the
 * phone-number dialog.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.policy

import android.graphics.Bitmap
import ru.valvonex.client.tv.presentation.presenter.auth.base.BaseAuthView

interface AuthPolicyView : BaseAuthView {

    fun setAvatar(avatar: Bitmap?)

    fun showAgreement(text: String)

    fun showPhoneNumberDialog()
}
