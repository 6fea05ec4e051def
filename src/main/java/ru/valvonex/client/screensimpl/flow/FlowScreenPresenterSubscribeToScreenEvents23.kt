/*
 * Handles the back event. The flow navigation closes only when the presenter's init data is a
 * FlowScreenInitData marked as modal; any other init data, including null, leaves the event
 * without effect.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.models.screen.initdata.FlowScreenInitData
import ru.valvonex.models.screen.initdata.ScreenInitData

internal class FlowScreenPresenterSubscribeToScreenEvents23(private val presenter: FlowScreenPresenter) {
    operator fun invoke(screenEvent: BackEvent){
        val flowScreenInitData: FlowScreenInitData? = (if ((presenter.initData as ScreenInitData?) is FlowScreenInitData) (presenter.initData as ScreenInitData?) else null) as FlowScreenInitData?
        if (flowScreenInitData != null && flowScreenInitData.isModalFlow) {
            presenter.mFlowNavigationInteractor.close()
        }
    }
}
