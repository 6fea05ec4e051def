/*
 * Wraps the fail-state flow so that every upstream value passes through DefaultFailCollector
 * before reaching the screen's collector.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState

internal class DefaultFailFlow(
    private val upstream: Flow<*>,
    private val presenter: CertificateActivationResultScreenPresenter
) : Flow<CertificateActivationResultState> {
    /**
     * Each collection re-collects the upstream with a new DefaultFailCollector, so storing,
     * tracking and navigation happen again on every collection.
     */
    override suspend fun collect(collector: FlowCollector<CertificateActivationResultState>) {
        upstream.collect(
            DefaultFailCollector<Any?>(
                collector,
                presenter
            )
        )
    }
}
