/*
 * For every upstream value, emits the presenter interactor's current mSupportInfo wrapped with
 * Optional.of. The incoming value itself is ignored.
 */
package ru.valvonex.client.screensimpl.help

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.support.SupportInfo
import ru.valvonex.tools.Optional

class SupportPhonesMapCollector<T>(
    private val collector: FlowCollector<Optional<SupportInfo>>,
    private val presenter: HelpScreenPresenter
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The field is read at emit time, so each event sees its latest value.
        val supportInfo = Optional.of<SupportInfo>(presenter.mSupportInfoInteractor.mSupportInfo)
        collector.emit(supportInfo)
    }
}
