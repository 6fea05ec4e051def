package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.models.VersionInfo

/**
 * Wraps presenter.showOverlay with a fixed show flag so it can be run once the version is known
 * (it is handed to VersionInfoProvider.Runner.withVersion; the version itself is not read).
 */
internal class OverlayVersionLambda(
    private val presenter: VerticalSeriesPlayerScreenPresenter,
    private val show: Boolean,
) : (Int, VersionInfo) -> Unit {
    override fun invoke(version: Int, versionInfo: VersionInfo) {
        presenter.showOverlay(show)
    }
}
