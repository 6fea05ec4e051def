/*
 * Gives the show-once audit base a LightPromo's px_audit and click_audit arrays, returning null
 * for both when the promo is null.
 */
package ru.valvonex.pages.interactor.audit

import ru.valvonex.models.promo.LightPromo

open class PromoAuditPagesInteractor : BaseSingleAuditPagesInteractor<LightPromo>() {
    final override fun getItemClickAudit(content: LightPromo?): Array<String>? {
        return content?.click_audit
    }

    final override fun getItemPxAudit(content: LightPromo?): Array<String>? {
        return content?.px_audit
    }
}
