/*
 * On each version value, copies the user controller's child-profile flag into the presenter,
 * ignoring the version data itself.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.version.VersionData

internal class OnEnterChildProfileHandler(
    private val presenter: LiveSearchCatalogPresenter,
) : suspend (VersionData) -> Unit {

    override suspend fun invoke(versionData: VersionData) {
        presenter.mIsChildProfileActive = presenter
            .mUserController
            .isActiveProfileChild
    }
}
