/*
 * On each Int emission, clears the presenter's flag marking the notifications settings screen as
 * opened.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

internal class OnEnterNotificationsConsumer(
    private val presenter: FadingContentScreenPresenter
) : Consumer<Int> {
    override fun accept(integer: Int) {
        presenter.mIsNotificationsSettingsScreenOpened = false
    }
}
