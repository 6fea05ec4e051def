/*
 * Loads a list of label and value pairs from mDeviceInfoProvider and shows them on the device info
 * view. initialize shows the loader and subscribes DeviceInfoObserver through fireUseCase. Each
 * emission hides the loader and passes the list on. dispose releases whatever fireUseCase
 * subscribed.
 */
package ru.valvonex.client.tv.presentation.presenter.help

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.appcore.entity.DeviceInfoProvider
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.presentation.view.help.DeviceInfoView

@StabilityInferred(parameters = 0)
public class DeviceInfoPresenterImpl @Inject constructor(
    private val mDeviceInfoProvider: DeviceInfoProvider,
) : DeviceInfoPresenter() {

    override fun initialize() {
        view.showLoading()
        fireUseCase(
            useCase = mDeviceInfoProvider.buildDeviceInfo(false),
            observer = DeviceInfoObserver()
        )
    }

    public inner class DeviceInfoObserver : DefaultObserver<List<Pair<String, String?>>>() {
        /**
         * Each emission hides the loader and hands the list to the view as is.
         */
        override fun onNext(data: List<Pair<String, String?>>) {
            // The outer presenter's view is named explicitly because the observer is an inner
            // class.
            val view = this@DeviceInfoPresenterImpl.view
            view.hideLoading()
            view.setData(data)
        }
    }

    override fun dispose() {
        disposeSubscriptions()
    }
}
