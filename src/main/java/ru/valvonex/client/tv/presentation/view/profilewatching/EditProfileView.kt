/*
 * Profile-edit contract: an avatar and its text, the profile name, a remove button that can be
 * enabled or disabled, an age button shown on demand, and a remove-click hook.
 */
package ru.valvonex.client.tv.presentation.view.profilewatching

import android.graphics.Bitmap

import ru.valvonex.client.tv.presentation.view.base.BaseView

interface EditProfileView : BaseView {
    fun setTitle(title: String?)

    fun setAvatar(bitmap: Bitmap)

    fun setAvatarText(text: String?)

    fun setProfileName(title: String)

    fun setEnabledRemoveButton(enabled: Boolean)

    fun showSetAgeButton()

    fun onRemoveButtonClick()
}
