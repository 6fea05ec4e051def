package ru.valvonex.client.screensimpl.screendownsale.interactor

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.models.screen.initdata.CancelAutoRenewalResultInitData

class DownsaleNavigationInteractorExternalSyntheticLambda0(
    val data: CancelAutoRenewalResultInitData,
    val classId: Int
) : NavigatorTransaction {
    /**
     * Every classId value, unknown ones included, runs the same two steps in the same order. The
     * current fragment is closed first, and then the cancel-auto-renewal result is shown with
     * data.
     */
    override fun doAll(impl: Navigator) {
        when (classId) {
            0 -> {
                impl.closeCurrentFragment()
                impl.showCancelAutoRenewalResult(data)
            }
            1 -> {
                impl.closeCurrentFragment()
                impl.showCancelAutoRenewalResult(data)
            }
            2 -> {
                impl.closeCurrentFragment()
                impl.showCancelAutoRenewalResult(data)
            }
            else -> {
                impl.closeCurrentFragment()
                impl.showCancelAutoRenewalResult(data)
            }
        }
    }
}
