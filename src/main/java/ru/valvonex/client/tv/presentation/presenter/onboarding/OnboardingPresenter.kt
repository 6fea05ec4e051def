/*
 * Declares the calls the onboarding view makes into its presenter: item clicks and selection, the
 * footer action, row analytics events, start and back presses. It builds on BasePresenter and
 * takes no arguments.
 */
package ru.valvonex.client.tv.presentation.presenter.onboarding

import ru.valvonex.client.arch.rocket.RowRocketEvent
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.onboarding.OnboardingView

abstract class OnboardingPresenter : BasePresenter<OnboardingView, Void>() {
    abstract fun onItemClicked(item: Any)
    abstract fun onItemSelected(index: Int, totalSize: Int)
    abstract fun onActionClicked()
    abstract fun onRocketAction(event: RowRocketEvent)
    abstract fun onStart()
    abstract fun onBackPressed()
}
