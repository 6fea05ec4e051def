/*
 * Declares what the auth-success screen must display: profile name, login, avatar, a confirmation
 * link that can be shown or disabled, and button and subtitle captions.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.success

import android.graphics.Bitmap

import ru.valvonex.client.tv.presentation.presenter.auth.base.BaseAuthView

interface AuthSuccessView : BaseAuthView {
    fun setProfileName(text: String?)
    fun setLogin(text: String)
    fun setAvatar(bitmap: Bitmap?)
    fun showConfirmationLink()
    fun disableConfirmationLink()
    fun setConfirmationLinkSubtitle(text: String)
    fun setButtonCaption(text: String)
    override fun setSubtitle(text: String?)
}
