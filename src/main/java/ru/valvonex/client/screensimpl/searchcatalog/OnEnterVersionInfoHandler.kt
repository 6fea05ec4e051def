/*
 * Sets the presenter's TV-channel flag from each version value's parameters; a missing second part
 * or missing parameters counts as disabled.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.version.VersionData

internal class OnEnterVersionInfoHandler(
    private val presenter: LiveSearchCatalogPresenter,
) : suspend (VersionData) -> Unit {

    override suspend fun invoke(versionData: VersionData) {
        presenter.mIsShowTvChannels =
            versionData.second?.parameters?.tvchannels_enabled == true
    }
}
