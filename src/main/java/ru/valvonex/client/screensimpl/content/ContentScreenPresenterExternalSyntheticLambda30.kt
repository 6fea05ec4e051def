package ru.valvonex.client.screensimpl.content

import ru.valvonex.modelrepository.AuditHelper
import ru.valvonex.modelrepository.BrandingStatisticsHelper

/**
 * Sends the branding pixel audit for the presenter's current content.
 */
class `ContentScreenPresenter$$ExternalSyntheticLambda30`(@JvmField val `f$0`: ContentScreenPresenter) :
    BrandingStatisticsHelper.PxAuditSender {
    override fun sendPxAudit() {
        AuditHelper.sendBrandingPxAudit(`f$0`.content)
    }
}
