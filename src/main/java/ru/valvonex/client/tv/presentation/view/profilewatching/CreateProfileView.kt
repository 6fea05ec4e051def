/*
 * Create-profile form contract: an avatar with its caption, a title, a description, a field
 * placeholder, an action button with its own enabled flag, and a checkbox set up one attribute at
 * a time.
 */
package ru.valvonex.client.tv.presentation.view.profilewatching

import android.graphics.Bitmap

import ru.valvonex.client.tv.presentation.view.base.BaseView

interface CreateProfileView : BaseView {
    fun setAvatar(bitmap: Bitmap)

    fun setTitle(title: String?)

    fun setDescription(description: String)

    fun setFieldPlaceholder(placeholder: String)

    fun setActionTitle(title: String)

    fun setActionEnabled(enabled: Boolean)

    fun setCheckBoxTitle(title: String)

    fun setCheckBoxSubtitle(title: String)

    fun setCheckBoxChecked(checked: Boolean)

    fun setCheckBoxEnabled(enabled: Boolean)

    /**
     * Takes no flag, so this call can only make the checkbox visible.
     */
    fun setCheckBoxVisible()

    fun setAvatarTitle(title: String)
}
