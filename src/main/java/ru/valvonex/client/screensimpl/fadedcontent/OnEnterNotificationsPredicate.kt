/*
 * Lets an Int emission pass only while the presenter's notifications-settings-opened flag is set;
 * the value is ignored.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Predicate

internal class OnEnterNotificationsPredicate(
    private val presenter: FadingContentScreenPresenter
) : Predicate<Int> {
    override fun test(integer: Int): Boolean {
        return presenter.mIsNotificationsSettingsScreenOpened
    }
}
