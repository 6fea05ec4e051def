/*
 * On each version value, asks the presenter to request a page, but only when the
 * screenResultDisableRequests flag given at construction is true.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.version.VersionData

internal class OnEnterScreenResultRequester(
    private val screenResultDisableRequests: Boolean,
    private val presenter: LiveSearchCatalogPresenter,
) : suspend (VersionData) -> Unit {

    override suspend fun invoke(versionData: VersionData) {
        if (screenResultDisableRequests) {
            presenter.requestPage(true, false)
        }
    }
}
