/*
 * Nickname-edit contract: the field takes both current text and a placeholder, and the action
 * button takes a label and an enabled flag, beside an avatar.
 */
package ru.valvonex.client.tv.presentation.view.profilewatching

import android.graphics.Bitmap

import ru.valvonex.client.tv.presentation.view.base.BaseView

interface EditProfileNickView : BaseView {
    fun setTitle(title: String?)

    fun setSubtitle(subtitle: String?)

    fun setFieldText(text: String)

    fun setFieldPlaceholder(placeholder:String)

    fun setActionTitle(title: String)

    fun setActionEnabled(enabled: Boolean)

    fun setAvatar(bitmap: Bitmap)
}
