/*
 * Runs two navigator steps together as one NavigatorTransaction. The current fragment is closed,
 * and then the cancel-auto-renewal result screen is shown with the held init data.
 */
package ru.valvonex.client.screensimpl.screendownsale.interactor

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.models.screen.initdata.CancelAutoRenewalResultInitData

class CancelAutoRenewalResultTransaction(
    val data: CancelAutoRenewalResultInitData,
    val classId: Int
) : NavigatorTransaction {
    override fun doAll(navigator: Navigator) {
        // Every branch runs the same two calls, so any classId leads to the same result. The close
        // always comes before the show.
        when (classId) {
            0 -> {
                navigator.closeCurrentFragment()
                navigator.showCancelAutoRenewalResult(data)
            }
            1 -> {
                navigator.closeCurrentFragment()
                navigator.showCancelAutoRenewalResult(data)
            }
            2 -> {
                navigator.closeCurrentFragment()
                navigator.showCancelAutoRenewalResult(data)
            }
            else -> {
                navigator.closeCurrentFragment()
                navigator.showCancelAutoRenewalResult(data)
            }
        }
    }
}
