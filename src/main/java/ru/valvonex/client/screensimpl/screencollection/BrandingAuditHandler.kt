/*
 * Reports a branding click by sending the click audit of the first branding entry held by the
 * presenter's collection info.
 */
package ru.valvonex.client.screensimpl.screencollection

import ru.valvonex.client.screensimpl.screencollection.event.BrandingClickEvent
import ru.valvonex.modelrepository.AuditHelper

/**
 * Sends audit data for the collection branding.
 */
internal class BrandingAuditHandler(
    private val presenter: CollectionScreenPresenter
) {

    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(payload: BrandingClickEvent) {
        // Stays null if the collection info or its branding list is absent, or if the list is
        // empty, so no audit is sent then.
        val branding = presenter.mCollectionInfo?.let { collectionInfo ->
            collectionInfo.branding?.let { list ->
                if (list.isNotEmpty()) list[0] else null
            }
        }
        if (branding != null) {
            AuditHelper.sendAudit(branding.click_audit)
        }
    }
}
