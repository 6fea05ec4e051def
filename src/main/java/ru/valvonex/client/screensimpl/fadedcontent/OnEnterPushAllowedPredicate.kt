/*
 * Passes an Int emission only when the presenter's notifications controller reports push as
 * allowed; the value is ignored.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Predicate

internal class OnEnterPushAllowedPredicate(
    private val presenter: FadingContentScreenPresenter
) : Predicate<Int> {
    override fun test(integer: Int): Boolean {
        return presenter.mNotificationsController.isPushAllowed
    }
}
