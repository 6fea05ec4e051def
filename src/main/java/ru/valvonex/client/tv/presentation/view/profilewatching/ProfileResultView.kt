/*
 * Profile result screen contract: texts, a user name as CharSequence so it can carry styled spans,
 * a button label, and either a success or an error icon.
 */
package ru.valvonex.client.tv.presentation.view.profilewatching

import ru.valvonex.client.tv.presentation.view.base.BaseView

interface ProfileResultView : BaseView {
    fun setTitle(title: String?)

    fun setDesc(desc: String)

    fun setSubtitle(subtitle: String?)

    fun setUserName(name: CharSequence?)

    fun setButtonTitle(title: String)

    fun showSuccessIcon()

    fun showErrorIcon()
}
