/*
 * Passes the error dialog's retry click to the notifications fragment, which reloads the
 * notifications through its presenter.
 */
package ru.valvonex.client.tv.ui.fragment.profile.userlists

import ru.valvonex.client.tv.ui.components.dialog.error.ErrorRetryDialog

class NotificationsGridFragmentShowErrorRetryListener(
        private val fragment: NotificationsGridFragment
) : ErrorRetryDialog.OnRetryListener {

    public override fun onRetryClicked() {
        fragment.retry()
    }

}
