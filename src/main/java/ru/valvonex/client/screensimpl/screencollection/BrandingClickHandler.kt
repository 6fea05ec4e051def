/*
 * On a branding click, opens the link of the first branding entry in the presenter's collection
 * info through the navigator.
 */
package ru.valvonex.client.screensimpl.screencollection

import ru.valvonex.client.screensimpl.screencollection.event.BrandingClickEvent

/**
 * Handles branding item click: opens the branding link.
 */
internal class BrandingClickHandler(
    private val presenter: CollectionScreenPresenter
) {

    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(payload: BrandingClickEvent) {
        // Nothing opens without collection info, and an empty branding list passes an empty string
        // as the link.
        presenter.mCollectionInfo?.let { collectionInfo ->
            presenter.mNavigatorInteractor.mNavigator.openLinkWithAudit(
                collectionInfo.branding.firstOrNull()?.link ?: "",
                true
            )
        }
    }
}
