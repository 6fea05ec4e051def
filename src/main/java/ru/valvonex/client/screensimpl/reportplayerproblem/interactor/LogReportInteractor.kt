/*
 * Sends the log through LogController only when ConnectionController reports a network connection.
 * Without a connection it emits a single false and never calls sendLog. It takes no parameters, so
 * callers pass null.
 */
package ru.valvonex.client.screensimpl.reportplayerproblem.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.client.appcore.entity.LogController
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope

@BasePresenterScope
class LogReportInteractor @Inject constructor(
        @JvmField val mConnectionController: ConnectionController,
        @JvmField val mLogController: LogController
) : Interactor<Boolean, Void> {

    override fun doBusinessLogic(parameters: Void?): Observable<Boolean> =
            if (mConnectionController.checkIsNetworkConnected()) mLogController.sendLog()
            else Observable.just(false)
}
