/*
 * Handles the terms-of-use event by opening an HTML agreement screen with a fixed title and a link
 * that depends on the user's country code.
 */
package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.screenpayment.event.PaymentTermOfUseEvent
import ru.valvonex.client.utils.AgreementLinkUtils
import ru.valvonex.models.WhoAmI
import ru.valvonex.models.screen.initdata.HtmlTextInitData

suspend fun PaymentScreenPresenter.handlePaymentTermOfUseEvent(event: PaymentTermOfUseEvent) {
    whoAmIProvider.withWhoAmI { whoAmI: WhoAmI ->
        // String resource id of the terms-of-use screen title
        val title = strings.getString(R.string.string_7f140d1f)
        // AgreementLinkUtils picks a string resource id from whoAmI.country_code, so the resolved
        // URL varies with country.
        val url = strings.getString(AgreementLinkUtils.getTermOfUseLinkResId(whoAmI.country_code))
        navigator.showHtmlTextScreen(HtmlTextInitData.createAgreement(title, url))
    }
}
