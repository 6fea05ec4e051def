/*
 * Adds to the base auth view the setters that the registration password screen fills: button text,
 * placeholder, avatar, minimum password rule and body text.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.register

import android.graphics.Bitmap

import ru.valvonex.client.tv.presentation.presenter.auth.base.BaseAuthView

interface AuthRegisterView : BaseAuthView {
    fun setButtonText(buttonText: String?)
    fun setPlaceHolder(placeholder: String?)
    fun setAvatar(avatar: Bitmap?)
    fun setMinPasswordRule(minPasswordLength: Int, minLengthErrorMsg: String?)
    fun setText(text: String?)
}
