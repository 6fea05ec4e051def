package ru.valvonex.client.tv.presentation.presenter.auth.base

import ru.valvonex.client.tv.presentation.view.base.BaseView

interface BaseAuthView : BaseView {
    /**
     * initialize passes the login here, phone-formatted only when it parses as a phone number.
     */
    fun setSubtitle(phone: String?)
    fun setTitle(title: String?)

    /**
     * Only the screens whose presenters toggle their action button (login, register, phone,
     * password, e-mail code) implement these; the others have no such button.
     */
    fun enableButton() {}
    fun disableButton() {}
}
