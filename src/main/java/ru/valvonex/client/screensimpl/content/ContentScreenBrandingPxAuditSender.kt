/*
 * Bridges BrandingStatisticsHelper's PxAuditSender callback to AuditHelper and sends the branding
 * Px audit for whatever content the presenter holds at call time.
 */
package ru.valvonex.client.screensimpl.content

import ru.valvonex.modelrepository.AuditHelper
import ru.valvonex.modelrepository.BrandingStatisticsHelper

class ContentScreenBrandingPxAuditSender(@JvmField val screenPresenter: ContentScreenPresenter) :
    BrandingStatisticsHelper.PxAuditSender {
    override fun sendPxAudit() {
        AuditHelper.sendBrandingPxAudit(screenPresenter.content)
    }
}
