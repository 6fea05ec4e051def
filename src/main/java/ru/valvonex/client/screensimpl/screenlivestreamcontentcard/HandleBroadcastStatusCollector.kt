/*
 * Receives each ticker tick and fires the broadcast status check use case for the broadcast id in
 * the screen's init data.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.broadcast.BroadcastStatus
import ru.valvonex.models.screen.initdata.LiveStreamContentCardInitData

internal class HandleBroadcastStatusCollector(
    private val presenter: LiveStreamContentCardScreenPresenter,
) : FlowCollector<Int> {

    /**
     * The tick value is ignored. initData must be LiveStreamContentCardInitData or the cast
     * throws, a null broadcastId skips the tick, and the id is converted with toInt.
     */
    override suspend fun emit(value: Int) {
        //дёргаем юз кейс только для конкретной трансляции
        (presenter.initData as LiveStreamContentCardInitData).broadcastId?.let {
            presenter.tryFireUseCase(
                presenter.checkBroadcastStatus(it.toInt()),
                BroadcastStatus::class.java,
                null,
            )
        }
    }
}
