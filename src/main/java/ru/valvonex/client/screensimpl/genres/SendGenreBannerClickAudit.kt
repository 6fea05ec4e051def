/*
 * Sends the click audit of the first branding entry when a genre banner is clicked.
 */
package ru.valvonex.client.screensimpl.genres

import ru.valvonex.client.screensimpl.genres.event.GenreBannerClickEvent
import ru.valvonex.modelrepository.AuditHelper

internal suspend fun GenresScreenPresenter.sendGenreBannerClickAudit(event: GenreBannerClickEvent) {
    // A null or empty branding list passes null to sendAudit; mGenreInfo must be set.
    AuditHelper.sendAudit(this@sendGenreBannerClickAudit.mGenreInfo!!.branding
            ?.let { branding -> if (branding.isEmpty()) null else branding[0] }
            ?.let { branding -> branding.click_audit })
}
